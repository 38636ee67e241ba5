package com.welnemex.conversations.common.network

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * The system property "grip.server.url" (an http(s) URL ending in "/") overrides both hosts; the
 * WebSocket one takes its ws(s) form.
 */
fun Environment.getWebSocketBaseEndpoint(): String = System.getProperty("grip.server.url")?.replaceFirst("http", "ws") ?: when (this) {
    Environment.UAT -> "wss://uat.conversations.example/"
    Environment.PRODUCTION -> "wss://api.conversations.example/"
}

fun Environment.getRestfulBaseEndpoint(): String = System.getProperty("grip.server.url") ?: when (this) {
    Environment.UAT -> "https://uat.conversations.example/"
    Environment.PRODUCTION -> "https://api.conversations.example/"
}

/**
 * Appends the consumer attachment path to the REST base, so the host follows the environment; both
 * IDs are inserted with their toString().
 */
fun Environment.attachmentUrl(conversationId: ConversationId, attachmentId: AttachmentId): String =
    getRestfulBaseEndpoint() + "a/conversations/api/consumer/conversations/$conversationId/attachments/$attachmentId"
