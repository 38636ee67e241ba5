/*
 * Signals that an agent is typing; agentId is carried apart from agent.userId.
 */
package com.welnemex.conversations.author.model

import com.welnemex.conversations.conversation.model.ConversationId

data class AgentTyping(
    val agentId: UserId,
    val conversationId: ConversationId,
    val agent: Author
)
