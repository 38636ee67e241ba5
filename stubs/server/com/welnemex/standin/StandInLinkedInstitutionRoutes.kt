/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * Credentials of linked institutions: the user's "linkedLogins" are the logins the bank holds for institutions the user
 * linked. A sync (PUT v0/users/{u}/sync) asks, with a VerifyUsernamePassword event, for each linked login that the other
 * institution no longer takes (its login in "linkableLogins" has another password). The answer is a PUT into the task:
 * UserVerifiedUsernamePassword keeps the new password when the other institution takes it (else the next sync asks
 * again); DismissUsernamePasswordVerification drops the link's login (the app then removes the institution).
 */
package com.welnemex.standin

import com.google.gson.JsonObject
import com.welnemex.standin.StandInState.Companion.event
import okhttp3.mockwebserver.MockResponse

/** The user's linked login at [institutionId], or null. */
private fun StandInDispatcher.linkedLogin(u: String, institutionId: String?) =
    state.collection(u, "linkedLogins").map { it.asJsonObject }.firstOrNull { it.get("institutionId").asString == institutionId }

/** Whether the other institution takes [username] and [password] (its login in "linkableLogins"). */
private fun StandInDispatcher.takenThere(u: String, institutionId: String, username: String?, password: String?) =
    state.collection(u, "linkableLogins").map { it.asJsonObject }.any {
        it.get("institutionId").asString == institutionId && it.get("username").asString == username && it.get("password").asString == password
    }

/** The sync task's events for the linked logins the other institutions no longer take. */
internal fun StandInDispatcher.linkedInstitutionChecks(u: String): Array<JsonObject> =
    state.collection(u, "linkedLogins").map { it.asJsonObject }.filterNot { l ->
        takenThere(u, l.get("institutionId").asString, l.get("username").asString, l.get("password").asString)
    }.map { l ->
        val name = state.otherInstitutions.map { it.asJsonObject }.firstOrNull { it.get("id") == l.get("institutionId") }?.get("name")
        event("VerifyUsernamePassword", "institutionId" to l.get("institutionId"), "institutionName" to name, "username" to l.get("username"))
    }.toTypedArray()

/** PUT /users/{u}/tasks/{t} of new credentials or a dismissal of a linked login: 204 (404 for no such link); null for other answers. */
internal fun StandInDispatcher.linkedInstitutionAnswer(c: StandInDispatcher.Call): MockResponse? {
    val type = c.body.get("type")?.asString
    if (type != "UserVerifiedUsernamePassword" && type != "DismissUsernamePasswordVerification") return null
    val institutionId = c.body.get("institutionId")?.asString
    val login = linkedLogin(c.u, institutionId) ?: return status(404)
    if (type == "DismissUsernamePasswordVerification") state.collection(c.u, "linkedLogins").remove(login)
    else {
        val username = c.body.get("username")?.asString
        val password = c.body.get("password")?.asString
        if (takenThere(c.u, institutionId!!, username, password)) { login.addProperty("username", username); login.addProperty("password", password) }
    }
    return status(204)
}
