package com.welnemex.android.database.message

import com.welnemex.android.message.model.Message
import com.welnemex.android.message.persistence.MessageDao
import com.welnemex.android.message.persistence.MessageLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

/**
 * Each call hands straight to MessageDao; no extra mapping happens here except in observeMessage.
 */
class SqliteMessageLocalDataSource internal constructor(private val messageDao: MessageDao) : MessageLocalDataSource {

    override suspend fun markMessageAsRead(messageId: String, originallyReadAt: Long) = messageDao.markMessageAsRead(messageId, originallyReadAt)

    override suspend fun markMessagesPendingDeletion(ids: List<String>) = messageDao.markMessagesPendingDeletion(ids)

    override suspend fun markMessageAsNotPending(id: String, pendingTimestamp: Long) = messageDao.markMessageAsNotPending(id, pendingTimestamp)

    override suspend fun setMessages(messages: List<Message>) = messageDao.setMessages(messages)

    override suspend fun deleteMessageByWelnemexId(welnemexId: String) = messageDao.deleteMessageByWelnemexId(welnemexId)

    /**
     * asFlow adapts the DAO's reactive stream, so each emission is the whole current list.
     */
    override fun observeMessages(): Flow<List<Message>> = messageDao.observeMessages().asFlow()

    /**
     * Optional values from the DAO become Kotlin null, so a missing message emits null instead of
     * ending the flow, once: a delete changes the table twice (marked, then removed), and each change
     * reads the message again.
     */
    override fun observeMessage(id: String): Flow<Message?> = messageDao.observeMessage(id).asFlow().map { it.orNull() }.distinctUntilChanged()

    override fun observeMessagesWithPendingStatus(): Flow<List<Message>> = messageDao.messagesWithPendingStatus()
}
