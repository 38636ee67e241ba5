/*
 * Declares the message store that use cases depend on. Its reads are coroutine Flow streams, and
 * every write is a suspend function that must be called from a coroutine. observeMessage emits a
 * nullable Message where MessageDao uses Option.
 */
package com.welnemex.android.message.persistence

import com.welnemex.android.message.model.Message
import kotlinx.coroutines.flow.Flow

interface MessageLocalDataSource {
    fun observeMessages(): Flow<List<Message>>
    fun observeMessagesWithPendingStatus(): Flow<List<Message>>
    suspend fun markMessageAsRead(messageId: String, originallyReadAt: Long)
    suspend fun setMessages(messages: List<Message>)
    fun observeMessage(id: String): Flow<Message?>
    suspend fun deleteMessageByWelnemexId(welnemexId: String)

    suspend fun markMessagesPendingDeletion(ids: List<String>)
    suspend fun markMessageAsNotPending(id: String, pendingTimestamp: Long)

}
