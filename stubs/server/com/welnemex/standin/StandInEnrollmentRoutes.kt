/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * Enrollment, recovery and credential changes. Enrollment looks a member up in the bank's records (seed
 * "members": SSN, account number, e-mail, phone), has the two-factor code verified and takes a username and
 * password: the member becomes a user who signs in. Recovery finds a user by those details or by username and
 * e-mail, sends a magic link (kept in the user's "magicLinks" until opened), has the two-factor code verified
 * and sets the new password. Usernames change at sign-in (challenge MUST_CHANGE_USERNAME) or in settings.
 * Two-factor methods are enrolled (e-mail, phone, Authy, authenticator app, Symantec VIP) and Symantec
 * credentials added and removed. Each step of an enrollment or a recovery runs on a half signed-in token that
 * allows that step's next call only.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.WeakHashMap

private const val ENROLLMENT = "enrollment"
private const val ENROLLMENT_VERIFIED = "enrollment-verified"
private const val RECOVERY_LOOKUP = "recovery-lookup"
private const val RECOVERY = "recovery"
private const val RECOVERY_VERIFIED = "recovery-verified"

private val flowsByState = WeakHashMap<StandInState, MutableMap<String, String>>()

/** The step each enrollment or recovery token is at, by token. */
private val StandInState.flows: MutableMap<String, String> get() = flowsByState.getOrPut(this) { HashMap() }

private fun JsonObject.profile(): JsonObject = getAsJsonObject("profile")

internal fun StandInDispatcher.enrollmentRoutes() {
    enrollRoutes()
    recoveryRoutes()
    usernameRoutes()
    twoFactorEnrollmentRoutes()
}

// ---- helpers the dispatcher's own routes call too

/** The seed's username rules (minLength, maxLength) and that no other user has it, each with its text, and whether [username] keeps it. */
internal fun StandInDispatcher.usernameRules(username: String?, self: JsonObject?): List<Pair<String, Boolean>> {
    val rules = state.rules.getAsJsonObject("username") ?: JsonObject()
    return listOfNotNull(
        rules.get("minLength")?.asInt?.let { "At least $it characters" to (username != null && username.length >= it) },
        rules.get("maxLength")?.asInt?.let { "At most $it characters" to (username != null && username.length <= it) },
        "Not used by another member" to (username != null && state.userByUsername(username).let { it == null || it === self }),
    )
}

private fun texts(rules: List<Pair<String, Boolean>>) = JsonArray().apply { rules.forEach { add(it.first) } }

private fun broken(rules: List<Pair<String, Boolean>>) = JsonArray().apply { rules.filterNot { it.second }.forEach { add(it.first) } }

/** GET .../username/rules: {"rules": [text, ...]} (GetUsernameRulesSuccess, GetUsernameRulesResponse). */
internal fun StandInDispatcher.usernameRulesBody() = ok(wrap("rules" to texts(usernameRules(null, null))))

/** GET /enrollment/credentials/rules: {"username": [text, ...], "password": [text, ...]} (GetEnrollmentCredentialsRulesApiResult, CredentialRules). */
internal fun StandInDispatcher.credentialsRulesBody() =
    ok(wrap("username" to texts(usernameRules(null, null)), "password" to texts(passwordRules(null))))

/**
 * PUT /v0/oob/verify/{method} with the right code, on a token of an enrollment or a recovery: 204 (enrollment) or
 * 202 {"username"} (recovery), and the token moves on to the credentials or the new password; 401 on a token of
 * another step. Null for a sign-in token.
 */
internal fun StandInDispatcher.verifiedInFlow(c: StandInDispatcher.Call): MockResponse? {
    val token = c.request.getHeader("Authorization") ?: return null
    val flow = state.flows[token] ?: return null
    val user = state.users.getValue(state.sessions.getValue(token).userId)
    return when (flow) {
        ENROLLMENT -> status(204).also { state.flows[token] = ENROLLMENT_VERIFIED }
        RECOVERY -> json(202, wrap("username" to user.profile().get("username"))).also { state.flows[token] = RECOVERY_VERIFIED }
        else -> status(401)
    }
}

// ---- flows

private fun StandInDispatcher.startFlow(userId: String, flow: String): String =
    state.issueToken(userId, complete = false).also { state.flows[it] = flow }

/** The user of the call's token when that token is at [flow]. */
private fun StandInDispatcher.flowUser(c: StandInDispatcher.Call, flow: String): JsonObject? {
    val token = c.request.getHeader("Authorization") ?: return null
    if (state.flows[token] != flow) return null
    return state.sessions[token]?.let { state.users[it.userId] }
}

private fun StandInDispatcher.endFlow(c: StandInDispatcher.Call) {
    val token = c.request.getHeader("Authorization")
    state.flows.remove(token)
    state.sessions.remove(token)
}

private fun StandInDispatcher.member(identifier: String?, accountNumber: String?): JsonObject? =
    state.members.map { it.asJsonObject }.firstOrNull { m ->
        m.str("identifier") == identifier && m.getAsJsonArray("accountNumbers").any { it.asString == accountNumber }
    }

private fun StandInDispatcher.ourInstitution(c: StandInDispatcher.Call) = c.body.str("institutionId") == state.institution.get("id").asString

// ---- enrollment

private fun StandInDispatcher.enrollRoutes() {
    // 202 MUST_VERIFY_OOB_CODE with a token for the code; 404 no such member, 409 already enrolled, 403 phone not on record.
    on("POST", "/v0/enrollment/lookup", signedIn = false) { c ->
        val member = member(c.body.str("identifier"), c.body.str("accountNumber"))?.takeIf { ourInstitution(c) } ?: return@on status(404)
        if (member.has("userId")) return@on status(409)
        if (member.str("phone") != c.body.str("phone")) return@on json(403, wrap("type" to "PhoneNumberDoesNotMatchCore"))
        if (!member.str("email").equals(c.body.str("email"), ignoreCase = true)) return@on status(404)
        val userId = member.str("pendingUserId")?.takeIf { it in state.users } ?: pendingUser(member)
        json(202, wrap("challengeType" to "MUST_VERIFY_OOB_CODE")).setHeader("Authorization", startFlow(userId, ENROLLMENT))
    }
    on("PUT", "/enrollment/credentials/validate", signedIn = false) { c ->
        val user = flowUser(c, ENROLLMENT_VERIFIED) ?: return@on status(401)
        credentialsRefused(user, c.body.str("username"), c.body.str("password")) ?: status(204)
    }
    val enroll = { c: StandInDispatcher.Call ->
        val user = flowUser(c, ENROLLMENT_VERIFIED)
        val username = c.body.str("username")
        val password = c.body.str("password")
        if (user == null) status(401)
        else credentialsRefused(user, username, password) ?: run {
            val profile = user.profile()
            profile.addProperty("username", username)
            profile.add("lastEulaAcceptance", wrap("eulaId" to state.institution.getAsJsonObject("eula").get("id"), "date" to now()))
            user.addProperty("password", password)
            user.remove("enrolled")
            state.members.map { it.asJsonObject }.first { it.str("pendingUserId") == profile.get("id").asString }.apply {
                remove("pendingUserId")
                add("userId", profile.get("id"))
            }
            endFlow(c)
            // The sign-in answer, with what the Ktor enrollment's SuccessfulEnrollmentResponse reads besides.
            val answer = signedIn(user)
            val body = com.google.gson.JsonParser.parseString(answer.getBody()!!.readUtf8()).asJsonObject
            body.addProperty("active", true)
            body.addProperty("date", now())
            answer.setBody(body.toString())
        }
    }
    on("POST", "/enrollment", signedIn = false, enroll)
    on("PUT", "/enrollment", signedIn = false, enroll)
}

/** A user for a member being enrolled: no username or password yet, the member's e-mail as two-factor method. */
private fun StandInDispatcher.pendingUser(member: JsonObject): String {
    val id = state.newId("user")
    val enrollmentId = state.newId("enrollment")
    val email = wrap("enrollmentId" to enrollmentId, "createdOn" to now(), "email" to member.get("email"), "authMethod" to "email")
    state.users[id] = JsonObject().apply {
        addProperty("password", UUID.randomUUID().toString())
        addProperty("enrolled", false)
        add("profile", wrap("id" to id, "username" to "", "firstName" to member.get("firstName"), "lastName" to member.get("lastName"),
            "email" to member.get("email"), "phoneNumber" to member.get("phone"), "address" to member.get("address"),
            "userType" to "Individual", "userAddedDateTime" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), "userVerified" to true))
        add("totp", wrap("TOTPSecret" to (1..16).map { BASE32.random() }.joinToString(""), "TOTPInterval" to 30))
        add("twoFactor", wrap("required" to false, "enrollments" to wrap(
            "defaultAuthMethod" to "email", "defaultEnrollmentId" to enrollmentId,
            "enrolledAuthMethods" to JsonArray().apply { add(email) },
            "supportedMethods" to JsonArray().apply { add(wrap("authMethod" to "email")) },
        )))
    }
    member.addProperty("pendingUserId", id)
    return id
}

/** 400 {"type": "InvalidCreds", "username": {...}, "password": {...}} when either breaks a rule (CredentialsValidationBadRequest), else null. */
private fun StandInDispatcher.credentialsRefused(user: JsonObject, username: String?, password: String?): MockResponse? {
    val usernameBroken = broken(usernameRules(username, user))
    val passwordBroken = broken(passwordRules(password))
    if (usernameBroken.size() == 0 && passwordBroken.size() == 0) return null
    return json(400, wrap("type" to "InvalidCreds",
        "username" to wrap("isValid" to (usernameBroken.size() == 0), "violatedRules" to usernameBroken),
        "password" to wrap("isValid" to (passwordBroken.size() == 0), "violatedRules" to passwordBroken)))
}

// ---- recovery

private fun StandInDispatcher.recoveryRoutes() {
    on("POST", "/v0/recovery/lookup", signedIn = false) { c ->
        recoveryLookup(c, member(c.body.str("identifier"), c.body.str("accountNumber"))?.str("userId")?.let { state.users[it] })
    }
    on("POST", "/v0/recovery/lookup/username", signedIn = false) { c ->
        val user = c.body.str("username")?.let { state.userByUsername(it) }?.takeIf { it.get("enrolled") == null }
        recoveryLookup(c, user?.takeIf { it.profile().str("email").equals(c.body.str("email"), ignoreCase = true) })
    }
    // The link goes out by e-mail or text; there is neither here, so it is printed where the stand-in runs.
    on("POST", "/recovery/magic-links/send", signedIn = false) { c ->
        val user = flowUser(c, RECOVERY_LOOKUP) ?: return@on status(401)
        val profile = user.profile()
        val method = c.body.str("method")
        val to = when (method) { "email" -> profile.str("email"); "sms" -> profile.str("phoneNumber"); else -> null } ?: return@on status(400)
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val id = (1..16).map { chars.random() }.joinToString("")
        state.collection(profile.get("id").asString, "magicLinks").add(wrap("id" to id, "method" to method, "sentAt" to now()))
        println("stand-in server: recovery link for ${profile.get("id").asString} by $method to $to: /forgot/$id")
        status(204)
    }
    // A link opens once: 202 (the two-factor step to take next) with a token for it; 401 for a link not sent or already used.
    on("POST", "/v0/recovery/magic-links/{id}/verify", signedIn = false) { c ->
        if (!ourInstitution(c)) return@on status(404)
        val user = state.users.values.firstOrNull { u -> u.getAsJsonArray("magicLinks")?.any { it.asJsonObject.get("id").asString == c.p("id") } == true }
            ?: return@on status(401)
        val userId = user.profile().get("id").asString
        state.remove(userId, "magicLinks", c.p("id"))
        val enrolledIn2fa = user.getAsJsonObject("twoFactor").getAsJsonObject("enrollments").getAsJsonArray("enrolledAuthMethods").size() > 0
        json(202, wrap("type" to if (enrolledIn2fa) "enrolledFor2fa" else "notEnrolledFor2fa")).setHeader("Authorization", startFlow(userId, RECOVERY))
    }
    on("POST", "/recovery/password", signedIn = false) { c ->
        val user = flowUser(c, RECOVERY_VERIFIED) ?: return@on status(401)
        val password = newPassword(c)
        val violated = violatedRules(password)
        if (violated.size() > 0) return@on json(400, wrap("type" to "InvalidPassword", "violatedRules" to violated))
        user.addProperty("password", password)
        user.remove("mustChangePassword")
        endFlow(c)
        signedIn(user)
    }
}

/** 202 with the channels a link can go to, and a token for sending it; 404 no such user, 403 no e-mail or phone. */
private fun StandInDispatcher.recoveryLookup(c: StandInDispatcher.Call, user: JsonObject?): MockResponse {
    if (user == null || !ourInstitution(c)) return status(404)
    val profile = user.profile()
    val channels = JsonArray()
    profile.str("email")?.let { e -> channels.add(wrap("type" to "email", "maskedValue" to e.take(1) + "*****" + e.substring(e.indexOf('@').coerceAtLeast(1)))) }
    profile.str("phoneNumber")?.let { p -> channels.add(wrap("type" to "sms", "maskedValue" to "***-***-" + p.takeLast(4))) }
    if (channels.size() == 0) return json(403, wrap("type" to "UserHasNoMobilePhoneOrEmail"))
    return json(202, wrap("type" to "selectMagicLinkDeliveryChannel", "channels" to channels))
        .setHeader("Authorization", startFlow(profile.get("id").asString, RECOVERY_LOOKUP))
}

// ---- username

private fun StandInDispatcher.usernameRoutes() {
    fun refused(violated: JsonArray) = json(400, wrap("type" to "ViolatesRules", "violatedRules" to violated))
    fun validate(username: String?, user: JsonObject) = broken(usernameRules(username, user)).let { if (it.size() == 0) status(204) else refused(it) }
    /** The body's username becomes the user's, or the 400 of the rules it breaks. */
    fun changeUsername(c: StandInDispatcher.Call, user: JsonObject): MockResponse? {
        val username = c.body.str("username")
        val violated = broken(usernameRules(username, user))
        if (violated.size() > 0) return refused(violated)
        user.profile().addProperty("username", username)
        return null
    }
    // At sign-in (half signed-in, after the MUST_CHANGE_USERNAME challenge).
    fun signingIn(c: StandInDispatcher.Call): JsonObject? {
        val token = c.request.getHeader("Authorization")
        if (token == null || token in state.flows) return null
        return state.sessions[token]?.let { state.users[it.userId] }
    }
    on("PUT", "/login/username/validate", signedIn = false) { c ->
        val user = signingIn(c) ?: return@on status(401)
        validate(c.body.str("username"), user)
    }
    // The new name, then the sign-in's remaining challenges or the signed-in answer.
    on("POST", "/v0/login/change/username", signedIn = false) { c ->
        val user = signingIn(c) ?: return@on status(401)
        if (user.get("mustChangeUsername")?.asBoolean != true) return@on status(403)
        changeUsername(c, user)?.let { return@on it }
        user.remove("mustChangeUsername")
        state.sessions.remove(c.request.getHeader("Authorization"))
        loginResult(user, null)
    }
    on("GET", "/users/{u}/username/rules") { usernameRulesBody() }
    on("PUT", "/users/{u}/username/validate") { c -> validate(c.body.str("username"), state.users.getValue(c.u)) }
    on("PUT", "/users/{u}/username") { c -> changeUsername(c, state.users.getValue(c.u)) ?: status(204) }
}

// ---- two-factor enrollment (these literal paths come before the dispatcher's v0/oob/enrollments/{method})

private fun StandInDispatcher.twoFactorEnrollmentRoutes() {
    // Reached half signed-in (sign-in, enrollment, recovery) and signed in (settings): session(c) checks the token.
    fun enrollments(userId: String) = state.users.getValue(userId).getAsJsonObject("twoFactor").getAsJsonObject("enrollments")
    fun methods(userId: String) = enrollments(userId).getAsJsonArray("enrolledAuthMethods")
    fun symantec(userId: String) = methods(userId).map { it.asJsonObject }.firstOrNull { it.str("authMethod") == "symantec-vip" }
    fun credentialIds(e: JsonObject?) = e?.getAsJsonArray("credentials")?.map { it.asJsonObject.get("credentialId").asString } ?: emptyList()
    val symantecId = Regex("[A-Z]{4}[0-9]{8}")

    /** Adds the enrollment (the first becomes the default) and sends a code to it when [send]; 202 {"enrollment": ...}. */
    fun enroll(userId: String, method: String, fields: JsonObject, send: Boolean, vararg more: Pair<String, Any?>): MockResponse {
        val id = state.newId("enrollment")
        val enrollment = fields.apply { addProperty("enrollmentId", id); addProperty("authMethod", method); addProperty("createdOn", now()) }
        val enrollments = enrollments(userId)
        if (methods(userId).size() == 0) { enrollments.addProperty("defaultAuthMethod", method); enrollments.addProperty("defaultEnrollmentId", id) }
        methods(userId).add(enrollment)
        if (send) sendCode(userId, method)
        return json(202, wrap("enrollment" to enrollment, *more))
    }
    val phone = Regex("[0-9]{10}")
    val email = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    on("POST", "/v0/oob/enrollments/email", signedIn = false) { c ->
        val s = session(c) ?: return@on status(401)
        val address = c.body.str("email") ?: ""
        if (!email.matches(address)) return@on json(400, wrap("error" to "InvalidEmail"))
        enroll(s.userId, "email", wrap("email" to address), send = true)
    }
    on("POST", "/v0/oob/enrollments/welnemex-otp", signedIn = false) { c ->
        val s = session(c) ?: return@on status(401)
        val number = c.body.str("phoneNumber") ?: ""
        if (!phone.matches(number)) return@on json(400, wrap("error" to "InvalidPhoneNumber"))
        enroll(s.userId, "welnemex-otp", wrap("phoneNumber" to number, "countryCode" to c.body.get("countryCode")), send = true)
    }
    on("POST", "/v0/oob/enrollments/authy", signedIn = false) { c ->
        val s = session(c) ?: return@on status(401)
        val problems = listOfNotNull("Enter a valid phone number".takeUnless { phone.matches(c.body.str("phoneNumber") ?: "") },
            "Enter a valid e-mail address".takeUnless { email.matches(c.body.str("email") ?: "") })
        if (problems.isNotEmpty()) return@on json(400, wrap("messages" to JsonArray().apply { problems.forEach { add(it) } }))
        enroll(s.userId, "authy", wrap("email" to c.body.get("email"), "phone" to c.body.get("phoneNumber"), "countryCode" to c.body.get("countryCode"),
            "validDeliveryMethods" to JsonArray().apply { add(c.body.get("deliveryMethod")) }), send = true)
    }
    // The app shows the secret for the authenticator app to take.
    on("POST", "/v0/oob/enrollments/totp", signedIn = false) { c ->
        val s = session(c) ?: return@on status(401)
        val secret = (1..32).map { BASE32.random() }.joinToString("")
        enroll(s.userId, "totp", wrap("nickname" to c.body.get("nickname"), "secret" to secret), send = false, "totpSecretBase32" to secret)
    }
    on("POST", "/v0/oob/enrollments/symantec-vip", signedIn = false) { c ->
        val s = session(c) ?: return@on status(401)
        val id = c.body.str("credentialId") ?: ""
        val error = when {
            symantec(s.userId) != null -> "UserAlreadyEnrolled"
            !symantecId.matches(id) -> "CredentialIdInvalid"
            state.users.keys.any { it != s.userId && id in credentialIds(symantec(it)) } -> "CredentialAlreadyUsedForAnotherUser"
            else -> null
        }
        if (error != null) return@on json(400, wrap("error" to error))
        enroll(s.userId, "symantec-vip", wrap("credentials" to JsonArray().apply { add(wrap("credentialId" to id)) }), send = false)
    }
    on("POST", "/v0/oob/symantec/credential") { c ->
        val enrollment = symantec(c.u) ?: return@on status(404)
        val id = c.body.str("credentialId") ?: ""
        val error = when {
            !symantecId.matches(id) -> "CredentialIdInvalid"
            id in credentialIds(enrollment) -> "CredentialAlreadyUsedForThisUser"
            state.users.keys.any { it != c.u && id in credentialIds(symantec(it)) } -> "CredentialAlreadyUsedForAnotherUser"
            credentialIds(enrollment).size >= 5 -> "TooManyCredentials"
            else -> null
        }
        if (error != null) return@on json(400, wrap("error" to error))
        enrollment.getAsJsonArray("credentials").add(wrap("credentialId" to id, "friendlyName" to c.body.get("friendlyName")))
        status(200)
    }
    on("DELETE", "/v0/oob/symantec/credential/{id}") { c ->
        val credentials = symantec(c.u)?.getAsJsonArray("credentials") ?: return@on status(404)
        val i = credentials.indexOfFirst { it.asJsonObject.get("credentialId").asString == c.p("id") }
        if (i < 0) status(404) else { credentials.remove(i); status(200) }
    }
}
