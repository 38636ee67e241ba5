/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * External transfer accounts (created pending with two micro-deposits sent at once, verified by reading them
 * back, then moved from "pendingExternalAccounts" to "externalAccounts"), high-risk authorization (the token
 * a PUT of the user's credentials issues may add external accounts), account alerts (legacy v0/alerts and the
 * per-channel alert configuration), institution links, removing an institution's accounts, linking accounts
 * of another institution (after its login's security questions or a login option it offers, when it has them) and the
 * user's activity.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welnemex.standin.StandInState.Companion.event
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

/** Days the micro-deposits of a pending account can be read back. */
private const val MICRO_DEPOSIT_DAYS = 7L

/** Wrong guesses after which the deposits are void (verificationFailed); a second such round locks the account out. */
private const val GUESSES_PER_ROUND = 3

/** ForbiddenResponseBody.errorCode of an action that needs high-risk authorization first. */
private const val NEED_HIGH_RISK_AUTH = 33

/** Whether the call carries a token that PUT users/{u}/highrisk/authorize issued. */
internal fun StandInDispatcher.highRiskAuthorized(c: StandInDispatcher.Call): Boolean =
    state.users.getValue(c.u).getAsJsonArray("highRiskTokens")?.any { it.asString == c.request.getHeader("Authorization") } == true

internal fun StandInDispatcher.externalAccountRoutes() {
    externalTransferAccountRoutes()
    highRiskRoutes()
    legacyAlertRoutes()
    alertConfigRoutes()
    institutionLinkRoutes()
    on("DELETE", "/users/{u}/institutions/{i}/accounts") { c ->
        if (c.p("i") == state.institution.get("id").asString) return@on json(400, wrap("reason" to "PrimaryInstitution"))
        val accounts = state.collection(c.u, "accounts")
        val linked = accounts.filter { it.asJsonObject.getAsJsonObject("institution")?.get("id")?.asString == c.p("i") }
        linked.forEach { accounts.remove(it) }
        status(if (linked.isEmpty()) 404 else 204)
    }
    // CreateAccountUseCase: 201 with a task that adds the other institution's accounts when its credentials are right, once
    // its login's questions are answered or one of its login options chosen (institutionLinkAnswer) when it has them.
    on("POST", "/users/{u}/accounts") { c ->
        billPayLink(c)?.let { return@on it } // a bill-pay login at sign-in: StandInBillPayLinkRoutes.kt
        val institutionId = c.body.get("institutionId")?.asString ?: return@on status(400)
        if (state.otherInstitutions.none { it.asJsonObject.get("id").asString == institutionId }) return@on status(404)
        val login = state.collection(c.u, "linkableLogins").map { it.asJsonObject }.firstOrNull {
            it.get("institutionId").asString == institutionId && it.get("username").asString == c.body.get("username")?.asString &&
                it.get("password").asString == c.body.get("password")?.asString
        }
        val taskId = when {
            login == null -> state.newTask(c.u, event("LoginCompleteFailure"), event("TaskEnded"))
            else -> loginStep(login, lastAnsweredIncorrectly = false)?.let { step ->
                state.newTask(c.u, step).also { state.collection(c.u, LINKING).add(wrap("id" to it, "login" to login)) }
            } ?: state.newTask(c.u, *linkAccounts(c.u, login))
        }
        json(201, wrap("taskId" to taskId))
    }
    on("POST", "/users/activity") { c ->
        // UserActivityRequestSerializer: {"activity": {"activityType", "method"}, "activityTime"}.
        if (c.body.getAsJsonObject("activity")?.get("activityType") == null) return@on status(400)
        state.collection(c.u, "activity").add(c.body.deepCopy().apply { addProperty("recordedAt", now()) })
        status(204)
    }
}

/** The user's links of another institution waiting for answers or a login option: the task's id and the login. */
private const val LINKING = "institutionLinkTasks"

/** What a link of [login] asks first: its questions (LoginQuestions), else its options (LoginOptionsEncountered); null for neither. */
private fun StandInDispatcher.loginStep(login: JsonObject, lastAnsweredIncorrectly: Boolean): JsonObject? {
    val name = state.otherInstitutions.map { it.asJsonObject }.first { it.get("id") == login.get("institutionId") }.get("name")
    return when {
        login.has("questions") -> loginQuestions(login, name, "PrimaryAuth", lastAnsweredIncorrectly) // StandInBillPayLinkRoutes.kt
        login.has("options") -> event("LoginOptionsEncountered", "options" to login.get("options"), "institutionName" to name)
        else -> null
    }
}

/**
 * PUT /users/{u}/tasks/{t} into a link of another institution waiting for its step (AnswerLoginQuestions, SelectLoginOption):
 * 204, and the accounts added, or the step asked again when the answers are wrong or the option is not one of the login's;
 * null for other tasks.
 */
internal fun StandInDispatcher.institutionLinkAnswer(c: StandInDispatcher.Call, task: StandInState.Task): MockResponse? {
    val login = state.find(c.u, LINKING, c.p("t"))?.getAsJsonObject("login") ?: return null
    val right = when (c.body.get("type")?.asString) {
        "LoginQuestionAnswers" -> login.has("questions") && answeredRight(login, c.body) // StandInBillPayLinkRoutes.kt
        "SelectedLoginOption" -> login.getAsJsonArray("options")?.contains(c.body.deepCopy().apply { remove("type") }) == true
        else -> return status(400)
    }
    if (right) {
        state.remove(c.u, LINKING, c.p("t"))
        task.events += linkAccounts(c.u, login)
    } else task.events += loginStep(login, lastAnsweredIncorrectly = true)!!
    return status(204)
}

/** Adds [login]'s accounts the user lacks; the task's last events: its accounts (AccountsCreated), then its end. */
private fun StandInDispatcher.linkAccounts(u: String, login: JsonObject): Array<JsonObject> {
    val added = login.getAsJsonArray("accounts").map { it.asJsonObject }
    added.filter { a -> state.find(u, "accounts", a.get("id").asString) == null }.forEach { state.collection(u, "accounts").add(it.deepCopy()) }
    return arrayOf(accountsCreated(added), event("TaskEnded")) // StandInBillPayLinkRoutes.kt
}

// ---- external transfer accounts (ExternalTransferAccountsApi)

private fun StandInDispatcher.externalTransferAccountRoutes() {
    val ext = "/v0/users/{u}/transfers/accounts/external"
    on("GET", ext) { c ->
        ok(wrap("pending" to JsonArray().apply { state.collection(c.u, "pendingExternalAccounts").forEach { add(pendingExternalAccount(it.asJsonObject)) } },
            "verified" to JsonArray().apply { state.collection(c.u, "externalAccounts").forEach { add(verifiedExternalAccount(it.asJsonObject)) } }))
    }
    on("POST", ext) { c ->
        if (!highRiskAuthorized(c)) return@on forbidden(NEED_HIGH_RISK_AUTH)
        val routing = c.body.get("routingNumber")?.asString ?: ""
        val number = c.body.get("accountNumber")?.asString ?: ""
        val name = c.body.get("name")?.asString ?: ""
        if (institutionName(routing) == null) return@on json(400, wrap("error" to "InvalidRoutingNumber"))
        if (number.length < 4 || !number.all(Char::isDigit) || name.isBlank() || c.body.get("accountType")?.asString !in listOf("Checking", "Savings")) {
            return@on json(400, wrap("error" to "InvalidRequest"))
        }
        val existing = (state.collection(c.u, "pendingExternalAccounts") + state.collection(c.u, "externalAccounts")).map { it.asJsonObject }
        if (existing.any { it.get("routingNumber").asString == routing && it.get("accountNumber").asString == number }) {
            return@on json(400, wrap("error" to "DuplicateAccount"))
        }
        val account = wrap("id" to state.newId("pending"), "name" to name, "accountNumber" to number, "routingNumber" to routing,
            "accountType" to c.body.get("accountType"), "failedRounds" to 0)
        sendMicroDeposits(account)
        state.collection(c.u, "pendingExternalAccounts").add(account)
        ok(pendingExternalAccount(account))
    }
    on("GET", "$ext/{id}/number") { c -> ok(wrap("accountNumber" to c.item("externalAccounts", c.p("id")).get("accountNumber"))) }
    on("GET", "$ext/pending/{id}/number") { c -> ok(wrap("accountNumber" to c.item("pendingExternalAccounts", c.p("id")).get("accountNumber"))) }
    /** The account of [collection] named anew (a blank name is refused), answered as [view] shows it. */
    fun rename(c: StandInDispatcher.Call, collection: String, view: (JsonObject) -> JsonObject): MockResponse {
        val account = c.item(collection, c.p("id"))
        val name = c.body.get("name")?.asString?.trim().orEmpty().ifEmpty { return json(400, wrap("error" to "InvalidName")) }
        account.addProperty("name", name)
        return ok(view(account))
    }
    on("PUT", "$ext/{id}/name") { c -> rename(c, "externalAccounts") { verifiedExternalAccount(it) } }
    on("PUT", "$ext/pending/{id}/name") { c -> rename(c, "pendingExternalAccounts") { pendingExternalAccount(it) } }
    // New deposits only once the last ones failed or ran out; a 400 carries the account as it stands.
    on("POST", "$ext/pending/{id}/verifications") { c ->
        val account = c.item("pendingExternalAccounts", c.p("id"))
        val status = account.get("depositVerificationStatus").asString
        if (status == "lockedOut" || (status == "pending" && !expired(account))) return@on json(400, pendingExternalAccount(account))
        sendMicroDeposits(account)
        ok(pendingExternalAccount(account))
    }
    on("PUT", "$ext/pending/{id}") { c ->
        val account = c.item("pendingExternalAccounts", c.p("id"))
        fun refused(error: String) = json(400, wrap("error" to error, "account" to pendingExternalAccount(account)))
        when {
            account.get("depositVerificationStatus").asString == "lockedOut" -> return@on refused("AccountBlocked")
            account.get("depositVerificationStatus").asString != "pending" -> return@on refused("VerificationFailed")
            expired(account) -> return@on refused("MicrodepositsExpired")
        }
        val sent = account.getAsJsonArray("microDeposits").map { BigDecimal(it.asString) }.sorted()
        val given = listOf("amount1", "amount2").map { c.body.get(it)?.asString?.toBigDecimalOrNull() ?: return@on refused("IncorrectGuess") }.sorted()
        if (sent.zip(given).any { (s, g) -> s.compareTo(g) != 0 }) {
            val wrong = account.get("wrongGuesses").asInt + 1
            account.addProperty("wrongGuesses", wrong)
            if (wrong >= GUESSES_PER_ROUND) {
                val rounds = account.get("failedRounds").asInt + 1
                account.addProperty("failedRounds", rounds)
                account.addProperty("depositVerificationStatus", if (rounds >= 2) "lockedOut" else "verificationFailed")
                account.remove("microDeposits")
            }
            return@on refused(if (account.get("depositVerificationStatus").asString == "lockedOut") "AccountBlocked" else "IncorrectGuess")
        }
        state.remove(c.u, "pendingExternalAccounts", c.p("id"))
        val verified = wrap("id" to state.newId("ext"), "name" to account.get("name"), "accountNumber" to account.get("accountNumber"),
            "routingNumber" to account.get("routingNumber"), "accountType" to account.get("accountType"), "status" to "Verified")
        state.collection(c.u, "externalAccounts").add(verified)
        ok(verifiedExternalAccount(verified))
    }
    on("DELETE", "$ext/pending/{id}") { c -> if (state.remove(c.u, "pendingExternalAccounts", c.p("id"))) status(204) else status(404) }
    // The account's transfers go with it; 200 names them (NetworkSuccessfulExternalTransferAccountDeletion).
    on("DELETE", "$ext/{id}") { c ->
        if (!state.remove(c.u, "externalAccounts", c.p("id"))) return@on status(404)
        val transfers = state.collection(c.u, "transfers")
        val gone = transfers.map { it.asJsonObject }.filter { t ->
            listOf("fromTransferAccountId", "toTransferAccountId").any { t.get(it)?.asString == c.p("id") }
        }
        gone.forEach { transfers.remove(it) }
        ok(wrap("deletedTransfers" to JsonArray().apply { gone.forEach { add(it.get("id")) } }))
    }
}

private fun StandInDispatcher.institutionName(routingNumber: String): String? =
    (listOf(state.institution) + state.otherInstitutions.map { it.asJsonObject })
        .firstOrNull { it.get("routingNumber")?.asString == routingNumber }?.get("name")?.asString

/** Two deposits under a dollar, to be read back before they expire. */
private fun sendMicroDeposits(account: JsonObject) {
    val random = java.util.Random()
    account.add("microDeposits", JsonArray().apply { repeat(2) { add("0.%02d".format(1 + random.nextInt(99))) } })
    account.addProperty("depositVerificationStatus", "pending")
    account.addProperty("depositExpirationDate", Instant.now().plus(Duration.ofDays(MICRO_DEPOSIT_DAYS)).toString())
    account.addProperty("wrongGuesses", 0)
}

private fun expired(account: JsonObject) = Instant.parse(account.get("depositExpirationDate").asString).isBefore(Instant.now())

/** NetworkPendingExternalTransferAccount: the verified one's fields and the state of its micro-deposits. */
private fun StandInDispatcher.pendingExternalAccount(account: JsonObject) = verifiedExternalAccount(account).apply {
    add("depositVerificationStatus", StandInState.toJson(account.get("depositVerificationStatus")))
    add("depositExpirationDate", StandInState.toJson(account.get("depositExpirationDate")))
}

/** NetworkExternalTransferAccount: the number masked, the bank named from the routing number. */
private fun StandInDispatcher.verifiedExternalAccount(account: JsonObject) = wrap(
    "id" to account.get("id"), "maskedAccountNumber" to "x" + account.get("accountNumber").asString.takeLast(4),
    "name" to account.get("name"), "accountType" to account.get("accountType"),
    "institutionName" to (institutionName(account.get("routingNumber").asString) ?: account.get("routingNumber").asString),
    "routingNumber" to account.get("routingNumber"))

// ---- high-risk authorization (HighRiskApi of the app and of Zelle)

private fun StandInDispatcher.highRiskRoutes() {
    on("GET", "/users/{u}/highrisk/authorize") { c ->
        if (highRiskAuthorized(c)) status(204) else json(202, wrap("challengeType" to "MUST_VERIFY_USERNAME_PASSWORD"))
    }
    // The user's own username and password again: 204 with a new token that may take high-risk actions.
    on("PUT", "/users/{u}/highrisk/authorize") { c ->
        val user = state.users.getValue(c.u)
        val credentials = c.body.getAsJsonObject("credentials") ?: return@on status(400)
        when {
            user.get("locked")?.asBoolean == true -> forbidden(22)
            !credentials.get("username")?.asString.equals(user.getAsJsonObject("profile").get("username").asString, ignoreCase = true) ||
                credentials.get("password")?.asString != user.get("password").asString -> status(401)
            else -> {
                val token = state.issueToken(c.u, complete = true)
                (user.getAsJsonArray("highRiskTokens") ?: JsonArray().also { user.add("highRiskTokens", it) }).add(token)
                status(204).setHeader("Authorization", token)
            }
        }
    }
}

// ---- legacy account alerts (AlertApi, v0/alerts): thresholds per alert type, on the channels the type offers

private fun StandInDispatcher.legacyAlertRoutes() {
    val base = "/v0/alerts/user/{u}/account/{a}"
    fun types() = state.institution.getAsJsonArray("legacyAlertTypes")?.map { it.asJsonObject } ?: emptyList()
    fun alerts(c: StandInDispatcher.Call): List<JsonObject> {
        c.item("accounts", c.p("a"))
        return state.collection(c.u, "accountAlerts").map { it.asJsonObject }.filter { it.get("accountId").asString == c.p("a") }
    }
    fun networkAlert(alert: JsonObject) = wrap("alertId" to alert.get("alertId"), "alertType" to alert.get("alertType"),
        "value" to alert.get("value"), "selectedChannels" to alert.get("selectedChannels"))
    /** Whether the request's channels are ones the type offers and its value is an amount. */
    fun valid(c: StandInDispatcher.Call, type: JsonObject): Boolean {
        val channels = c.body.getAsJsonArray("selectedChannels")?.map { it.asString } ?: return false
        val offered = type.getAsJsonArray("availableChannels").map { it.asString }
        return channels.isNotEmpty() && offered.containsAll(channels) && (c.body.get("value")?.asString?.toBigDecimalOrNull()?.signum() ?: -1) >= 0
    }
    on("GET", "$base/alert") { c -> ok(JsonArray().apply { alerts(c).forEach { add(networkAlert(it)) } }) }
    on("GET", "$base/configurable") { c ->
        // Every type the account offers, configured or not: the app edits a configured alert by its type's channels.
        ok(wrap("configured" to JsonArray().apply { alerts(c).forEach { add(networkAlert(it)) } }, "available" to JsonArray().apply { types().forEach { add(it) } }))
    }
    on("POST", "$base/alert") { c ->
        val configured = alerts(c)
        val type = types().firstOrNull { it.get("alertTypeId").asString == c.body.get("alertTypeId")?.asString } ?: return@on json(400, wrap("reason" to "UnknownAlertType"))
        // An account takes one deposit alert (the app offers no second), and balance and transaction alerts at several amounts.
        if (type.get("alertType").asString == "DEPOSIT" && configured.any { it.get("alertTypeId").asString == type.get("alertTypeId").asString }) return@on json(400, wrap("reason" to "AlertExists"))
        if (!valid(c, type)) return@on json(400, wrap("reason" to "InvalidAlert"))
        val alert = wrap("alertId" to state.newId("alert"), "accountId" to c.p("a"), "alertTypeId" to type.get("alertTypeId"),
            "alertType" to type.get("alertType"), "value" to c.body.get("value"), "selectedChannels" to c.body.get("selectedChannels"))
        state.collection(c.u, "accountAlerts").add(alert)
        json(201, networkAlert(alert))
    }
    on("PUT", "$base/alert/{id}") { c ->
        val alert = alerts(c).firstOrNull { it.get("alertId").asString == c.p("id") } ?: return@on status(404)
        val type = types().first { it.get("alertTypeId").asString == alert.get("alertTypeId").asString }
        if (!valid(c, type)) return@on json(400, wrap("reason" to "InvalidAlert"))
        alert.add("value", c.body.get("value")); alert.add("selectedChannels", c.body.get("selectedChannels"))
        json(201, networkAlert(alert))
    }
    on("DELETE", "$base/alert/{id}") { c ->
        if (alerts(c).none { it.get("alertId").asString == c.p("id") }) return@on status(404)
        state.remove(c.u, "accountAlerts", c.p("id"), "alertId")
        status(204)
    }
}

// ---- alert configuration (AlertConfigApi): per alert type, which channels are on and which the user may change

private fun StandInDispatcher.alertConfigRoutes() {
    fun defaults(kind: String) = state.institution.getAsJsonObject("alertConfigDefaults")?.getAsJsonArray(kind) ?: JsonArray()
    /** The user's alerts, made from the institution's defaults on first use and kept. */
    fun userAlerts(c: StandInDispatcher.Call): JsonArray {
        val user = state.users.getValue(c.u)
        return user.getAsJsonArray("userAlertConfig") ?: defaults("user").deepCopy().also { user.add("userAlertConfig", it) }
    }
    fun accountAlerts(c: StandInDispatcher.Call): JsonArray {
        c.item("accounts", c.p("a"))
        val config = state.find(c.u, "accountAlertConfigs", c.p("a"))
            ?: wrap("id" to c.p("a"), "alerts" to defaults("account").deepCopy()).also { state.collection(c.u, "accountAlertConfigs").add(it) }
        return config.getAsJsonArray("alerts")
    }
    /** PUT {alertType, enabled}: 204, or 400 when a channel the user may not change would change. */
    fun update(alerts: JsonArray, c: StandInDispatcher.Call): okhttp3.mockwebserver.MockResponse {
        val alert = alerts.map { it.asJsonObject }.firstOrNull { it.get("alertType").asString == c.body.get("alertType")?.asString } ?: return status(404)
        val wanted = c.body.getAsJsonObject("enabled") ?: return status(400)
        val enabled = alert.getAsJsonObject("enabled")
        val overridable = alert.getAsJsonObject("overridable")
        for (channel in listOf("email", "push", "sms")) {
            val value = wanted.get(channel)?.asBoolean ?: return status(400)
            if (value != enabled.get(channel).asBoolean && !overridable.get(channel).asBoolean) return json(400, wrap("reason" to "ChannelNotOverridable", "channel" to channel))
        }
        alert.add("enabled", wanted.deepCopy())
        return status(204)
    }
    on("GET", "/users/{u}/bff/alert/display") { ok(state.institution.getAsJsonObject("alertDisplay") ?: return@on status(404)) }
    on("GET", "/users/{u}/alert/config") { c -> ok(wrap("alerts" to userAlerts(c))) }
    on("PUT", "/users/{u}/alert/config") { c -> update(userAlerts(c), c) }
    on("GET", "/users/{u}/alert/config/accounts/{a}") { c -> ok(wrap("alerts" to accountAlerts(c))) }
    on("PUT", "/users/{u}/alert/config/accounts/{a}") { c -> update(accountAlerts(c), c) }
}

// ---- institution links (InstitutionLinkApi): a fresh single-use address for each request

private fun StandInDispatcher.institutionLinkRoutes() {
    fun link(c: StandInDispatcher.Call) = state.institution.getAsJsonArray("links")?.map { it.asJsonObject }
        ?.firstOrNull { it.get("id").asString == c.p("l") } ?: throw NoSuchElementException(c.p("l"))
    fun url(c: StandInDispatcher.Call, vararg query: Pair<String, String>) =
        ok(wrap("url" to (link(c).get("url").asString + "?" + (query.toList() + ("display" to c.p("type")) + ("token" to state.newId("sso"))).joinToString("&") { "${it.first}=${it.second}" })))
    on("GET", "/users/{u}/links/{l}/ezcard") { c ->
        link(c)
        val cards = state.collection(c.u, "cards").map { it.asJsonObject }.filter { it.get("type")?.asString == "Credit" }
        ok(wrap("cardNumbers" to JsonArray().apply { cards.forEach { add(wrap("accountId" to it.get("accountId"), "cardNumber" to it.get("number"))) } }))
    }
    on("GET", "/users/{u}/links/{l}/{type}") { c -> url(c) }
    on("GET", "/users/{u}/links/{l}/accounts/{a}/{type}") { c -> c.item("accounts", c.p("a")); url(c, "account" to c.p("a")) }
}
