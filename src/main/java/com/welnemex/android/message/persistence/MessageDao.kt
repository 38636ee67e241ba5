/*
 * Declares a message store that mixes RxJava Flowable streams and coroutine Flow streams with
 * non-suspending writes; use cases go through MessageLocalDataSource instead.
 */
package com.welnemex.android.message.persistence

import arrow.core.Option
import com.welnemex.android.message.model.Message
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Deprecated("This DAO will be replaced with Room, do not use MessageDao directly in the use cases, instead use the abstraction MessageLocalDataSource",
        replaceWith = ReplaceWith("MessageLocalDataSource"))
interface MessageDao {
    fun observeMessages(): Flowable<List<Message>>
    fun messagesWithPendingStatus(): Flow<List<Message>>
    fun messagesOrderedByDate(): Flowable<List<Message>>
    fun markMessageAsRead(messageId: String, originallyReadAt: Long)
    fun flowMessages(): Flow<List<Message>>
    fun setMessages(messages: List<Message>)
    /**
     * Emits an arrow Option rather than a nullable Message, so a missing message arrives in the
     * stream as None.
     */
    fun observeMessage(id: String): Flowable<Option<Message>>
    fun deleteMessageByWelnemexId(welnemexId: String)

    fun markMessagesPendingDeletion(ids: List<String>)
    /**
     * The pending timestamp is passed together with the id.
     */
    fun markMessageAsNotPending(id: String, pendingTimestamp: Long)

}
