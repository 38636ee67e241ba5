/*
 * Declares the message storage contract: suspending calls that read, save and delete single
 * messages or lists, and Flow-returning queries that select messages by conversation or by status,
 * or list all of them ordered by timestamp.
 */
package com.welnemex.conversations.message.persistence

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import kotlinx.coroutines.flow.Flow

interface ConversationMessagesDataSource {

    /**
     * Null means no message is stored under this id.
     */
    suspend fun getMessage(messageId: MessageId): Message?

    suspend fun getNewestMessageForConversation(conversationId: ConversationId): Message?

    suspend fun save(message: Message)

    suspend fun save(messages: List<Message>)

    suspend fun delete(messageId: MessageId)

    /**
     * Returns a Flow instead of suspending, so it yields lists to collectors rather than one
     * result.
     */
    fun getMessages(conversationId: ConversationId): Flow<List<Message>>

    fun getMessages(status: MessageStatus): Flow<List<Message>>

    fun getMessagesOrderedByTimestamp(): Flow<List<Message>>

}
