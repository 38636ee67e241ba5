/*
 * A stand-in for the bank's API (its server can't be had here): routes of StandInDispatcher (see its header).
 * These serve the conversations host's WebSocket (a/conversations/api/consumer/websocket) and its attachments.
 * The socket's upgrade request carries the user's token in Authorization, checked against the sessions like
 * every signed-in call. Each command the app sends ({"command": {"com.welnemex.conversations.api.<Type>": {...}}})
 * is kept in the user's "conversations" (as conversationsRoutes serves them) and answered with events
 * ({"event": {"<type>": {...}}}): a message or noun is stored and echoed (a conversation not seen before is
 * opened under the id the app gave it, else a new one); a message is answered by the institution's first agent
 * (it joins, types and acknowledges the text, and sends each of the institution's "authenticatedForms" that the
 * text names, not yet started); typing and read markers are recorded. The events leave a network's round trip
 * (ROUND_TRIP_MS) after the command came, as a bank's server across a network answers: never before the app's send
 * has returned (it listens for a sent message's echo only then). Uploaded attachments are kept (their bytes
 * in memory, base64 in the user's "attachments") and given back on download. A form sent in chat is served as a
 * page at a/authenticated-forms/api/institutions/{institutionId}/?formId&versionId&submissionId&sourceId (the
 * app opens it in a web view that carries no token: the submission id, found in a conversation, stands for it); the
 * page's form, posted back there, is kept and marks the form submitted, its submission joining the conversation.
 */
package com.welnemex.standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.ByteString.Companion.decodeBase64
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

private const val API = "com.welnemex.conversations.api."
private const val ROUND_TRIP_MS = 200L

internal fun StandInDispatcher.conversationsSocketRoutes() {
    val base = "/a/conversations/api/consumer"
    on("GET", "$base/websocket") { c -> MockResponse().withWebSocketUpgrade(ConversationsSocket(this, c.u)) }
    on("POST", "$base/conversations/{conversationId}/attachments/{attachmentId}") { c ->
        val boundary = c.request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return@on status(400)
        val (disposition, mediaType, bytes) = MultipartReader(c.request.body.clone(), boundary).use { reader ->
            val part = reader.nextPart() ?: return@on status(400)
            Triple(part.headers["Content-Disposition"] ?: "", part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteString())
        }
        val conversationId = c.p("conversationId")
        val attachmentId = c.p("attachmentId")
        val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: attachmentId
        state.remove(c.u, "attachments", attachmentId)
        state.collection(c.u, "attachments").add(wrap("id" to attachmentId, "conversationId" to conversationId,
            "fileName" to fileName, "mediaType" to mediaType, "data" to bytes.base64()))
        conversation(c.u, conversationId).addElement("Attachment", wrap("conversationId" to conversationId,
            "attachmentId" to attachmentId, "userId" to wrap("id" to c.u), "timestamp" to System.currentTimeMillis(),
            "fileSizeBytes" to bytes.size.toLong(), "fileName" to fileName, "mediaType" to mediaType))
        status(200)
    }
    on("GET", "/a/authenticated-forms/api/institutions/{institutionId}", signedIn = false) { c ->
        val form = sentForm(c)?.second
        val definition = state.institution.getAsJsonArray("authenticatedForms")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("formId").asString == form?.get("formId")?.asString }
        if (form == null || definition == null || c.p("institutionId") != state.institution.get("id").asString) return@on status(404)
        val fields = definition.getAsJsonArray("fields").joinToString("") { "<label>${it.asString} <input name=\"${it.asString}\"></label>" }
        status(200).setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>${form.get("formName").asString}</title></head><body><h1>${form.get("formName").asString}</h1><form method=\"post\">$fields<button>Submit</button></form></body></html>")
    }
    // The form page posted back (form-urlencoded, as a browser posts it): its fields are kept in the user's "formSubmissions",
    // the form is marked submitted and the user's submission joins the history, both pushed to the user's open sockets.
    on("POST", "/a/authenticated-forms/api/institutions/{institutionId}", signedIn = false) { c ->
        val (u, form) = sentForm(c)?.takeIf { c.p("institutionId") == state.institution.get("id").asString } ?: return@on status(404)
        val fields = JsonObject().apply {
            c.request.body.clone().readUtf8().split('&').filter { it.isNotEmpty() }
                .forEach { addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")) }
        }
        state.collection(u, "formSubmissions").add(wrap("id" to form.get("submissionId"), "formId" to form.get("formId"), "fields" to fields))
        form.addProperty("status", "SUBMITTED")
        val profile = state.users.getValue(u).getAsJsonObject("profile")
        val submission = wrap("conversationId" to form.get("conversationId"), "elementId" to state.newId("element"), "userId" to networkUserId("CONSUMER", u),
            "userDetails" to wrap(API + "UserDetails" to wrap("firstName" to profile.get("firstName"), "lastName" to profile.get("lastName"))),
            "timestamp" to System.currentTimeMillis(), "formName" to form.get("formName"), "formId" to form.get("formId"),
            "formVersionId" to form.get("formVersionId"), "submissionId" to form.get("submissionId"))
        conversation(u, form.get("conversationId").asString).addElement("AuthenticatedFormSubmission", submission)
        ConversationsSocket.push(this, u, listOf(socketEvent("AuthenticatedForm", form), socketEvent("AuthenticatedFormSubmission", submission)))
        status(200).setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>${form.get("formName").asString}</title></head><body><h1>${form.get("formName").asString}</h1><p>Your form was sent.</p></body></html>")
    }
    on("GET", "$base/conversations/{conversationId}/attachments/{attachmentId}") { c ->
        val stored = c.item("attachments", c.p("attachmentId"))
        if (stored.get("conversationId").asString != c.p("conversationId")) return@on status(404)
        binary(stored.get("mediaType").asString, stored.get("data").asString.decodeBase64()!!)
    }
}

/** One open socket of user [userId]: each command is answered, under the state's lock, on the same socket, a round trip later. */
private class ConversationsSocket(private val server: StandInDispatcher, private val userId: String) : WebSocketListener() {
    override fun onMessage(webSocket: WebSocket, text: String) {
        val command = JsonParser.parseString(text).asJsonObject.getAsJsonObject("command")
        val events = synchronized(server.state) { server.answer(userId, command) }
        Thread.sleep(ROUND_TRIP_MS)
        events.forEach { webSocket.send(it.toString()) }
    }

    /** The app closes its socket (1000): the server closes its side too. */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        open[webSocket] = this
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        open.remove(webSocket)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        open.remove(webSocket)
    }

    companion object {
        /** The sockets open now: what a route (not a command) adds to a user's conversation is pushed on the user's. */
        private val open = ConcurrentHashMap<WebSocket, ConversationsSocket>()

        fun push(server: StandInDispatcher, userId: String, events: List<JsonObject>) =
            open.filterValues { it.server === server && it.userId == userId }.keys.forEach { s -> events.forEach { s.send(it.toString()) } }
    }
}

private fun socketEvent(type: String, payload: JsonObject) = JsonObject().apply { add("event", JsonObject().apply { add(API + type, payload) }) }

private fun networkUserId(type: String, id: String) = JsonObject().apply { addProperty("userType", type); addProperty("id", id) }

/** The user's conversation [id]; one not seen before is opened, started by the user. */
private fun StandInDispatcher.conversation(u: String, id: String): JsonObject = state.find(u, "conversations", id) ?: JsonObject().apply {
    addProperty("id", id)
    addProperty("conversationId", id)
    add("startedBy", networkUserId("CONSUMER", u))
    add("participants", JsonArray().apply { add(wrap("userId" to networkUserId("CONSUMER", u), "conversationJoinTimestamp" to System.currentTimeMillis())) })
    addProperty("unreadMessageCount", 0)
    add("history", JsonArray())
    add("readMarker", JsonNull.INSTANCE)
    state.collection(u, "conversations").add(this)
}

/** The user and the form element a form page's address names: its conversation (sourceId) and the form's ids. */
private fun StandInDispatcher.sentForm(c: StandInDispatcher.Call): Pair<String, JsonObject>? = state.users.entries.asSequence()
    .flatMap { (u, user) -> user.getAsJsonArray("conversations")?.map { u to it.asJsonObject }.orEmpty() }
    .filter { (_, conversation) -> conversation.get("id").asString == c.query("sourceId") }
    .flatMap { (u, conversation) -> conversation.getAsJsonArray("history").mapNotNull { it.asJsonObject.getAsJsonObject(API + "AuthenticatedForm")?.let { f -> u to f } } }
    .firstOrNull { (_, f) -> listOf("submissionId", "formId", "formVersionId").all { f.get(it).asString == c.query(it.replace("formVersionId", "versionId")) } }

/** Appends an element to the history; a message, attachment or noun becomes the most recent element. */
private fun JsonObject.addElement(type: String, element: JsonObject) {
    val entry = JsonObject().apply { add(API + type, element) }
    getAsJsonArray("history").add(entry)
    if (type != "UserJoined") add("mostRecentElement", entry)
}

/** The events answering one command of user [u]. */
private fun StandInDispatcher.answer(u: String, command: JsonObject): List<JsonObject> {
    val (key, value) = command.entrySet().single()
    val type = key.removePrefix(API)
    val payload = value.asJsonObject
    val known = payload.get("conversationId")?.asString?.let { state.find(u, "conversations", it) }
    return when (type) {
        "Message", "Noun" -> {
            val id = payload.get("conversationId")?.asString?.takeIf { it.isNotBlank() } ?: state.newId("conversation")
            payload.addProperty("conversationId", id)
            val conversation = conversation(u, id)
            conversation.addElement(type, payload)
            val echo = socketEvent(type, payload)
            if (type == "Message") listOf(echo) + agentAnswer(conversation, payload.get("text").asString) else listOf(echo)
        }
        "KeysTyped" -> {
            known?.add("keysTyped", payload)
            emptyList()
        }
        "ReadMarker" -> {
            if (known == null) return emptyList()
            val timestamp = payload.get("timestamp").asLong
            val stored = known.get("readMarker")?.takeIf { it.isJsonObject }?.asJsonObject?.get("timestamp")?.asLong
            if (stored == null || stored < timestamp) {
                known.add("readMarker", wrap("conversationId" to wrap("id" to known.get("id")), "userId" to wrap("id" to u), "timestamp" to timestamp))
                val unread = known.getAsJsonArray("history").mapNotNull { it.asJsonObject.getAsJsonObject(API + "Message") }
                    .count { it.getAsJsonObject("userId").get("id").asString != u && it.get("timestamp").asLong > timestamp }
                known.addProperty("unreadMessageCount", unread)
            }
            listOf(socketEvent(type, payload))
        }
        else -> emptyList()
    }
}

/** The institution's first agent joins (once), types and acknowledges [text]. */
private fun StandInDispatcher.agentAnswer(conversation: JsonObject, text: String): List<JsonObject> {
    val agent = state.institution.getAsJsonArray("agents")?.firstOrNull()?.asJsonObject ?: return emptyList()
    val agentId = networkUserId("ENTERPRISE", agent.get("id").asString)
    val details = JsonObject().apply { add(API + "UserDetails", wrap("firstName" to agent.get("firstName"), "lastName" to agent.get("lastName"))) }
    val conversationId = conversation.get("conversationId").asString
    val time = System.currentTimeMillis()
    val events = mutableListOf<JsonObject>()
    val participants = conversation.getAsJsonArray("participants")
    if (participants.none { it.asJsonObject.get("userId") == agentId }) {
        participants.add(wrap("userId" to agentId, "conversationJoinTimestamp" to time, "userDetails" to details))
        val joined = wrap("conversationId" to conversationId, "userId" to agentId, "timestamp" to time, "userDetails" to details)
        conversation.addElement("UserJoined", joined)
        events += socketEvent("UserJoined", joined)
    }
    events += socketEvent("KeysTyped", wrap("conversationId" to conversationId, "userId" to agentId, "timestamp" to time, "userDetails" to details))
    val reply = wrap("conversationId" to conversationId, "messageId" to state.newId("message"), "userId" to agentId,
        "timestamp" to time + 1, "text" to "Thanks, we received: $text", "userDetails" to details)
    conversation.addElement("Message", reply)
    conversation.addProperty("unreadMessageCount", conversation.get("unreadMessageCount").asInt + 1)
    events += socketEvent("Message", reply)
    state.institution.getAsJsonArray("authenticatedForms")?.map { it.asJsonObject }
        ?.filter { text.contains(it.get("formName").asString, ignoreCase = true) }?.forEach { definition ->
            val form = wrap("conversationId" to conversationId, "elementId" to state.newId("element"), "userId" to agentId,
                "userDetails" to details, "timestamp" to time + 2, "formName" to definition.get("formName"), "formId" to definition.get("formId"),
                "formVersionId" to definition.get("versionId"), "submissionId" to state.newId("submission"), "status" to "NOT_STARTED")
            conversation.addElement("AuthenticatedForm", form)
            events += socketEvent("AuthenticatedForm", form)
        }
    return events
}
