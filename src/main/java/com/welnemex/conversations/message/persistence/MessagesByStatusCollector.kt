/*
 * Collector behind MessagesByStatusFlow that hydrates each message list with stored agents.
 */
package com.welnemex.conversations.message.persistence

import com.welnemex.conversations.message.model.Message
import kotlinx.coroutines.flow.FlowCollector

internal class MessagesByStatusCollector(
    private val downstream: FlowCollector<List<Message>>,
    private val repository: MessageRepository
) : FlowCollector<List<Message>> {

    /**
     * The whole list is hydrated before downstream receives it.
     */
    override suspend fun emit(value: List<Message>) =
        downstream.emit(repository.hydrateMessagesWithAgent(value))
}
