package com.welnemex.conversations.autoReply.model

import com.welnemex.conversations.conversation.model.ConversationId

import java.util.Date

/**
 * Domain model of an automatic reply posted in a conversation.
 */
data class AutoReply(
    val elementId: AutoReplyId,
    val conversationId: ConversationId,
    val timestamp: Date,
    val text: String,
    val isEnterpriseParticipant: Boolean
)
