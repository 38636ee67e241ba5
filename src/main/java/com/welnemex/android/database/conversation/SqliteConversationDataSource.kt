/*
 * Backs both ConversationDataSource and UnreadMessageDataSource with one conversations DAO, mixing
 * RxJava streams with blocking synchronous calls. Observed values and lists come from DAO
 * Flowables. The pending-archive and pending-read-marker lists are derived by filtering the full
 * conversation list on each emission. The single-item Maybe is built on top of the blocking
 * lookup.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.conversations.persistence.UnreadMessageDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.persistence.ConversationDataSource
import io.reactivex.Flowable
import io.reactivex.Maybe

class SqliteConversationDataSource(
    private val conversationsDao: ConversationsDao,
) : ConversationDataSource,
    UnreadMessageDataSource {
    /**
     * Serves the unread-message interface; the count comes from the DAO unchanged.
     */
    override fun observeOpenConversationUnreadMessageCount(): Flowable<Int> {
        return conversationsDao.observeOpenConversationUnreadMessageCount()
    }

    override fun observeConversation(conversationId: ConversationId): Flowable<Option<DehydratedConversation>> {
        return conversationsDao.observeConversation(conversationId.id)
    }

    override fun getConversationSync(conversationId: ConversationId): Option<DehydratedConversation> {
        return conversationsDao.getConversationSync(conversationId.id)
    }

    /**
     * Blocking call that runs on whatever thread invokes it.
     */
    override fun deleteConversation(conversationId: ConversationId) {
        conversationsDao.deleteConversation(conversationId.id)
    }

    /**
     * fromCallable defers the blocking lookup until subscription. In RxJava a null from the
     * callable completes the Maybe empty, so a missing conversation yields no item rather than an
     * error.
     */
    override fun getConversation(conversationId: ConversationId): Maybe<DehydratedConversation> {
        return Maybe.fromCallable { getConversationSync(conversationId).orNull() }
    }

    override fun getConversations(): Flowable<List<DehydratedConversation>> {
        return conversationsDao.getAllConversations()
    }

    /**
     * Keeps only conversations whose status equals PendingToArchive; no match emits an empty list.
     */
    override fun getConversationsPendingArchiving(): Flowable<List<DehydratedConversation>> {
        return conversationsDao.getAllConversations().map { conversations ->
            conversations.filter { conversation ->
                conversation.status == ConversationStatus.PendingToArchive
            }
        }
    }

    /**
     * Despite the name this returns a stream; "Sync" matches the isPendingReadMarkSync flag used
     * as the filter.
     */
    override fun getConversationsPendingReadMarkerSync(): Flowable<List<DehydratedConversation>> {
        return conversationsDao.getAllConversations().map { conversations ->
            conversations.filter { conversation ->
                conversation.isPendingReadMarkSync
            }
        }
    }

    /**
     * Blocking counterpart of getConversations, returning one snapshot list instead of a stream.
     */
    override fun getConversationsSync(): List<DehydratedConversation> {
        return conversationsDao.getAllConversationsSync()
    }

    override fun save(conversation: DehydratedConversation) {
        conversationsDao.saveConversation(conversation)
    }
}
