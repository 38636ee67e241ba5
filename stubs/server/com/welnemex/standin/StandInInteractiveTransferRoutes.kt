/*
 * A stand-in for the bank's API (its server can't be had here): the steps of an interactive transfer (AggTransferApi).
 * The empty POST /users/{u}/transfers (transferRoutes) opens the task with the accounts money may leave; the answers the
 * app then PUTs into it (PUT /users/{u}/tasks/{t}, each body named by its "type") move the task on, event by event, in
 * the shapes TaskEventDeserializer and InteractiveTransferAccountDeserializer read:
 *   SelectTransferClass         -> AvailableFromTransferAccounts (the accounts money may leave)
 *   SelectFromTransferAccount   -> AvailableToTransferAccounts (the others; loans offer their payment types)
 *   SelectToTransferInformation -> ReviewAccountToAccountTransfer (from, to, amount, type)
 *   ConfirmAccountToAccountTransfer -> the balances move; AccountToAccountConfirmation, TaskEnded
 * A step refused (an account money may not leave or go to, an amount of zero or above what the from account holds,
 * a confirm before the review) ends the task with AccountToAccountTransferNotEligible, which the transfer screen shows.
 * Each task's choices are kept in the user's collection "interactiveTransfers" (keyed by taskId).
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welnemex.standin.StandInState.Companion.event
import java.math.BigDecimal

private val interactiveAnswers = setOf("SelectTransferClass", "SelectFromTransferAccount", "SelectToTransferInformation", "ConfirmAccountToAccountTransfer")

/** An account as InteractiveTransferAccountDeserializer reads it; [types] are the transfer types it takes. */
private fun interactiveAccount(account: JsonObject, types: List<String>? = null) = JsonObject().apply {
    addProperty("transferAccountId", account.get("id").asString)
    add("name", account.get("name")); add("numbers", account.get("numbers"))
    add("balance", account.get("balance")); add("availableBalance", account.get("availableBalance"))
    if (types != null) add("availableTransferTypes", JsonArray().apply { types.forEach { add(it) } })
}

/** The payment types an account takes money as: a loan its regular or principal payment. */
internal fun paymentTypes(account: JsonObject) =
    if (account.get("accountType").asString == "Debt") listOf("RegularPayment", "PrincipalPayment") else emptyList()

/**
 * The events that answer [c], a PUT into task t, when it is a step of an interactive transfer; null for another task's
 * answer (a login option, bill-pay questions), which taskAnswer keeps handling.
 */
internal fun StandInDispatcher.interactiveTransferAnswer(c: StandInDispatcher.Call): List<JsonObject>? {
    val type = c.body.get("type")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it in interactiveAnswers } ?: return null
    val taskId = c.p("t")
    val transfer = state.find(c.u, "interactiveTransfers", taskId, "taskId")
        ?: wrap("taskId" to taskId).also { state.collection(c.u, "interactiveTransfers").add(it) }
    if (transfer.has("status")) return emptyList() // the task has ended
    fun refused(): List<JsonObject> {
        transfer.addProperty("status", "Refused")
        return listOf(event("AccountToAccountTransferNotEligible"), event("TaskEnded"))
    }
    val accounts = accounts(c.u)
    fun account(key: String) = transfer.get(key)?.asString?.let { id -> accounts.firstOrNull { it.get("id").asString == id } }
    // The accounts money may go to from [from]: the others, of the class chosen (a loan payment goes to loans and credit lines).
    fun destinations(from: JsonObject) = accounts.filter { it !== from }.filter {
        when (transfer.get("class")?.asString) {
            "Normal" -> it.get("accountType").asString == "Deposit"
            "LoanPayment" -> it.get("accountType").asString != "Deposit"
            else -> true
        }
    }
    return when (type) {
        "SelectTransferClass" -> {
            transfer.add("class", c.body.get("class"))
            listOf(event("AvailableFromTransferAccounts", "transferAccounts" to JsonArray().apply {
                accounts.filter { it.get("canTransferFrom").asBoolean }.forEach { add(interactiveAccount(it)) }
            }))
        }
        "SelectFromTransferAccount" -> {
            val from = accounts.firstOrNull { it.get("id").asString == c.body.get("transferAccountId")?.asString && it.get("canTransferFrom").asBoolean }
                ?: return refused()
            transfer.addProperty("from", from.get("id").asString)
            listOf(event("AvailableToTransferAccounts", "transferAccounts" to JsonArray().apply {
                destinations(from).forEach { add(interactiveAccount(it, paymentTypes(it))) }
            }))
        }
        "SelectToTransferInformation" -> {
            val from = account("from") ?: return refused()
            val to = destinations(from).firstOrNull { it.get("id").asString == c.body.get("transferAccountId")?.asString } ?: return refused()
            val amount = amountOf(c.body) ?: return refused()
            val transferType = c.body.get("transferType")?.takeIf { !it.isJsonNull }?.asString
            if (amount > spendable(from) || (transferType != null && transferType !in paymentTypes(to))) return refused()
            transfer.addProperty("to", to.get("id").asString)
            transfer.addProperty("amount", amount.toPlainString())
            transfer.addProperty("transferType", transferType)
            listOf(event("ReviewAccountToAccountTransfer", "fromTransferAccount" to interactiveAccount(from), "toTransferAccount" to interactiveAccount(to),
                "amount" to amount.toPlainString(), "transferType" to transferType))
        }
        else -> { // ConfirmAccountToAccountTransfer: what was reviewed, if the from account still holds it
            val from = account("from") ?: return refused()
            val to = account("to") ?: return refused()
            val amount = BigDecimal(transfer.get("amount").asString)
            if (amount > spendable(from)) return refused()
            state.moveBalance(c.u, from.get("id").asString, amount.negate())
            state.moveBalance(c.u, to.get("id").asString, amount)
            transfer.addProperty("status", "Completed")
            transfer.addProperty("date", now())
            listOf(event("AccountToAccountConfirmation"), event("TaskEnded"))
        }
    }
}
