/*
 * Adapts a ConversationMessagesDao to the ConversationMessagesDataSource interface, passing
 * conversation and message ids down as their raw id values. Most calls forward directly. Two of
 * them work out their results in memory. The newest message comes from the first emission of a
 * conversation's message flow. Status queries filter and sort the full message list again on every
 * emission.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.ConversationMessagesDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SqliteConversationMessagesDataSource(
    private val conversationMessagesDao: ConversationMessagesDao,
) : ConversationMessagesDataSource {
    /**
     * Takes only the current snapshot of the flow and picks the message with the largest date in
     * milliseconds. An empty conversation yields null, and among equal timestamps maxByOrNull
     * keeps the first in list order.
     */
    override suspend fun getNewestMessageForConversation(conversationId: ConversationId): Message? =
        conversationMessagesDao
            .getMessagesForConversation(conversationId.id)
            .first()
            .maxByOrNull { it.date.time }

    override fun getMessages(conversationId: ConversationId): Flow<List<Message>> =
        conversationMessagesDao.getMessagesForConversation(conversationId.id)

    override fun getMessagesOrderedByTimestamp(): Flow<List<Message>> = conversationMessagesDao.getMessagesOrderedByTimestamp()

    override suspend fun getMessage(messageId: MessageId): Message? = conversationMessagesDao.getMessage(messageId.id)

    override fun getMessages(status: MessageStatus): Flow<List<Message>> =
        conversationMessagesDao.getAllMessages().map { messages ->
            messages
                .filter { it.status == status }
                .sortedBy { it.date.time }
        }

    override suspend fun save(message: Message) = conversationMessagesDao.saveMessage(message)

    override suspend fun save(messages: List<Message>) = conversationMessagesDao.saveMessages(messages)

    override suspend fun delete(messageId: MessageId) = conversationMessagesDao.delete(messageId.id)
}
