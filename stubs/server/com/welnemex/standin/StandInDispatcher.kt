/*
 * A stand-in for the bank's API (its server can't be had here): okhttp MockWebServer's Dispatcher
 * answering the paths the app's services call from StandInState and the request. GET reads,
 * POST creates with a new id, PUT/PATCH change, DELETE removes; sign-in checks the credentials and
 * the two-factor code, later calls must carry the token it issued, tasks are polled to their end,
 * transfers and payments move balances.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welnemex.standin.StandInState.Companion.event
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class StandInDispatcher(val state: StandInState) : Dispatcher() {

    /** One call: the matched path's placeholders, the query, the body and the signed-in user. */
    class Call(val request: RecordedRequest, val params: Map<String, String>, val userId: String?) {
        val u: String get() = params["u"] ?: userId!!
        fun p(name: String) = params.getValue(name)
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        val body: JsonObject by lazy {
            val text = request.body.clone().readUtf8()
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("items", it) } }
        }
        val bodyElement: JsonElement by lazy { JsonParser.parseString(request.body.clone().readUtf8().ifBlank { "null" }) }
    }

    private class Route(val method: String, pattern: String, val signedIn: Boolean, val handle: (Call) -> MockResponse) {
        val parts = pattern.trim('/').split('/')
        fun match(path: List<String>): Map<String, String>? {
            if (path.size != parts.size) return null
            val params = HashMap<String, String>()
            for (i in parts.indices) {
                val part = parts[i]
                if (part.startsWith("{")) params[part.trim('{', '}')] = path[i] else if (part != path[i]) return null
            }
            return params
        }
    }

    private val routes = mutableListOf<Route>()

    internal fun on(method: String, pattern: String, signedIn: Boolean = true, handle: (Call) -> MockResponse) {
        routes += Route(method, pattern, signedIn, handle)
    }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) {
        val path = (request.requestUrl?.encodedPath ?: "/").split('/').filter { it.isNotEmpty() }
        val candidates = routes.filter { it.method == request.method }
        // Literal parts win over placeholders (e.g. /devices/v2/single before /devices/v2/{id}).
        val matched = candidates.mapNotNull { r -> r.match(path)?.let { r to it } }
            .minByOrNull { (r, _) -> r.parts.count { it.startsWith("{") } }
            ?: return status(404)
        val (route, params) = matched
        val session = request.getHeader("Authorization")?.let { state.sessions[it] }
        if (route.signedIn) {
            if (session == null || !session.complete) return status(401)
            val u = params["u"]
            if (u != null && u != session.userId) return status(403)
            refusal(request, session.userId)?.let { return it } // a refusal set for the user: StandInRefusalRoutes.kt
        }
        return try {
            route.handle(Call(request, params, session?.userId)).also { (state as Object).notifyAll() }
        } catch (e: NoSuchElementException) {
            status(404)
        } catch (e: RuntimeException) {
            json(400, JsonObject().apply { addProperty("message", e.toString()) })
        }
    }

    // ---- responses

    internal fun status(code: Int) = MockResponse().setResponseCode(code)

    internal fun json(code: Int, body: JsonElement) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    internal fun ok(body: JsonElement) = json(200, body)

    internal fun wrap(vararg fields: Pair<String, Any?>) = JsonObject().apply { fields.forEach { (k, v) -> add(k, StandInState.toJson(v)) } }

    internal fun taskId(id: String) = ok(wrap("taskId" to id))

    /** A 403 with the numeric errorCode the app reads (ForbiddenResponseBody: 0 bad credentials, 22 locked). */
    internal fun forbidden(errorCode: Int) = json(403, wrap("errorCode" to errorCode))

    internal fun Call.item(name: String, id: String, idKey: String = "id") = state.find(u, name, id, idKey) ?: throw NoSuchElementException(id)

    internal fun JsonObject.merge(changes: JsonObject): JsonObject = apply {
        changes.entrySet().forEach { (k, v) -> if (k != "id") add(k, v) }
    }

    internal fun now() = Instant.now().toString()

    internal fun nowMillis() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

    /** A 200 carrying [bytes] as [contentType] (an image, an attachment). */
    internal fun binary(contentType: String, bytes: ByteString) = status(200).setHeader("Content-Type", contentType).setBody(Buffer().write(bytes))

    /** The session of the call's token, complete or not (for routes reached half signed-in, which check it themselves). */
    internal fun session(c: Call) = c.request.getHeader("Authorization")?.let { state.sessions[it] }

    /** A new item (a copy of [body] with a new id) in the user's collection [name]. */
    internal fun created(c: Call, name: String, body: JsonObject, idPrefix: String): JsonObject {
        val item = body.deepCopy().apply { addProperty("id", state.newId(idPrefix)) }
        state.collection(c.u, name).add(item)
        return item
    }

    init {
        institutionRoutes()
        signInRoutes()
        twoFactorRoutes()
        syncRoutes()
        accountRoutes()
        transferRoutes()
        paymentRoutes()
        otherRoutes()
        conversationsRoutes()
        zelleRoutes()
        enrollmentRoutes()
        smallBusinessRoutes()
        externalAccountRoutes()
        depositRoutes()
        conversationsSocketRoutes()
    }

    // ---- institution and configuration (before sign-in)

    private fun institutionRoutes() {
        on("GET", "/institutions/{i}", signedIn = false) { c -> institution(c.p("i")) }
        on("GET", "/users/{u}/institutions/{i}") { c -> institution(c.p("i")) }
        on("GET", "/institutions/{i}/app", signedIn = false) { ok(state.institutionApp) }
        on("GET", "/institutions", signedIn = false) { c ->
            val all = JsonArray().apply {
                add(wrap("id" to state.institution.get("id"), "name" to state.institution.get("name"),
                    "routingNumber" to state.institution.get("routingNumber")))
                addAll(state.otherInstitutions)
            }.map { it.asJsonObject }
            val routing = c.query("routingNumber")
            val q = c.query("q")
            val found = when {
                routing != null -> all.filter { it.get("routingNumber")?.asString == routing }
                q != null -> all.filter { it.get("name").asString.contains(q, ignoreCase = true) }
                else -> all
            }
            if (routing != null) {
                found.firstOrNull()?.let { ok(wrap("name" to it.get("name"), "institutionName" to it.get("name"))) } ?: status(404)
            } else ok(wrap("institutions" to JsonArray().apply { found.forEach { add(it) } }))
        }
        // InstitutionLocationResult: the branches and ATMs within `radius` miles of lat/long.
        on("GET", "/institutions/{i}/locations", signedIn = false) { c ->
            val lat = c.query("lat")?.toDouble() ?: return@on status(400)
            val long = c.query("long")?.toDouble() ?: return@on status(400)
            val radius = c.query("radius")?.toDouble() ?: return@on status(400)
            val near = (state.institution.getAsJsonArray("locations") ?: JsonArray()).map { it.asJsonObject }
                .filter { milesBetween(lat, long, it.get("lat").asDouble, it.get("long").asDouble) <= radius }
            fun ofType(type: String) = JsonArray().apply { near.filter { it.get("type").asString == type }.forEach { add(it) } }
            ok(wrap("branches" to ofType("branch"), "atms" to ofType("atm")))
        }
        on("GET", "/password/rules", signedIn = false) { passwordRulesBody() }
        on("GET", "/recovery/password/rules", signedIn = false) { passwordRulesBody() }
        on("GET", "/login/password/rules", signedIn = false) { passwordRulesBody() }
        on("GET", "/login/username/rules", signedIn = false) { usernameRulesBody() }
        on("GET", "/enrollment/credentials/rules", signedIn = false) { credentialsRulesBody() }
    }

    /** The great-circle distance in miles. */
    private fun milesBetween(lat1: Double, long1: Double, lat2: Double, long2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLong = Math.toRadians(long2 - long1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLong / 2).let { it * it }
        return 2 * 3958.8 * Math.asin(Math.sqrt(a))
    }

    private fun institution(id: String): MockResponse =
        if (state.institution.get("id").asString == id) ok(state.institution)
            .setHeader("ETag", "\"${state.institution.hashCode()}\"") else status(404)

    // ---- sign-in

    private fun signInRoutes() {
        on("POST", "/v0/login", signedIn = false) { c ->
            val user = state.userByUsername(c.body.get("username")?.asString ?: "")
            when {
                c.body.get("institutionId")?.asString != state.institution.get("id").asString -> forbidden(0)
                user == null || user.get("password").asString != c.body.get("password")?.asString -> status(401)
                user.get("locked")?.asBoolean == true -> forbidden(22)
                else -> loginResult(user, c.body.get("deviceId")?.asString)
            }
        }
        on("POST", "/login/questions/verify", signedIn = false) { c ->
            val session = session(c) ?: return@on status(401)
            val user = state.users.getValue(session.userId)
            val expected = user.getAsJsonArray("securityQuestions")?.map { it.asJsonObject } ?: return@on status(400)
            val answers = c.body.getAsJsonArray("answers")?.map { it.asJsonObject } ?: emptyList()
            val right = expected.all { q -> answers.any { a -> a.get("question")?.asString == q.get("question").asString && a.get("answer")?.asString.equals(q.get("answer").asString, ignoreCase = true) } }
            if (right) loginResult(user, null, questionsAnswered = true) else status(401)
        }
        // One of the channels offered with MUST_CHOOSE_OOB_CHANNEL (NetworkChannelSelection): the code that the code screen
        // then asks for goes there (one code).
        on("POST", "/login/oob/channel", signedIn = false) { c ->
            val session = session(c) ?: return@on status(401)
            val options = state.users.getValue(session.userId).getAsJsonObject("twoFactor")?.getAsJsonArray("loginOptions")?.map { it.asJsonObject } ?: emptyList()
            val chosen = options.firstOrNull { it.get("loginOptionType").asString == c.body.get("channel")?.asString && it.get("details").asString == c.body.get("details")?.asString }
                ?: return@on status(400)
            state.chosenChannels[session.userId] = chosen.get("loginOptionType").asString
            json(202, wrap("challengeType" to "MUST_VERIFY_OOB_CODE"))
        }
        on("PUT", "/login/password/validate", signedIn = false) { c -> validatePassword(newPassword(c)) }
        on("PUT", "/password/validate", signedIn = false) { c -> validatePassword(newPassword(c)) }
        on("PUT", "/recovery/password/validate", signedIn = false) { c -> validatePassword(newPassword(c)) }
        on("POST", "/v0/login/change/password", signedIn = false) { c ->
            val session = session(c) ?: return@on status(401)
            val password = newPassword(c)
            val user = state.users.getValue(session.userId)
            val oldPasswordInvalid = c.body.get("oldPassword")?.asString?.let { it != user.get("password").asString } ?: false
            if (oldPasswordInvalid || violatedRules(password).size() > 0) return@on passwordRefused(oldPasswordInvalid, password)
            user.addProperty("password", password)
            user.remove("mustChangePassword")
            loginResult(user, null)
        }
        on("PUT", "/users/password") { c ->
            state.users.getValue(c.u).apply { addProperty("password", newPassword(c)); remove("refusedWith") }; status(204)
        }
        on("POST", "/password") { c ->
            val user = state.users.getValue(c.u)
            val current = c.body.get("currentPassword")?.asString ?: c.body.get("oldPassword")?.asString
            val next = newPassword(c)
            val oldPasswordInvalid = current != null && current != user.get("password").asString
            if (oldPasswordInvalid || violatedRules(next).size() > 0) passwordRefused(oldPasswordInvalid, next)
            else { user.addProperty("password", next); user.remove("refusedWith"); status(204) }
        }
    }

    internal fun newPassword(c: Call) = (c.body.get("newPassword") ?: c.body.get("password"))?.asString ?: ""

    /** The seed's password rules (minLength, maxLength, requiresDigit), each with the text the app shows, and whether [password] keeps it. */
    internal fun passwordRules(password: String?): List<Pair<String, Boolean>> {
        val rules = state.rules.getAsJsonObject("password") ?: JsonObject()
        return listOfNotNull(
            rules.get("minLength")?.asInt?.let { "At least $it characters" to (password != null && password.length >= it) },
            rules.get("maxLength")?.asInt?.let { "At most $it characters" to (password != null && password.length <= it) },
            ("At least one number" to (password != null && password.any(Char::isDigit))).takeIf { rules.get("requiresDigit")?.asBoolean == true },
        )
    }

    /** GET .../password/rules: {"rules": [text, ...]} (GetPasswordRulesApiResult). */
    internal fun passwordRulesBody() = ok(wrap("rules" to JsonArray().apply { passwordRules(null).forEach { add(it.first) } }))

    internal fun violatedRules(password: String) = JsonArray().apply { passwordRules(password).filterNot { it.second }.forEach { add(it.first) } }

    /** 204 when [password] keeps every rule, else 400 {"type": "InvalidPassword", "violatedRules": [...]} (ValidatePasswordErrorResult; recovery's reads the type). */
    internal fun validatePassword(password: String): MockResponse =
        violatedRules(password).let { if (it.size() == 0) status(204) else json(400, wrap("type" to "InvalidPassword", "violatedRules" to it)) }

    /** 400 of a password change (UpdatePasswordErrorResult). */
    internal fun passwordRefused(oldPasswordInvalid: Boolean, password: String) =
        json(400, wrap("oldPasswordInvalid" to oldPasswordInvalid, "violatedRules" to violatedRules(password)))

    /** After the password: the challenges the user still owes, else the signed-in answer. */
    internal fun loginResult(user: JsonObject, deviceId: String?, questionsAnswered: Boolean = false): MockResponse {
        val userId = user.getAsJsonObject("profile").get("id").asString
        val trusted = user.getAsJsonArray("trustedDevices")?.any { it.asString == deviceId } == true
        val twoFactor = user.getAsJsonObject("twoFactor")
        val challenge = when {
            user.get("mustChangeUsername")?.asBoolean == true -> "MUST_CHANGE_USERNAME"
            user.get("mustChangePassword")?.asBoolean == true -> "MUST_CHANGE_PASSWORD"
            user.getAsJsonArray("securityQuestions")?.size() ?: 0 > 0 && !trusted && !questionsAnswered -> "MUST_ANSWER_EXISTING_QUESTIONS"
            twoFactor?.get("required")?.asBoolean != true || trusted -> null
            // No method enrolled yet: one is set up first; channels the bank holds on file are offered to choose from.
            twoFactor.getAsJsonObject("enrollments").getAsJsonArray("enrolledAuthMethods").size() == 0 -> "MUST_SETUP_PHONE_FOR_2FA"
            twoFactor.getAsJsonArray("loginOptions")?.size() ?: 0 > 0 -> "MUST_CHOOSE_OOB_CHANNEL"
            else -> "MUST_VERIFY_OOB_CODE"
        } ?: return signedIn(user)
        val token = state.issueToken(userId, complete = false)
        val body = wrap("challengeType" to challenge)
        if (challenge == "MUST_ANSWER_EXISTING_QUESTIONS") {
            body.add("questions", JsonArray().apply { user.getAsJsonArray("securityQuestions").forEach { add(it.asJsonObject.get("question")) } })
        }
        if (challenge == "MUST_CHOOSE_OOB_CHANNEL") body.add("options", twoFactor!!.getAsJsonArray("loginOptions"))
        return json(202, body).setHeader("Authorization", token)
    }

    /** 200: the user's fields, the TOTP configuration, the institution and a sync task, with the token in Authorization. */
    internal fun signedIn(user: JsonObject): MockResponse {
        val profile = user.getAsJsonObject("profile")
        val userId = profile.get("id").asString
        val body = profile.deepCopy()
        user.getAsJsonObject("totp").entrySet().forEach { (k, v) -> body.add(k, v) }
        body.addProperty("institutionId", state.institution.get("id").asString)
        body.addProperty("taskId", state.newTask(userId, event("TaskEnded")))
        return ok(body).setHeader("Authorization", state.issueToken(userId, complete = true))
    }

    // ---- two-factor (v0/oob)

    private fun twoFactorRoutes() {
        // Reached both half signed-in (sign-in) and signed in (settings): these check the token themselves.
        fun twoFactor(userId: String) = state.users.getValue(userId).getAsJsonObject("twoFactor")
        on("GET", "/v0/oob/enrollments", signedIn = false) { c ->
            val s = session(c) ?: return@on status(401)
            ok(twoFactor(s.userId).getAsJsonObject("enrollments"))
        }
        on("POST", "/v0/oob/send/{method}/{enrollmentId}", signedIn = false) { c ->
            val s = session(c) ?: return@on status(401)
            sendCode(s.userId, state.chosenChannels.remove(s.userId) ?: c.p("method"))
            status(200)
        }
        on("PUT", "/v0/oob/verify/{method}", signedIn = false) { c ->
            val s = session(c) ?: return@on status(401)
            val answer = c.body.get("answer")?.asString
            val fixed = twoFactor(s.userId).get("authenticatorCode")?.takeIf { !it.isJsonNull }?.asString
            val fromApp = c.p("method") == "totp" && answer != null && authenticatorCodeMatches(s.userId, answer)
            if (answer == null || (answer != state.sentCodes[s.userId] && answer != fixed && !fromApp)) return@on status(400)
            state.sentCodes.remove(s.userId)
            verifiedInFlow(c)?.let { return@on it }
            s.complete = true
            ok(verifiedSignIn(state.users.getValue(s.userId))).setHeader("Authorization", state.issueToken(s.userId, complete = true))
        }
        on("POST", "/v0/oob/enrollments/{method}", signedIn = false) { c ->
            val s = session(c) ?: return@on status(401)
            val enrollments = twoFactor(s.userId).getAsJsonObject("enrollments")
            val id = state.newId("enrollment")
            enrollments.getAsJsonArray("enrolledAuthMethods").add(c.body.deepCopy().apply {
                addProperty("enrollmentId", id); addProperty("authMethod", c.p("method")); addProperty("createdOn", now())
            })
            json(202, wrap("id" to id, "enrollmentId" to id))
        }
        on("PUT", "/v0/oob/enrollments") { c ->
            val enrollments = twoFactor(c.u).getAsJsonObject("enrollments")
            c.body.entrySet().forEach { (k, v) -> enrollments.add(k, v) }
            status(200)
        }
        on("DELETE", "/v0/oob/enrollments/{method}/{enrollmentId}") { c ->
            val list = twoFactor(c.u).getAsJsonObject("enrollments").getAsJsonArray("enrolledAuthMethods")
            val i = list.indexOfFirst { it.asJsonObject.get("enrollmentId")?.asString == c.p("enrollmentId") }
            if (i < 0) status(404) else { list.remove(i); status(204) }
        }
        on("DELETE", "/v0/oob/enrollments/{method}") { c ->
            val list = twoFactor(c.u).getAsJsonObject("enrollments").getAsJsonArray("enrolledAuthMethods")
            list.filter { it.asJsonObject.get("authMethod")?.asString == c.p("method") }.forEach { list.remove(it) }
            status(204)
        }
    }

    // ---- sync and tasks

    private fun syncRoutes() {
        on("PUT", "/v0/users/{u}/sync") { c -> taskId(state.newTask(c.u, *linkedInstitutionChecks(c.u), event("TaskEnded"))) } // StandInLinkedInstitutionRoutes.kt
        on("GET", "/users/{u}/tasks/{t}") { c ->
            val task = state.tasks[c.p("t")]?.takeIf { it.userId == c.u } ?: return@on status(404)
            val since = c.query("sinceVersion")?.toIntOrNull() ?: 0
            // A long poll: with nothing new for a task still running, waits (a second at most) for the next change.
            if (task.events.size <= since && task.events.lastOrNull()?.get("type")?.asString != "TaskEnded") (state as Object).wait(1000)
            val events = JsonArray().apply { task.events.drop(since).forEach { add(it) } }
            ok(wrap("version" to task.events.size, "events" to events))
        }
        on("PUT", "/users/{u}/tasks/{t}") { c ->
            val task = state.tasks[c.p("t")]?.takeIf { it.userId == c.u } ?: return@on status(404)
            billPayLinkAnswer(c, task)?.let { return@on it } // a bill-pay link's answers: StandInBillPayLinkRoutes.kt
            institutionLinkAnswer(c, task)?.let { return@on it } // another institution's link's answers or option: StandInExternalAccountRoutes.kt
            linkedInstitutionAnswer(c)?.let { return@on it } // a linked login's new credentials or dismissal: StandInLinkedInstitutionRoutes.kt
            task.events += interactiveTransferAnswer(c) ?: taskAnswer(c.u, c.body) // StandInInteractiveTransferRoutes.kt
            status(204)
        }
        on("GET", "/users/{u}") { c -> ok(state.users.getValue(c.u).getAsJsonObject("profile")).setHeader("ETag", "\"${now()}\"") }
        // The user's opaque profile-link id, made on first ask and kept.
        on("GET", "/node/profile-link/{u}") { c ->
            val user = state.users.getValue(c.u)
            if (!user.has("encryptedUserId")) user.addProperty("encryptedUserId", java.util.UUID.randomUUID().toString())
            ok(wrap("encryptedUserId" to user.get("encryptedUserId")))
        }
        on("PUT", "/users/{u}") { c -> state.users.getValue(c.u).getAsJsonObject("profile").merge(c.body); status(204) }
        on("PATCH", "/users/{u}") { c ->
            // UpdatePreferredNameUseCase: a 400 MissingOrMalformedJsonResponseBody for a name of other than letters, spaces, - ' .
            val name = c.body.get("preferredName")?.takeUnless { it.isJsonNull }?.asString
            if (name != null && !name.all { it.isLetter() || it in " -'." }) return@on json(400, wrap("errorCode" to "DisallowedCharacters"))
            state.users.getValue(c.u).getAsJsonObject("profile").merge(c.body); status(204)
        }
        on("GET", "/users/{u}/preferences/mobile") { c -> ok(state.users.getValue(c.u).getAsJsonObject("preferences")) }
        on("PUT", "/users/{u}/preferences/mobile") { c -> state.users.getValue(c.u).add("preferences", c.body); status(204) }
        on("PUT", "/users/{u}/address") { c -> updateAddress(c) }
        on("PUT", "/users/{u}/email") { c ->
            if (c.body.get("email")?.asString?.contains('@') != true) return@on status(400)
            state.users.getValue(c.u).getAsJsonObject("profile").add("email", c.body.get("email")); status(204)
        }
        on("GET", "/users/{u}/phones") { c -> ok(state.collection(c.u, "phones")) }
        on("PUT", "/users/{u}/phones") { c ->
            // NetworkUserPhoneNumber list; the first is the profile's phoneNumber (UpdateUserPhoneNumbersUseCase keeps it so).
            val phones = c.bodyElement.asJsonArray
            if (phones.any { it.asJsonObject.get("phoneNumber")?.asString?.filter(Char::isDigit)?.length != 10 }) return@on status(400)
            state.users.getValue(c.u).add("phones", phones)
            phones.firstOrNull()?.let { state.users.getValue(c.u).getAsJsonObject("profile").add("phoneNumber", it.asJsonObject.get("phoneNumber")) }
            status(204)
        }
        on("POST", "/users/{u}/eulas/{eulaId}") { c ->
            state.users.getValue(c.u).getAsJsonObject("profile").add("lastEulaAcceptance", wrap("eulaId" to c.p("eulaId"), "date" to now())); status(201)
        }
        on("GET", "/v1/users/{u}/dashboard") { c -> ok(state.users.getValue(c.u).getAsJsonObject("dashboard")) }
        on("PUT", "/v0/users/{u}/dashboard/configuration") { c -> state.users.getValue(c.u).getAsJsonObject("dashboard").add("configuration", c.body); status(204) }
        on("GET", "/a/conversations/api/consumer/settings") { ok(state.conversationsAbilities) }
        on("PUT", "/users/{u}/devices/v2") { c -> registerDevice(c) }
        on("GET", "/users/{u}/devices/v2") { c -> deviceRegistrations(c) }
        // A removed registration signs its device out.
        on("DELETE", "/users/{u}/devices/v2/{id}") { c ->
            val registration = c.item("devices", c.p("id"), "jwtDeviceRegistrationId")
            registration.get("jwt")?.let { state.sessions.remove(it.asString) }
            state.remove(c.u, "devices", c.p("id"), "jwtDeviceRegistrationId"); status(204)
        }
        on("DELETE", "/users/{u}/devices/v2/single") { c ->
            removeRegistration(c.u, c.request.getHeader("Authorization"))
            state.sessions.remove(c.request.getHeader("Authorization")); status(204)
        }
        on("PUT", "/v1/users/{u}/notifications/registration") { c ->
            // SyncDeviceAndRegistrationUseCase takes only a 202.
            if (c.body.get("pushRegistrationId")?.asString.isNullOrBlank()) return@on status(400)
            state.users.getValue(c.u).add("pushRegistration", c.body); status(202)
        }
        documentRoutes()
        profilePhotoRoutes()
    }

    /** DocumentApi's reads: each answer wraps the seed's part in the key its *ResultDeserializer reads. */
    private fun documentRoutes() {
        fun documentSettings(c: Call) = state.users.getValue(c.u).getAsJsonObject("documentSettings") ?: throw NoSuchElementException("documentSettings")
        on("GET", "/users/{u}/documents/settings/institution") { ok(wrap("settings" to (state.institution.getAsJsonObject("documentSettings") ?: return@on status(404)))) }
        on("GET", "/users/{u}/documents/settings/all-accounts") { c -> ok(wrap("settings" to documentSettings(c).get("allAccounts"))) }
        on("GET", "/users/{u}/documents/settings/per-account") { c -> ok(wrap("settings" to (documentSettings(c).get("perAccount") ?: JsonArray()))) }
        on("GET", "/users/{u}/documents/disclosures/current") { ok(wrap("disclosure" to state.institution.get("documentDisclosure"))) }
        on("GET", "/users/{u}/documents/disclosures/acceptance") { c -> ok(wrap("disclosureAcceptance" to documentSettings(c).get("disclosureAcceptance"))) }
    }

    /**
     * PUT node/profile-photo/{u} (KtorUserProfileNetworkService: a multipart form with one PNG part, 200 is success) keeps
     * the image; node/public-profile-photo/{encryptedUserId} (UserProfileUtil's image URL) serves it, and a 404 when the
     * user has none, which the image loader takes as no photo (the placeholder stays).
     */
    private fun profilePhotoRoutes() {
        on("PUT", "/node/profile-photo/{u}") { c ->
            val boundary = c.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            val form = c.request.body.clone().readByteString()
            val start = form.indexOf("\r\n\r\n".encodeUtf8()).takeIf { it >= 0 }?.plus(4) ?: return@on status(400)
            val end = boundary?.takeIf { it.isNotEmpty() }?.let { form.indexOf("\r\n--$it".encodeUtf8(), start) }?.takeIf { it >= 0 } ?: form.size
            state.users.getValue(c.u).addProperty("profilePhoto", form.substring(start, end).base64())
            status(200)
        }
        on("GET", "/node/public-profile-photo/{e}", signedIn = false) { c ->
            val photo = state.users.values.firstOrNull { it.get("encryptedUserId")?.asString == c.p("e") }?.get("profilePhoto")?.asString
                ?: return@on status(404)
            binary("image/png", photo.decodeBase64()!!)
        }
    }

    /** An answer PUT into a task (a login option, a transfer step) is taken, and the task ends. */
    private fun taskAnswer(userId: String, body: JsonObject): List<JsonObject> = listOf(event("TaskEnded"))

    // ---- accounts and transactions

    private fun accountRoutes() {
        on("GET", "/users/{u}/accounts") { c ->
            ok(wrap("accounts" to state.collection(c.u, "accounts"), "inactivatedAccountIds" to JsonArray())).setHeader("ETag", "\"${now()}\"")
        }
        on("PUT", "/users/{u}/accounts/{a}") { c -> c.item("accounts", c.p("a")).merge(c.body.deepCopy().apply { remove("accountId") }); status(204) }
        on("PUT", "/users/{u}/accounts") { c ->
            val updates = c.bodyElement.asJsonArray
            // All or none: an unknown account fails the whole order (404) before any changes.
            val accounts = updates.map { u -> val o = u.asJsonObject; c.item("accounts", (o.get("id") ?: o.get("accountId")).asString) to o }
            accounts.forEach { (account, o) -> account.merge(o.deepCopy().apply { remove("accountId") }) }
            status(204)
        }
        on("PUT", "/users/{u}/accounts/{a}/name") { c ->
            // RenameAccountSuccessResponse; a blank name is refused.
            val account = c.item("accounts", c.p("a"))
            val name = c.body.get("name")?.asString?.trim()?.takeIf { it.isNotEmpty() } ?: return@on status(400)
            account.addProperty("name", name)
            ok(wrap("newAccountName" to name))
        }
        on("GET", "/users/{u}/accounts/{a}/number") { c ->
            val account = c.item("accounts", c.p("a"))
            ok(wrap("number" to (account.get("fullNumber") ?: account.get("numbers")).asString))
        }
        on("GET", "/users/{u}/accounts/entitlements") { c -> ok(wrap("entitlements" to state.collection(c.u, "entitlements"))) }
        on("GET", "/users/{u}/accounts/transfer-only") { c -> ok(state.collection(c.u, "transferOnlyAccounts")) }
        on("GET", "/users/{u}/transactions") { c ->
            // updatedSince: epoch milliseconds (SyncApi.getTransactions); still-pending transactions are sent every time.
            val since = c.query("updatedSince")?.toLong()
            val all = state.collection(c.u, "transactions")
            val pending = setOf("InstitutionPending", "WelnemexPending")
            val list = if (since == null) all else JsonArray().apply { all.filter { it.asJsonObject.get("pendingStatus")?.asString in pending || Instant.parse((it.asJsonObject.get("updated") ?: it.asJsonObject.get("date")).asString).toEpochMilli() >= since }.forEach { add(it) } }
            ok(wrap("transactions" to list, "inactivatedTransactionIds" to JsonArray())).setHeader("ETag", "\"${now()}\"")
        }
        on("GET", "/users/{u}/accounts/{a}/transactions") { c ->
            val since = c.query("since"); val until = c.query("until")
            val list = JsonArray().apply {
                state.collection(c.u, "transactions").map { it.asJsonObject }
                    .filter { it.get("accountId").asString == c.p("a") }
                    .filter { t -> val d = Instant.parse(t.get("date").asString); (since == null || d >= Instant.parse(since)) && (until == null || d <= Instant.parse(until)) }
                    .forEach { add(it) }
            }
            ok(wrap("transactions" to list, "inactivatedTransactionIds" to JsonArray()))
        }
        on("GET", "/v0/users/{u}/accounts/{a}/transactions") { c ->
            val offset = c.query("offset")?.toIntOrNull() ?: 0
            val limit = c.query("limit")?.toIntOrNull() ?: 50
            val list = JsonArray().apply {
                state.collection(c.u, "transactions").map { it.asJsonObject }
                    .filter { it.get("accountId").asString == c.p("a") }
                    .sortedByDescending { it.get("date").asString }
                    .drop(offset).take(limit).forEach { add(it) }
            }
            ok(wrap("transactions" to list))
        }
        on("PUT", "/users/{u}/accounts/{a}/transactions/{t}") { c -> editTransaction(c) }
        on("GET", "/users/{u}/accounts/{a}/check-image/transaction/{t}") { c -> transactionCheckImages(c) } // StandInCheckImageRoutes.kt
        on("GET", "/users/{u}/accounts/{a}/rewards") { c -> c.item("accounts", c.p("a")).getAsJsonObject("rewards")?.let { ok(it) } ?: status(404) }
        on("GET", "/users/{u}/deposits") { c -> ok(wrap("deposits" to state.collection(c.u, "deposits"), "taskId" to state.newTask(c.u, event("TaskEnded")))) }
        settingsMoreRoutes()
        checkImageRoutes() // check and message images (StandInCheckImageRoutes.kt)
    }

    // ---- transfers (scheduled and immediate), member transfers

    private fun transferRoutes() {
        on("GET", "/users/{u}/transfers") { c -> ok(wrap("transfers" to state.collection(c.u, "transfers"), "taskId" to state.newTask(c.u, event("TaskEnded")))) }
        // SyncTransferAccounts: the scheduled-transfer accounts come in the task (ScheduledTransferAccountsRetrievalSuccessful).
        on("GET", "/users/{u}/transfers/accounts") { c ->
            taskId(state.newTask(c.u, event("ScheduledTransferAccountsRetrievalSuccessful", "transferAccounts" to linkedTransferAccounts(c.u)), event("TaskEnded")))
        }
        on("POST", "/users/{u}/transfers") { c ->
            // An empty body starts an interactive transfer (AggTransferApi): the task offers the accounts money may leave and waits for the answers.
            if (c.body.size() == 0) return@on taskId(state.newTask(c.u, event("AvailableFromTransferAccounts", "transferAccounts" to
                JsonArray().apply { accounts(c.u).filter { it.get("canTransferFrom").asBoolean }.forEach { add(transferAccount(it)) } })))
            val from = c.body.get("fromTransferAccountId")?.takeIf { !it.isJsonNull }?.asString
            val to = c.body.get("toTransferAccountId")?.takeIf { !it.isJsonNull }?.asString
            val amount = c.body.get("amount")?.asString?.let(::BigDecimal)
            val startsNow = c.body.str("startDate")?.let { isFuture(it) } != true
            val events = when {
                from == null || to == null || amount == null -> listOf(event("ScheduledTransferGenericError", "title" to "Transfer incomplete", "message" to "Missing account or amount"))
                from == to -> listOf(event("ScheduledTransferAccountsCannotBeEqual"))
                amount.signum() <= 0 -> listOf(event("ScheduledTransferInvalidAmount"))
                state.find(c.u, "accounts", from)?.get("canTransferFrom")?.asBoolean != true -> listOf(event("InvalidFromAccount"))
                state.find(c.u, "accounts", to) == null -> listOf(event("InvalidToAccount"))
                startsNow && amount > spendable(state.find(c.u, "accounts", from)!!) ->
                    listOf(event("ScheduledTransferGenericError", "title" to "Insufficient funds", "message" to "The amount is more than the available balance."))
                else -> {
                    val transfer = c.body.deepCopy().apply {
                        addProperty("id", state.newId("transfer"))
                        addProperty("active", true); addProperty("readOnly", false); addProperty("canDelete", true)
                        if (get("startDate") == null || get("startDate").isJsonNull) addProperty("startDate", LocalDate.now().toString())
                        if (get("frequency") == null) add("frequency", JsonObject().apply { addProperty("unit", "Once") })
                    }
                    if (!isFuture(transfer.get("startDate").asString)) {
                        state.moveBalance(c.u, from, amount.negate()); state.moveBalance(c.u, to, amount)
                        if (transfer.getAsJsonObject("frequency").get("unit")?.asString == "Once") transfer.addProperty("active", false)
                    }
                    state.collection(c.u, "transfers").add(transfer)
                    listOf(event("ScheduledTransferCreationSuccessful", "transfer" to transfer))
                }
            }
            taskId(state.newTask(c.u, *(events + event("TaskEnded")).toTypedArray()))
        }
        on("PUT", "/users/{u}/transfers/{id}/v2") { c ->
            val transfer = state.find(c.u, "transfers", c.p("id"))
            val events = if (transfer == null) listOf(event("ScheduledTransferNotFound"))
            else listOf(event("ScheduledTransferUpdateSuccessful", "transfer" to transfer.merge(c.body)))
            taskId(state.newTask(c.u, *(events + event("TaskEnded")).toTypedArray()))
        }
        on("DELETE", "/users/{u}/transfers/{id}") { c ->
            val event = if (state.remove(c.u, "transfers", c.p("id"))) event("ScheduledTransferDeletionSuccessful") else event("ScheduledTransferNotFound")
            taskId(state.newTask(c.u, event, event("TaskEnded")))
        }
        on("GET", "/users/{u}/transfers/membertomember/accounts") { c -> ok(memberTransferAccounts(c.u)) }
        on("POST", "/users/{u}/transfers/membertomember") { c -> memberTransfer(c) } // StandInTransferRoutes.kt
        // External transfer accounts: StandInExternalAccountRoutes.kt.
    }

    private fun transferAccount(account: JsonObject) = wrap(
        "id" to account.get("id"), "name" to account.get("name"), "numbers" to account.get("numbers"),
        "balance" to account.get("balance"), "accountId" to account.get("id"), "transferAccountId" to account.get("id"))

    /** Whether a date (yyyy-MM-dd, or a time starting so) is after today. */
    private fun isFuture(date: String) = LocalDate.parse(date.take(10)).isAfter(LocalDate.now())

    // ---- bill pay: payees and payments

    private fun paymentRoutes() {
        payeeRoutes() // StandInTransferRoutes.kt
        on("POST", "/v0/users/{u}/billpay/fetch") { status(200) } // PayeeRetrofitApiService.billPayFetch: only 200 is success
        on("GET", "/users/{u}/configuration/billpay") { c -> ok(state.users.getValue(c.u).getAsJsonObject("billPayConfiguration")) }
        on("GET", "/v0/users/{u}/configuration/payments") { c -> ok(state.users.getValue(c.u).getAsJsonObject("paymentsConfiguration")) }
        on("GET", "/v0/users/{u}/payees/{id}/availableDeliveryOptions") { c -> ok(deliveryOptions(c.u, c.item("payees", c.p("id")))) }
        on("POST", "/v0/users/{u}/billpay/enrollment/eligible") { c -> billPayEnrollment(c.u) }
        on("GET", "/v0/users/{u}/payments") { c ->
            ok(wrap("payments" to state.collection(c.u, "payments"), "inactivatedPaymentIds" to JsonArray())).setHeader("ETag", "\"${now()}\"")
        }
        on("POST", "/v0/users/{u}/payment") { c -> payment(c, null) }
        on("PUT", "/v0/users/{u}/payments/{id}") { c -> payment(c, c.item("payments", c.p("id"))) }
        on("DELETE", "/v0/users/{u}/payments/{id}") { c ->
            val payment = c.item("payments", c.p("id"))
            if (payment.get("status").asString != "Scheduled") return@on billPayError(403, "PaymentNotCancelable", "This payment has already been sent.")
            state.remove(c.u, "payments", c.p("id")); status(204)
        }
    }

    /** Creates or changes a payment; a single one dated today or earlier is paid at once from its account, a series stays scheduled. */
    private fun payment(c: Call, existing: JsonObject?): MockResponse {
        val payeeId = c.body.get("payeeId").asString
        val fromId = c.body.get("payableFromAccountId").asString
        val amount = BigDecimal(c.body.get("amount").asString)
        // Refusals as PaymentService reads them: 400 NetworkBillPayError by type, 409 a duplicate not allowed.
        if (state.find(c.u, "payees", payeeId) == null) return billPayError(400, "InvalidPayee", "This payee no longer exists.")
        val from = state.find(c.u, "accounts", fromId)?.takeIf { it.get("canCreatePayments").asBoolean }
            ?: return billPayError(400, "InvalidAccount", "Bills can't be paid from this account.")
        if (amount.signum() <= 0) return billPayError(400, "InvalidAmount", "The amount must be more than zero.")
        if (existing != null && existing.get("status").asString != "Scheduled") return billPayError(400, "PaymentNotEditable", "This payment has already been sent.")
        val date = c.body.getAsJsonObject("schedule")?.get("startDate")?.asString ?: LocalDate.now().toString()
        val due = !isFuture(date) && c.body.getAsJsonObject("schedule")?.get("frequency")?.asString.let { it == null || it == "Once" }
        if (due && amount > spendable(from)) return billPayError(400, "InvalidAmount", "The amount is more than the available balance.")
        if (existing == null && c.body.get("allowDuplicate")?.asBoolean != true && state.collection(c.u, "payments").map { it.asJsonObject }.any {
                it.get("payeeId").asString == payeeId && BigDecimal(it.get("amount").asString).compareTo(amount) == 0 && it.get("processDate").asString == date }) return status(409)
        val payment = (existing ?: JsonObject().apply { addProperty("id", state.newId("payment")) })
        c.body.entrySet().forEach { (k, v) -> if (k != "allowDuplicate" && k != "rushAddress") payment.add(k, v) }
        payment.addProperty("paymentMethod", state.find(c.u, "payees", payeeId)!!.get("paymentMethod")?.asString ?: "Electronic")
        payment.addProperty("status", if (due) "Processed" else "Scheduled")
        payment.getAsJsonObject("schedule")?.takeIf { it.get("frequency")?.asString.let { f -> f != null && f != "Once" } }
            ?.let { it.add("futurePayments", futurePayments(c.u, payment.get("id").asString, it, amount.toPlainString())) }
        val first = (payment.getAsJsonObject("schedule")?.get("futurePayments") as? JsonArray)?.firstOrNull()?.asJsonObject?.get("processDate")?.asString ?: date // a series is dated by the first payment it sends, not its start
        payment.addProperty("processDate", first)
        val rush = payment.getAsJsonObject("schedule")?.str("rushOption")
        payment.addProperty("estimatedArrival", arrival(c.u, LocalDate.parse(first.take(10)), rush))
        rushOption(c.u, rush)?.let { payment.add("fee", it.get("fee")) } // a rush payment's fee is its option's (as deliveryOptions offered it); a standard one has none
        if (due) state.moveBalance(c.u, fromId, amount.negate())
        if (existing == null) state.collection(c.u, "payments").add(payment)
        return ok(payment)
    }

    /** The day a payment sent on [date] arrives: its [rush] option's (billPayDelivery.rushOptions) days on, else billPayDelivery.standardDays business days on, counted as deliveryOptions' dates count them. */
    internal fun arrival(u: String, date: LocalDate, rush: String? = null) = (rushOption(u, rush)?.let { date.plusDays(it.get("days").asLong) }
        ?: businessDays(date, state.users.getValue(u).getAsJsonObject("billPayDelivery").get("standardDays").asInt + 1).last()).toString()

    /** The billPayDelivery.rushOptions entry named [rush], if any. */
    private fun rushOption(u: String, rush: String?) = state.users.getValue(u).getAsJsonObject("billPayDelivery").getAsJsonArray("rushOptions").map { it.asJsonObject }
        .firstOrNull { it.get("rushOption").asString == rush }

    /** A series' next three payments (fewer when its occurrences or end date stop it): every so many weeks from its start, or on its days of the month every so many months. */
    private fun futurePayments(u: String, id: String, schedule: JsonObject, amount: String): JsonArray {
        val start = LocalDate.parse(schedule.get("startDate").asString.take(10))
        fun field(k: String) = schedule.get(k)?.takeIf { !it.isJsonNull }
        val frequency = schedule.get("frequency").asString
        val weeks = mapOf("Weekly" to 1L, "EveryOtherWeek" to 2L, "Every4Weeks" to 4L)[frequency]
        val months = mapOf("EveryOtherMonth" to 2L, "Every3Months" to 3L, "Every6Months" to 6L, "Annual" to 12L)[frequency] ?: 1L
        val days = field("daysOfMonth")?.asJsonArray?.map { it.asInt }?.sorted() ?: listOf(start.dayOfMonth)
        val dates = if (weeks != null) generateSequence(start) { it.plusWeeks(weeks) }
            else generateSequence(start.withDayOfMonth(1)) { it.plusMonths(months) }.flatMap { m -> days.map { m.withDayOfMonth(minOf(it, m.lengthOfMonth())) } }.filter { !it.isBefore(start) }
        val end = field("expirationDate")?.asString?.let { LocalDate.parse(it.take(10)) }
        return dates.takeWhile { end == null || !it.isAfter(end) }.take(minOf(3, field("occurrences")?.asInt ?: 3)).fold(JsonArray()) { list, d ->
            list.apply { add(wrap("id" to "$id-$d", "status" to "Scheduled", "processDate" to d.toString(), "estimatedArrival" to arrival(u, d), "amount" to amount)) }
        }
    }

    // ---- cards, alerts, messages and the rest

    private fun otherRoutes() {
        otherMoreRoutes() // cards, travel notices, marking a message read (StandInCardRoutes.kt)
        on("GET", "/users/{u}/alert/inbox") { c -> ok(wrap("alerts" to state.collection(c.u, "alerts"))) }
        on("POST", "/users/{u}/alert/inbox/{id}/read") { c -> c.item("alerts", c.p("id"), "alertId").addProperty("read", true); status(204) }
        on("DELETE", "/users/{u}/alert/inbox/{id}") { c -> if (state.remove(c.u, "alerts", c.p("id"), "alertId")) status(204) else status(404) }
        on("GET", "/node/messages/{u}") { c -> ok(wrap("messages" to state.collection(c.u, "messages"))) }
        on("DELETE", "/users/{u}/messages/{id}") { c -> if (state.remove(c.u, "messages", c.p("id"))) status(204) else status(404) }
        // NetworkDepositAccountsResponse: the deposit accounts, and the user's deposit-type accounts not yet among them.
        on("GET", "/users/{u}/rdcAccounts") { c ->
            val rdc = state.collection(c.u, "rdcAccounts")
            val enrolled = rdc.map { it.asJsonObject.get("accountId")?.asString }.toSet()
            val enrollable = depositAccounts(c.u).filter { it.get("id").asString !in enrolled }.fold(JsonArray()) { ids, a -> ids.apply { add(a.get("id")) } }
            ok(wrap("rdcAccounts" to rdc, "enrollableAccountIds" to enrollable))
        }
        on("POST", "/users/{u}/rdcAccounts/{id}/deposits") { c ->
            // Multipart: the JSON part holds the amount; the deposit waits for review (Processing), so no balance moves yet.
            // Answered with a task (SubmitDepositUseCase): DepositAccepted, or DepositRejected past the deposit limits.
            val text = c.request.body.clone().readUtf8()
            val amount = Regex("\"amount\"\\s*:\\s*\"?([0-9.]+)").find(text)?.groupValues?.get(1) ?: return@on status(400)
            val deposit = wrap("id" to state.newId("deposit"), "rdcAccount" to c.item("rdcAccounts", c.p("id")).deepCopy(), "amount" to amount, "status" to "Processing", "errorMessage" to null, "createdAt" to now())
            val outcome = depositLimitExceeded(c.u, BigDecimal(amount))?.let { event("DepositRejected", "reason" to it) }
                ?: event("DepositAccepted", "deposit" to deposit).also { state.collection(c.u, "deposits").add(deposit) }
            taskId(state.newTask(c.u, outcome, event("TaskEnded")))
        }
    }

    // ---- conversations host (its REST base is a/conversations/api/)

    private fun conversationsRoutes() {
        val base = "/a/conversations/api/consumer"
        on("GET", "$base/conversations") { c -> ok(wrap("conversationOverviews" to state.collection(c.u, "conversations"))) } // ConversationOverviews
        on("GET", "$base/conversations/{id}") { c -> ok(c.item("conversations", c.p("id"))) }
        on("POST", "$base/archive/{id}") { c -> c.item("conversations", c.p("id")).addProperty("archived", true); status(201) }
        on("GET", "$base/institution/details") { ok(state.institution.getAsJsonObject("conversationsDetails") ?: JsonObject()) }
        on("GET", "$base/enterprise-users/{id}") { c ->
            state.institution.getAsJsonArray("agents")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asString == c.p("id") }?.let { ok(it) } ?: status(404)
        }
    }
}

/** The string under [key], or null where it is absent or JSON null. */
internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
