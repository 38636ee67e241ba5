/*
 * Pairs a conversation id with the agent author typing in it.
 */
package com.welnemex.conversations.author.usecase

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId

data class AgentTypingInConversation(
    val conversationId: ConversationId,
    val agent: Author
)
