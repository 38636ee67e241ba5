/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * Linking bill pay at sign-in (BaseBillPayService through AccountModel): POST /users/{u}/accounts of a bill-pay
 * login (billPay true, the primary institution) starts a task that checks the user's bill-pay credentials (the
 * seed's "billPayLogin"), asks its security questions (LoginQuestions, answered by a PUT of LoginQuestionAnswers
 * into the task, asked again while wrong) and ends by linking bill pay: AccountsCreated with the accounts that pay
 * bills, and the user's billPayConfiguration enrolled. Wrong credentials end the task with LoginCompleteFailure.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welnemex.standin.StandInState.Companion.event
import okhttp3.mockwebserver.MockResponse

/** The user's tasks of a bill-pay link still waiting for answers. */
private const val WAITING = "billPayLinkTasks"

/** POST /users/{u}/accounts (CreateAccountRequest) of a bill-pay login: 201 with its task; null for the route's other logins. */
internal fun StandInDispatcher.billPayLink(c: StandInDispatcher.Call): MockResponse? {
    if (c.body.get("billPay")?.asBoolean != true) return null
    if (c.body.get("institutionId")?.asString != state.institution.get("id").asString) return status(404)
    val login = state.users.getValue(c.u).getAsJsonObject("billPayLogin")
    val right = login != null && login.get("username").asString == c.body.get("username")?.asString &&
        login.get("password").asString == c.body.get("password")?.asString
    val taskId = when {
        !right -> state.newTask(c.u, event("LoginCompleteFailure"), event("TaskEnded"))
        login!!.getAsJsonArray("questions")?.size() ?: 0 == 0 -> state.newTask(c.u, *linkBillPay(c.u))
        else -> state.newTask(c.u, loginQuestions(login, state.institution.get("name"), "BillPay", lastAnsweredIncorrectly = false)).also { state.collection(c.u, WAITING).add(wrap("id" to it)) }
    }
    return json(201, wrap("taskId" to taskId))
}

/** PUT /users/{u}/tasks/{t} into a bill-pay link waiting for its answers (AnswerLoginQuestions): 204; null for other tasks. */
internal fun StandInDispatcher.billPayLinkAnswer(c: StandInDispatcher.Call, task: StandInState.Task): MockResponse? {
    if (state.find(c.u, WAITING, c.p("t")) == null) return null
    if (c.body.get("type")?.asString != "LoginQuestionAnswers") return status(400)
    val login = state.users.getValue(c.u).getAsJsonObject("billPayLogin")
    if (answeredRight(login, c.body)) {
        state.remove(c.u, WAITING, c.p("t"))
        task.events += linkBillPay(c.u)
    } else task.events += loginQuestions(login, state.institution.get("name"), "BillPay", lastAnsweredIncorrectly = true)
    return status(204)
}

/** Whether [body] (LoginQuestionAnswers) answers each of [login]'s questions rightly. */
internal fun answeredRight(login: JsonObject, body: JsonObject): Boolean {
    val answers = body.getAsJsonArray("answers")?.map { it.asJsonObject } ?: emptyList()
    return login.getAsJsonArray("questions").map { it.asJsonObject }.all { q ->
        answers.any { a -> a.get("question")?.asString == q.get("question").asString && a.get("answer")?.asString?.trim().equals(q.get("answer").asString, ignoreCase = true) }
    }
}

/** [login]'s questions as a task asks them (LoginQuestionsDeserializer). */
internal fun loginQuestions(login: JsonObject, institutionName: JsonElement, questionType: String, lastAnsweredIncorrectly: Boolean) = event("LoginQuestions",
    "questions" to JsonArray().apply { login.getAsJsonArray("questions").forEach { add(it.asJsonObject.get("question")) } },
    "institutionName" to institutionName, "lastAnsweredIncorrectly" to lastAnsweredIncorrectly, "questionType" to questionType)

/** Enrolls the user in bill pay; the task's last events: the accounts that pay bills (AccountsCreated), then its end. */
private fun StandInDispatcher.linkBillPay(u: String): Array<JsonObject> {
    enrollInBillPay(u)
    return arrayOf(accountsCreated(accounts(u).filter { it.get("canCreatePayments")?.asBoolean == true }), event("TaskEnded"))
}

/** The AccountsCreated event of a link task, naming [accounts]. */
internal fun StandInDispatcher.accountsCreated(accounts: List<JsonObject>) = event("AccountsCreated", "accounts" to JsonArray().apply {
    accounts.forEach { add(wrap("id" to it.get("id"), "name" to it.get("name"), "numbers" to it.get("numbers"), "institution" to it.get("institution"))) }
})
