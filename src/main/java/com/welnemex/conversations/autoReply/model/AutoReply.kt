package com.welnemex.conversations.autoReply.model

import com.welnemex.conversations.conversation.model.ConversationId

import java.util.Date

/**
 * The constructor is private, so other code cannot instantiate this directly.
 */
data class AutoReply private constructor(
    val elementId: AutoReplyId,
    val conversationId: ConversationId,
    val timestamp: Date,
    val text: String,
    val isEnterpriseParticipant: Boolean
)
