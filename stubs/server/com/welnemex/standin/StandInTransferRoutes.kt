/*
 * A stand-in for the bank's API (its server can't be had here): the parts of transfers and bill pay that
 * StandInDispatcher's transferRoutes and paymentRoutes call on. Payees (GET/POST/PUT/DELETE
 * /v0/users/{u}/payees), the linked transfer accounts of the scheduled-transfer sync task, member-to-member
 * accounts and transfers, bill-pay delivery options and enrollment, and the error bodies the app reads
 * (NetworkBillPayError {type, userFriendlyMessage}).
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate

/** A bill-pay refusal as the app reads it (NetworkBillPayError). */
internal fun StandInDispatcher.billPayError(code: Int, type: String, message: String) =
    json(code, wrap("type" to type, "userFriendlyMessage" to message))

/** What an account holds that can leave it now: its available balance, else its balance. */
internal fun spendable(account: JsonObject): BigDecimal =
    BigDecimal((account.get("availableBalance")?.takeIf { !it.isJsonNull } ?: account.get("balance")).asString)

private fun StandInDispatcher.holderName(u: String) =
    state.users.getValue(u).getAsJsonObject("profile").let { "${it.get("firstName").asString} ${it.get("lastName").asString}" }

/** The user's accounts, in order. */
internal fun StandInDispatcher.accounts(u: String) = state.collection(u, "accounts").map { it.asJsonObject }

/** Bill pay enrolled in the user's billPayConfiguration. */
internal fun StandInDispatcher.enrollInBillPay(u: String) {
    state.users.getValue(u).getAsJsonObject("billPayConfiguration").apply { addProperty("enrolled", true); addProperty("enrollmentStatus", "Enrolled") }
}

/** [count] business days (no Saturdays or Sundays) from [first] on, [first] among them when it is one. */
internal fun businessDays(first: LocalDate, count: Int): List<LocalDate> =
    generateSequence(first) { it.plusDays(1) }.filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }.take(count).toList()

/**
 * The user's accounts as linked transfer accounts (TransferAccountDeserializer, type LinkedAccount): one that
 * money may leave lists the others it may go to; every account takes money in.
 */
internal fun StandInDispatcher.linkedTransferAccounts(u: String) = JsonArray().apply {
    val all = accounts(u)
    all.forEach { account ->
        val from = account.get("canTransferFrom").asBoolean
        val options = JsonArray().apply { add("Immediate"); add("Scheduled") }
        val types = JsonArray().apply { paymentTypes(account).forEach { add(it) } }
        val to = JsonArray().apply { if (from) all.filter { it !== account }.forEach { add(it.get("id")) } }
        add(wrap("type" to "LinkedAccount", "id" to account.get("id"), "accountId" to account.get("id"),
            "accountHolderName" to holderName(u), "availableTransferFromScheduleOptions" to (if (from) options else JsonArray()),
            "availableTransferToScheduleOptions" to options, "availableTransferTypes" to types, "toTransferAccounts" to to))
    }
}

// ---- member-to-member transfers

/** NetworkGetMemberTransferAccountsResponse: the share accounts money may leave. */
internal fun StandInDispatcher.memberTransferAccounts(u: String) = wrap("memberToMemberTransferAccounts" to JsonArray().apply {
    accounts(u).filter { it.get("canTransferFrom").asBoolean && it.get("accountType").asString == "Deposit" }.forEach {
        add(wrap("number" to it.get("fullNumber"), "maskedNumber" to it.get("numbers"), "type" to "Share",
            "description" to it.get("name"), "balance" to spendable(it).toPlainString(), "accountHolderName" to holderName(u)))
    }
})

/**
 * POST .../membertomember (NetworkMemberTransfer): 204 once the money has left; else 400 with the type
 * CreateMemberTransferUseCase reads. The recipient is a member of the bank: its number, the first letters of
 * its last name and the last digits of one of its accounts must match. A member who is a user here is credited.
 */
internal fun StandInDispatcher.memberTransfer(c: StandInDispatcher.Call): MockResponse {
    fun refused(type: String) = json(400, wrap("type" to type))
    val from = accounts(c.u).firstOrNull { it.get("fullNumber").asString == c.body.get("fromNumber")?.asString && it.get("canTransferFrom").asBoolean }
        ?: return refused("InvalidFromAccount")
    val amount = amountOf(c.body) ?: return refused("InvalidTransferAmount")
    if (amount > spendable(from)) return refused("InsufficientFunds")
    val to = c.body.getAsJsonObject("toAccount") ?: return refused("ToAccountValidationFailed")
    val member = state.members.map { it.asJsonObject }.firstOrNull { m ->
        m.get("identifier").asString == to.get("memberNumber")?.asString &&
            m.get("lastName").asString.startsWith(to.get("memberName")?.asString ?: "-", ignoreCase = true)
    }
    val number = member?.getAsJsonArray("accountNumbers")?.map { it.asString }?.firstOrNull { n -> to.get("accountReferenceId")?.asString?.let { n.endsWith(it) } == true }
        ?: return refused("ToAccountValidationFailed")
    state.moveBalance(c.u, from.get("id").asString, amount.negate())
    member.get("userId")?.asString?.let { other -> state.users[other]?.let { accounts(other) }?.firstOrNull { it.get("fullNumber").asString == number }
        ?.let { state.moveBalance(other, it.get("id").asString, amount) } }
    state.collection(c.u, "memberTransfers").add(c.body.deepCopy().apply { addProperty("id", state.newId("m2m")); addProperty("date", now()) })
    return status(204)
}

// ---- payees

/** Payees (NetworkPayee): listed, added (active and shown), edited by type, deleted with their scheduled payments only on force. */
internal fun StandInDispatcher.payeeRoutes() {
    on("GET", "/v0/users/{u}/payees") { c -> ok(wrap("payees" to state.collection(c.u, "payees"))) }
    on("POST", "/v0/users/{u}/payees") { c ->
        val type = c.body.getAsJsonObject("payeeType")
        val name = c.body.get("name")?.takeIf { !it.isJsonNull }?.asString?.trim()
        val routing = type?.getAsJsonObject("accountInfo")?.get("routingNumber")?.asString
        when {
            name.isNullOrEmpty() || type == null -> billPayError(400, "InvalidJsonBody", "A payee needs a name and a type.")
            routing != null && !Regex("\\d{9}").matches(routing) -> billPayError(400, "InvalidRoutingNumber", "The routing number must have 9 digits.")
            else -> ok(created(c, "payees", c.body.deepCopy().apply {
                addProperty("name", name)
                if (get("nickname")?.isJsonNull != false) addProperty("nickname", name)
                addProperty("status", "Activated"); addProperty("visibility", "Show")
                val kind = type.get("type").asString
                addProperty("paymentMethod", if (kind.endsWith("Check")) "Check" else if (kind == "P2PEmail") "Email" else "Electronic")
                accounts(c.u).firstOrNull { it.get("canCreatePayments").asBoolean }?.let { add("defaultPayFromAccount", it.get("id")) } // the bill payer gives each payee one
            }, "payee"))
        }
    }
    on("PUT", "/v0/users/{u}/payees/{id}") { c ->
        val payee = c.item("payees", c.p("id"))
        val type = c.body.getAsJsonObject("payeeType")?.deepCopy() ?: return@on billPayError(400, "InvalidJsonBody", "The payee type is missing.")
        if (type.get("type")?.asString != payee.getAsJsonObject("payeeType").get("type").asString) return@on billPayError(400, "InvalidPayeeType", "A payee's type can't change.")
        type.remove("name")?.let { payee.add("name", it) }
        payee.getAsJsonObject("payeeType").merge(type)
        c.body.get("nickname")?.let { payee.add("nickname", it) }
        c.body.get("defaultPayFromAccount")?.let { payee.add("defaultPayFromAccount", it) }
        ok(payee)
    }
    on("DELETE", "/v0/users/{u}/payees/{id}") { c ->
        val id = c.p("id")
        if (state.find(c.u, "payees", id) == null) return@on billPayError(404, "PayeeNotFound", "This payee no longer exists.")
        val scheduled = state.collection(c.u, "payments").map { it.asJsonObject }.filter { it.get("payeeId").asString == id && it.get("status").asString == "Scheduled" }
        if (scheduled.isNotEmpty() && c.query("force") != "true") return@on status(409)
        scheduled.forEach { state.remove(c.u, "payments", it.get("id").asString) }
        state.remove(c.u, "payees", id)
        status(204)
    }
}

// ---- bill-pay delivery and enrollment

/**
 * NetworkAvailableDeliveryOptions for a payee: the business days ahead (billPayDelivery.bookableDays) a
 * payment may be made on, the days a standard payment takes, and for check payees the rush options.
 */
internal fun StandInDispatcher.deliveryOptions(u: String, payee: JsonObject): JsonObject {
    val user = state.users.getValue(u)
    val delivery = user.getAsJsonObject("billPayDelivery")
    val configuration = user.getAsJsonObject("paymentsConfiguration")
    val today = LocalDate.now()
    val days = businessDays(today, delivery.get("bookableDays").asInt).map { it.toString() }
    val rush = JsonArray().apply {
        if (payee.get("paymentMethod")?.asString == "Check") delivery.getAsJsonArray("rushOptions").map { it.asJsonObject }.forEach {
            add(wrap("rushOption" to it.get("rushOption"), "processDate" to today.toString(), "estimatedArrivalDate" to arrival(u, today, it.get("rushOption").asString),
                "paymentMethod" to "Check", "fee" to it.get("fee")))
        }
    }
    return wrap("standardDeliveryDates" to JsonArray().apply { days.forEach { add(it) } }, "rushOptionChoices" to rush,
        "estimatedStandardDeliveryOffsetForArrival" to delivery.get("standardDays"), "fundModel" to configuration.get("fundModel"),
        "dateModel" to configuration.get("dateModel"), "minimumDaysDifferenceForTwiceMonthly" to delivery.get("minimumDaysDifferenceForTwiceMonthly"))
}

/** POST .../billpay/enrollment/eligible: 201 with the accounts that may pay bills (and the user enrolled), else 403 NoEligibleAccounts. */
internal fun StandInDispatcher.billPayEnrollment(u: String): MockResponse {
    val eligible = accounts(u).filter { it.get("canCreatePayments").asBoolean }
    if (eligible.isEmpty()) return billPayError(403, "NoEligibleAccounts", "None of your accounts can pay bills.")
    enrollInBillPay(u)
    return json(201, wrap("billPayAccounts" to JsonArray().apply {
        eligible.forEach {
            add(wrap("id" to it.get("id"), "numbers" to it.get("numbers"), "name" to it.get("name"), "accountType" to it.get("accountType"),
                "institutionId" to it.getAsJsonObject("institution").get("id"), "canCreatePayments" to true, "accountHolderName" to holderName(u),
                "hidden" to (it.get("hidden")?.asBoolean ?: false)))
        }
    }))
}
