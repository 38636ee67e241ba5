/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * These serve Zelle (users/{u}/zelle/...: disclosure and its acceptance, enrollment status, tokens verified by a
 * code the server sends, contacts and their search among the seeded Zelle members, payments, requests and the
 * activity). Adding a contact and paying a request need the high-risk step-up (highRiskAuthorized: a token that
 * PUT users/{u}/highrisk/authorize issued, served in StandInExternalAccountRoutes).
 * The seed's institution.zelle holds the disclosure, the Reg D notice and the other Zelle members ("network");
 * the user's zelleTokens, zelleContacts, zellePayments and zelleRequests are kept per user. A user is enrolled
 * once the current disclosure is accepted and a token is verified. Payments move balances from the chosen account.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

internal fun StandInDispatcher.zelleRoutes() {
    val z = "/users/{u}/zelle"
    fun zelle() = state.institution.getAsJsonObject("zelle")
    fun user(c: StandInDispatcher.Call) = state.users.getValue(c.u)
    fun today() = LocalDate.now().toString()
    fun refused(type: String) = json(403, wrap("type" to type))
    fun invalid(type: String) = json(400, wrap("type" to type))

    // ---- tokens: one person's email or phone, compared as the number's digits or the lower-cased address
    fun key(token: JsonElement?): String {
        val t = token?.takeIf { it.isJsonObject }?.asJsonObject ?: return ""
        val type = t.get("type")?.asString ?: ""
        val value = t.get("value")?.asString ?: ""
        return "$type:" + if (type == "Phone") value.filter(Char::isDigit).takeLast(10) else value.trim().lowercase()
    }
    fun network() = zelle().getAsJsonArray("network")
    fun member(token: JsonElement?) = network().map { it.asJsonObject }.firstOrNull { key(it.get("token")) == key(token) }
    fun tokens(c: StandInDispatcher.Call) = state.collection(c.u, "zelleTokens")
    fun token(c: StandInDispatcher.Call, token: JsonElement?) = tokens(c).map { it.asJsonObject }.firstOrNull { key(it.get("token")) == key(token) }
    fun verified(c: StandInDispatcher.Call) = tokens(c).map { it.asJsonObject }.filter { it.get("status").asString == "Verified" }
    fun codeKey(c: StandInDispatcher.Call, token: JsonElement?) = "zelle:${c.u}:${key(token)}"
    /** The tokens the bank knows the user by (the profile's email and phone). */
    fun profileTokens(c: StandInDispatcher.Call): List<JsonObject> {
        val profile = user(c).getAsJsonObject("profile")
        return listOfNotNull(
            profile.get("email")?.takeIf { !it.isJsonNull }?.let { wrap("type" to "Email", "value" to it) },
            profile.get("phoneNumber")?.takeIf { !it.isJsonNull }?.let { wrap("type" to "Phone", "value" to it) },
        )
    }

    // ---- enrollment: the current disclosure accepted and a verified token
    fun disclosure() = zelle().getAsJsonObject("disclosure")
    fun accepted(c: StandInDispatcher.Call) =
        user(c).getAsJsonObject("zelleDisclosureAcceptance")?.get("disclosureId")?.asString == disclosure().get("disclosureId").asString
    fun enrolled(c: StandInDispatcher.Call) = accepted(c) && verified(c).isNotEmpty()
    /** The 403 the app's fallback handler reads when the user may not use Zelle yet, else null. */
    fun notReady(c: StandInDispatcher.Call, needsToken: Boolean = true): MockResponse? = when {
        !accepted(c) -> refused("DisclosureAcceptanceRequired")
        needsToken && verified(c).isEmpty() -> refused("NotEnrolledWithZelle")
        else -> null
    }

    // ---- payments and requests, kept as {id, party, payment|request, history}
    fun payments(c: StandInDispatcher.Call) = state.collection(c.u, "zellePayments")
    fun requests(c: StandInDispatcher.Call) = state.collection(c.u, "zelleRequests")
    fun historyItem(status: String, description: String, note: JsonElement?) =
        wrap("status" to status, "description" to description, "date" to today(), "note" to note)
    fun detail(item: JsonObject, kind: String) = wrap("party" to item.get("party"), kind to item.get(kind), "history" to item.get("history"))
    fun self(c: StandInDispatcher.Call, token: JsonElement?, accountId: JsonElement?) = user(c).getAsJsonObject("profile").let {
        wrap("token" to token, "firstName" to it.get("firstName"), "lastName" to it.get("lastName"), "accountId" to accountId)
    }
    /** Pays [amount] from [account] to [recipient] (a NetworkPaymentRecipient); a recipient outside Zelle waits (Pending). */
    fun pay(c: StandInDispatcher.Call, account: JsonObject, amount: BigDecimal, recipient: JsonObject, note: JsonElement?, requestId: String?): JsonObject {
        val id = state.newId("zp")
        val fromToken = verified(c).let { v -> v.firstOrNull { it.get("accountId").asString == account.get("id").asString } ?: v.first() }.get("token")
        val delivered = recipient.get("enrolled")?.asBoolean == true
        val status = if (delivered) "Success" else "Pending"
        val payment = wrap("confirmationId" to id, "requestConfirmationId" to requestId,
            "sender" to self(c, fromToken, account.get("id")), "recipient" to recipient, "amount" to amount.toPlainString(),
            "paymentStatus" to status, "note" to note, "dateTime" to nowMillis(),
            "expirationDate" to if (delivered) null else LocalDate.now().plusDays(14).toString())
        state.moveBalance(c.u, account.get("id").asString, amount.negate())
        state.collection(c.u, "zelleContacts").map { it.asJsonObject }.firstOrNull { key(it.get("token")) == key(recipient.get("token")) }
            ?.addProperty("hasMadePayment", true)
        val history = JsonArray().apply { add(historyItem(status, if (delivered) "Sent" else "Waiting for the recipient to enroll", note)) }
        payments(c).add(wrap("id" to id, "party" to "Sender", "payment" to payment, "history" to history))
        return payment
    }
    /** The account a payment is drawn on, or the refusal the app handles. */
    fun fundingAccount(c: StandInDispatcher.Call, accountId: String?, amount: BigDecimal): Pair<JsonObject?, MockResponse?> {
        val account = accountId?.let { state.find(c.u, "accounts", it) }
        return when {
            account == null || !account.get("canCreatePayments").asBoolean -> null to invalid("InvalidAccount")
            amount.signum() <= 0 -> null to invalid("InvalidAmount")
            amount > spendable(account) -> null to refused("NotEnoughFunds")
            else -> account to null
        }
    }
    /** A verified token's waiting items: payments to it are delivered to its account, requests to it are listed. */
    fun deliverPending(c: StandInDispatcher.Call, item: JsonObject): JsonObject {
        val k = key(item.get("token"))
        val pendingPayments = JsonArray()
        payments(c).map { it.asJsonObject }.filter {
            it.get("party").asString == "Receiver" && key(it.getAsJsonObject("payment").getAsJsonObject("recipient").get("token")) == k &&
                it.getAsJsonObject("payment").get("paymentStatus").asString == "Pending"
        }.forEach {
            val payment = it.getAsJsonObject("payment")
            payment.addProperty("paymentStatus", "Success")
            payment.remove("expirationDate")
            payment.getAsJsonObject("recipient").apply { add("accountId", item.get("accountId")); addProperty("enrolled", true) }
            state.moveBalance(c.u, item.get("accountId").asString, BigDecimal(payment.get("amount").asString))
            it.getAsJsonArray("history").add(historyItem("Success", "Delivered", payment.get("note")))
            pendingPayments.add(payment)
        }
        val pendingRequests = JsonArray()
        requests(c).map { it.asJsonObject }.filter {
            it.get("party").asString == "Responder" && key(it.getAsJsonObject("request").getAsJsonObject("responder").get("token")) == k &&
                it.getAsJsonObject("request").get("requestStatus").asString == "Pending"
        }.forEach {
            it.getAsJsonObject("request").getAsJsonObject("responder").addProperty("enrolled", true)
            pendingRequests.add(it.getAsJsonObject("request"))
        }
        item.addProperty("status", "Verified")
        return wrap("pendingPayments" to pendingPayments, "pendingRequests" to pendingRequests)
    }
    /** A contact as NetworkContact: the names the user gave, the name Zelle knows and how soon money arrives. */
    fun contact(token: JsonElement?, firstName: JsonElement?, lastName: JsonElement?, hasMadePayment: Boolean): JsonObject {
        val m = member(token)
        return wrap("token" to token, "firstName" to firstName, "lastName" to lastName,
            "paymentRailName" to m?.let { wrap("firstName" to it.get("firstName"), "lastName" to it.get("lastName")) },
            "hasMadePayment" to hasMadePayment,
            "deliveryEstimate" to if (m != null) "Typically within minutes" else "When the recipient enrolls with Zelle")
    }
    fun recipient(c: StandInDispatcher.Call, token: JsonElement?): JsonObject {
        val m = member(token)
        val saved = state.collection(c.u, "zelleContacts").map { it.asJsonObject }.firstOrNull { key(it.get("token")) == key(token) }
        return wrap("token" to token, "firstName" to (m ?: saved)?.get("firstName"), "lastName" to (m ?: saved)?.get("lastName"),
            "accountId" to null, "enrolled" to (m != null))
    }

    // ---- disclosure and enrollment
    on("GET", "$z/disclosure") { c ->
        val body = disclosure().deepCopy()
        if (accepted(c)) body.add("acceptanceDate", user(c).getAsJsonObject("zelleDisclosureAcceptance").get("date"))
        ok(body)
    }
    on("PUT", "$z/disclosure/acceptance") { c ->
        if (c.body.get("disclosureId")?.asString != disclosure().get("disclosureId").asString) return@on invalid("InvalidDisclosure")
        user(c).add("zelleDisclosureAcceptance", wrap("disclosureId" to c.body.get("disclosureId"), "date" to nowMillis()))
        status(204)
    }
    on("GET", "$z/enrollment") { c -> ok(wrap("enrolled" to enrolled(c))) }
    on("GET", "$z/regd") { c -> notReady(c) ?: ok(wrap("notice" to zelle().get("regDNotice"))) }

    // ---- tokens
    on("GET", "$z/tokens") { c ->
        notReady(c, needsToken = false)?.let { return@on it }
        val enrolledTokens = verified(c).map { wrap("token" to it.get("token"), "accountId" to it.get("accountId")) }
        val unenrolledTokens = profileTokens(c).filter { t -> verified(c).none { key(it.get("token")) == key(t) } }.map { t ->
            val k = key(t)
            wrap("token" to t,
                "numPendingPayments" to payments(c).count { it.asJsonObject.get("party").asString == "Receiver" && key(it.asJsonObject.getAsJsonObject("payment").getAsJsonObject("recipient").get("token")) == k && it.asJsonObject.getAsJsonObject("payment").get("paymentStatus").asString == "Pending" },
                "numPendingRequests" to requests(c).count { it.asJsonObject.get("party").asString == "Responder" && key(it.asJsonObject.getAsJsonObject("request").getAsJsonObject("responder").get("token")) == k && it.asJsonObject.getAsJsonObject("request").get("requestStatus").asString == "Pending" })
        }
        ok(wrap("enrolledTokens" to JsonArray().apply { enrolledTokens.forEach { add(it) } },
            "unenrolledTokens" to JsonArray().apply { unenrolledTokens.forEach { add(it) } }))
    }
    // Creating a token sends it a verification code (printed here: there is no e-mail or SMS).
    on("POST", "$z/token") { c ->
        notReady(c, needsToken = false)?.let { return@on it }
        val t = c.body.getAsJsonObject("token")
        val value = t.get("value").asString
        when (t.get("type").asString) {
            "Phone" -> if (value.filter(Char::isDigit).length != 10 || value.any { it.isLetter() }) return@on invalid("NonMobilePhoneNumber")
            "Email" -> if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(value)) return@on invalid("NonEmail")
            else -> return@on invalid("InvalidToken")
        }
        val account = state.find(c.u, "accounts", c.body.get("accountId").asString)
        if (account == null || !account.get("canCreatePayments").asBoolean) return@on invalid("InvalidAccount")
        token(c, t)?.let { tokens(c).remove(it) }
        tokens(c).add(wrap("token" to t, "accountId" to account.get("id"), "status" to "Unverified"))
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        state.sentCodes[codeKey(c, t)] = code
        println("stand-in server: Zelle verification code for ${c.u} at $value: $code")
        status(204)
    }
    on("POST", "$z/token/verify") { c ->
        notReady(c, needsToken = false)?.let { return@on it }
        val t = c.body.get("token")
        val item = token(c, t) ?: return@on status(404)
        if (c.body.get("answer")?.asString != state.sentCodes[codeKey(c, t)]) return@on refused("InvalidVerification")
        state.sentCodes.remove(codeKey(c, t))
        // A token enrolled at another bank must be taken over first.
        member(t)?.let { item.addProperty("status", "AwaitingTakeover"); return@on json(202, wrap("enrolledInstitutionName" to it.get("institutionName"))) }
        ok(deliverPending(c, item))
    }
    on("POST", "$z/token/takeover") { c ->
        notReady(c, needsToken = false)?.let { return@on it }
        val item = token(c, c.bodyElement)?.takeIf { it.get("status").asString == "AwaitingTakeover" } ?: return@on refused("TokenTakeoverExpired")
        member(c.bodyElement)?.let { network().remove(it) }
        ok(deliverPending(c, item))
    }
    // Update (accountId) and delete (remove: true) share verb and path.
    on("PUT", "$z/token") { c ->
        notReady(c, needsToken = false)?.let { return@on it }
        val item = token(c, c.body.get("token"))?.takeIf { it.get("status").asString == "Verified" } ?: return@on status(404)
        if (c.body.get("remove")?.asBoolean == true) {
            tokens(c).remove(item)
            return@on status(204)
        }
        val account = state.find(c.u, "accounts", c.body.get("accountId").asString)
        if (account == null || !account.get("canCreatePayments").asBoolean) return@on invalid("InvalidAccount")
        item.add("accountId", account.get("id"))
        status(204)
    }

    // ---- contacts
    on("GET", "$z/contacts") { c -> notReady(c) ?: ok(wrap("contacts" to state.collection(c.u, "zelleContacts"))) }
    on("POST", "$z/contact") { c ->
        notReady(c)?.let { return@on it }
        if (!highRiskAuthorized(c)) return@on refused("UserIsNotHighRiskAuthorized")
        val t = c.body.get("token")
        if (member(t)?.get("restricted")?.asBoolean == true) return@on refused("RestrictedRecipient")
        val contacts = state.collection(c.u, "zelleContacts")
        val old = contacts.map { it.asJsonObject }.firstOrNull { key(it.get("token")) == key(t) }
        old?.let { contacts.remove(it) }
        val added = contact(t, c.body.get("firstName"), c.body.get("lastName"), old?.get("hasMadePayment")?.asBoolean ?: false)
        contacts.add(added)
        ok(added)
    }
    on("PUT", "$z/contact") { c ->
        notReady(c)?.let { return@on it }
        val contacts = state.collection(c.u, "zelleContacts")
        val found = contacts.map { it.asJsonObject }.firstOrNull { key(it.get("token")) == key(c.body.get("token")) } ?: return@on status(404)
        if (c.body.get("remove")?.asBoolean == true) contacts.remove(found)
        status(204)
    }
    // The Zelle members among the given tokens (e.g. the device's contacts).
    on("POST", "$z/contacts/search") { c ->
        notReady(c)?.let { return@on it }
        val saved = state.collection(c.u, "zelleContacts").map { it.asJsonObject }
        val found = c.bodyElement.asJsonArray.mapNotNull { t ->
            val m = member(t) ?: return@mapNotNull null
            saved.firstOrNull { key(it.get("token")) == key(t) } ?: contact(t, m.get("firstName"), m.get("lastName"), false)
        }.distinctBy { key(it.get("token")) }
        ok(wrap("contacts" to JsonArray().apply { found.forEach { add(it) } }))
    }

    // ---- activity, payments
    on("GET", "$z/activity") { c ->
        notReady(c)?.let { return@on it }
        val allowNullTokens = c.query("allowNullTokens") != "false"
        fun counterpartyToken(item: JsonObject, kind: String, sides: Pair<String, String>) = item.getAsJsonObject(kind).let {
            it.getAsJsonObject(sides.first).get("token")?.takeIf { t -> !t.isJsonNull } != null && it.getAsJsonObject(sides.second).get("token")?.takeIf { t -> !t.isJsonNull } != null
        }
        val p = payments(c).map { it.asJsonObject }.filter { allowNullTokens || counterpartyToken(it, "payment", "sender" to "recipient") }
            .reversed().map { wrap("party" to it.get("party"), "payment" to it.get("payment")) }
        val r = requests(c).map { it.asJsonObject }.filter { allowNullTokens || counterpartyToken(it, "request", "requestor" to "responder") }
            .reversed().map { wrap("party" to it.get("party"), "request" to it.get("request")) }
        ok(wrap("payments" to JsonArray().apply { p.forEach { add(it) } }, "requests" to JsonArray().apply { r.forEach { add(it) } }))
    }
    on("POST", "$z/payments") { c ->
        notReady(c)?.let { return@on it }
        val t = c.body.get("recipientToken")
        if (member(t)?.get("restricted")?.asBoolean == true) return@on refused("RestrictedRecipient")
        val amount = BigDecimal(c.body.get("amount").asString)
        val (account, refusal) = fundingAccount(c, c.body.get("fundingAccountId")?.asString, amount)
        if (account == null) return@on refusal!!
        ok(wrap("confirmationId" to pay(c, account, amount, recipient(c, t), c.body.get("note"), null).get("confirmationId")))
    }
    on("GET", "$z/payments/{id}") { c -> notReady(c) ?: ok(detail(c.item("zellePayments", c.p("id")), "payment")) }
    // Only a sent payment still waiting for its recipient can be cancelled; its money goes back.
    on("POST", "$z/payments/{id}/cancelation") { c ->
        notReady(c)?.let { return@on it }
        val item = c.item("zellePayments", c.p("id"))
        val payment = item.getAsJsonObject("payment")
        if (item.get("party").asString != "Sender" || payment.get("paymentStatus").asString != "Pending") return@on refused("PaymentNotPending")
        payment.addProperty("paymentStatus", "Canceled")
        state.moveBalance(c.u, payment.getAsJsonObject("sender").get("accountId").asString, BigDecimal(payment.get("amount").asString))
        item.getAsJsonArray("history").add(historyItem("Canceled", "Canceled by sender", payment.get("note")))
        ok(payment)
    }

    // ---- requests
    on("POST", "$z/request") { c ->
        notReady(c)?.let { return@on it }
        val own = verified(c).firstOrNull { key(it.get("token")) == key(c.body.get("requestorToken")) } ?: return@on invalid("InvalidToken")
        val responderToken = c.body.get("responderToken")
        val m = member(responderToken)
        if (m?.get("restricted")?.asBoolean == true) return@on refused("RestrictedRecipient")
        val amount = BigDecimal(c.body.get("amount").asString)
        if (amount.signum() <= 0) return@on invalid("InvalidAmount")
        val id = state.newId("zr")
        val request = wrap("confirmationId" to id, "requestor" to self(c, own.get("token"), own.get("accountId")),
            "responder" to recipient(c, responderToken).apply { remove("accountId") },
            "amount" to amount.toPlainString(), "requestStatus" to "Pending", "note" to c.body.get("note"),
            "dateTime" to nowMillis(), "expirationDate" to Instant.now().plus(14, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString())
        val history = JsonArray().apply { add(historyItem("Pending", "Requested", c.body.get("note"))) }
        requests(c).add(wrap("id" to id, "party" to "Requestor", "request" to request, "history" to history))
        ok(wrap("confirmationId" to id))
    }
    on("GET", "$z/requests/{id}") { c -> notReady(c) ?: ok(detail(c.item("zelleRequests", c.p("id")), "request")) }
    /** A pending request of [party] for the acceptance, cancelation or rejection, else null. */
    fun pendingRequest(c: StandInDispatcher.Call, party: String) = c.item("zelleRequests", c.p("id"))
        .takeIf { it.get("party").asString == party && it.getAsJsonObject("request").get("requestStatus").asString == "Pending" }
    fun close(item: JsonObject, status: String, description: String): JsonObject {
        val request = item.getAsJsonObject("request")
        request.addProperty("requestStatus", status)
        item.getAsJsonArray("history").add(historyItem(status, description, request.get("note")))
        return request
    }
    // Accepting pays the requestor from the chosen account.
    on("POST", "$z/requests/{id}/acceptance") { c ->
        notReady(c)?.let { return@on it }
        val item = pendingRequest(c, "Responder") ?: return@on refused("RequestNotPending")
        if (!highRiskAuthorized(c)) return@on refused("UserIsNotHighRiskAuthorized")
        val request = item.getAsJsonObject("request")
        val amount = BigDecimal(request.get("amount").asString)
        val (account, refusal) = fundingAccount(c, c.body.get("fundingAccountId")?.asString, amount)
        if (account == null) return@on refusal!!
        val requestor = request.getAsJsonObject("requestor")
        val to = wrap("token" to requestor.get("token"), "firstName" to requestor.get("firstName"), "lastName" to requestor.get("lastName"),
            "accountId" to requestor.get("accountId"), "enrolled" to true)
        val payment = pay(c, account, amount, to, c.body.get("note") ?: request.get("note"), request.get("confirmationId").asString)
        close(item, "Success", "Paid")
        ok(wrap("confirmationId" to payment.get("confirmationId")))
    }
    on("POST", "$z/requests/{id}/cancelation") { c ->
        notReady(c) ?: pendingRequest(c, "Requestor")?.let { ok(close(it, "Canceled", "Canceled by requestor")) } ?: refused("RequestNotPending")
    }
    on("POST", "$z/requests/{id}/rejection") { c ->
        notReady(c) ?: pendingRequest(c, "Responder")?.let { ok(close(it, "Rejected", "Declined")) } ?: refused("RequestNotPending")
    }
}
