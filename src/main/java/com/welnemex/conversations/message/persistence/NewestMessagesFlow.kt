/*
 * Turns the timestamp-ordered message flow into per-conversation maps by collecting upstream
 * through NewestMessagesCollector.
 */
package com.welnemex.conversations.message.persistence

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.message.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewestMessagesFlow(
    private val upstream: Flow<List<Message>>,
    private val repository: MessageRepository,
) : Flow<Map<ConversationId, Message>> {

    override suspend fun collect(collector: FlowCollector<Map<ConversationId, Message>>) {
        // Emits one map per upstream list; each collect restarts the upstream collection.
        upstream.collect(NewestMessagesCollector(collector, repository))
    }
}
