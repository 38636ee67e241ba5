package com.welnemex.conversations.common.network

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.conversation.model.ConversationId

fun Environment.getWebSocketBaseEndpoint(): String = when (this) {
    Environment.UAT -> "wss://uat.conversations.example/"
    Environment.PRODUCTION -> "wss://api.conversations.example/"
}

fun Environment.getRestfulBaseEndpoint(): String = when (this) {
    Environment.UAT -> "https://uat.conversations.example/"
    Environment.PRODUCTION -> "https://api.conversations.example/"
}

/**
 * Appends the consumer attachment path to the REST base, so the host follows the environment; both
 * IDs are inserted with their toString().
 */
fun Environment.attachmentUrl(conversationId: ConversationId, attachmentId: AttachmentId): String =
    getRestfulBaseEndpoint() + "a/conversations/api/consumer/conversations/$conversationId/attachments/$attachmentId"
