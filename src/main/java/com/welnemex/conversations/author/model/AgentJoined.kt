/*
 * Records that an agent joined a conversation, and when.
 */
package com.welnemex.conversations.author.model

import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

data class AgentJoined(
    val conversationId: ConversationId,
    val agent: Author,
    val joinDate: Date
)
