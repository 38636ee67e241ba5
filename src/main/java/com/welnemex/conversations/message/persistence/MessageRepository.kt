/*
 * Reads and writes messages through ConversationMessagesDataSource, and on every read path swaps
 * each message's author for the locally stored agent when one exists. The three flow queries wrap
 * raw upstream flows in small Flow classes whose collectors call back into this repository's
 * hydration methods for each emitted list. Saves and deletes pass straight through without
 * hydration.
 */
package com.welnemex.conversations.message.persistence

import arrow.core.None
import arrow.core.Some
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import kotlinx.coroutines.flow.Flow

class MessageRepository(
    private val conversationMessagesDataSource: ConversationMessagesDataSource,
    private val agentDataSource: AgentLocalDataSource,
) {
    /**
     * Each emitted list is hydrated message by message before it reaches the collector.
     */
    fun getMessages(conversationId: ConversationId): Flow<List<Message>> =
        MessagesByConversationFlow(
            conversationMessagesDataSource.getMessages(conversationId),
            this,
        )

    fun getMessages(status: MessageStatus): Flow<List<Message>> =
        MessagesByStatusFlow(
            conversationMessagesDataSource.getMessages(status),
            this,
        )

    /**
     * Maps each conversation to one hydrated message; NewestMessagesCollector decides which
     * message.
     */
    fun getNewestMessages(): Flow<Map<ConversationId, Message>> =
        NewestMessagesFlow(
            conversationMessagesDataSource.getMessagesOrderedByTimestamp(),
            this,
        )

    /**
     * Returns null when no stored message matches the id.
     */
    suspend fun getMessage(messageId: MessageId) =
        conversationMessagesDataSource
            .getMessage(messageId)
            ?.let { hydrateMessageWithAgent(it) }

    suspend fun getNewestMessageForConversation(conversationId: ConversationId)=
        conversationMessagesDataSource
            .getNewestMessageForConversation(conversationId)
            ?.let { hydrateMessageWithAgent(it) }

    /**
     * Messages are stored as given; agent hydration only happens on reads.
     */
    suspend fun saveMessages(messages: List<Message>) =
        conversationMessagesDataSource.save(messages)

    suspend fun saveMessage(message: Message) = saveMessages(listOf(message))

    suspend fun deleteMessage(messageId: MessageId) =
        conversationMessagesDataSource.delete(messageId)

    // Public only for flows.  Should not be called elsewhere
    suspend fun hydrateMessagesWithAgent(messages: List<Message>) =
        messages.map { hydrateMessageWithAgent(it) }

    // Replaces the message's author with the locally stored agent, if one exists
    suspend fun hydrateMessageWithAgent(message: Message): Message =
        when(val agent = agentDataSource.getAgent(message.author.userId)){
            // A missing agent leaves the message unchanged; a match yields a copy with only the
            // author replaced.
            None -> message
            is Some -> message.copy(author = agent.value)
        }
}
