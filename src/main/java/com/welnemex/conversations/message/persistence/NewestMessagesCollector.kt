/*
 * Reduces each emitted message list to one hydrated message per conversation and forwards the map.
 */
package com.welnemex.conversations.message.persistence

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.message.model.Message
import kotlinx.coroutines.flow.FlowCollector

internal class NewestMessagesCollector(
    private val downstream: FlowCollector<Map<ConversationId, Message>>,
    private val repository: MessageRepository,
) : FlowCollector<List<Message>> {
    /**
     * groupBy keeps upstream order, so first() is the earliest-listed message of each
     * conversation. An empty list emits an empty map.
     */
    override suspend fun emit(value: List<Message>) =
        downstream.emit(
            value
                .groupBy { it.conversationId }
                .mapValues { it.value.first() }
                .mapValues { (_, message) -> repository.hydrateMessageWithAgent(message) }
        )

}
