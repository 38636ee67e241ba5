/*
 * Wraps the by-status message flow so every collection routes upstream lists through a
 * MessagesByStatusCollector.
 */
package com.welnemex.conversations.message.persistence

import com.welnemex.conversations.message.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessagesByStatusFlow(
    private val upstream: Flow<List<Message>>,
    private val repository: MessageRepository,
) : Flow<List<Message>> {

    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        // Each collect starts a new upstream collection with a fresh collector.
        return upstream.collect(MessagesByStatusCollector(collector, repository))
    }
}
