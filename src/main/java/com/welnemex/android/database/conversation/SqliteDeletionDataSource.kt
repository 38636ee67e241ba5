/*
 * Exposes a DeletionDao through the DeletionDataSource interface, unwrapping DeletionId and
 * ConversationId to their raw id values before each call. A single lookup returns an Option, and
 * list lookups return RxJava Flowables. Saving a list of deletions is forwarded as is.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.deletion.persistence.DeletionDataSource
import io.reactivex.Flowable

class SqliteDeletionDataSource(
    private val deletionDao: DeletionDao,
) : DeletionDataSource {
    override fun getDeletionSync(deletionId: DeletionId): Option<Deletion> = deletionDao.getDeletionSync(deletionId.id)

    override fun getDeletionsOrderedByTimestamp(): Flowable<List<Deletion>> = deletionDao.getDeletionsOrderedByTimestamp()

    override fun getDeletions(conversationId: ConversationId): Flowable<List<Deletion>> = deletionDao.getDeletions(conversationId.id)

    override fun save(deletions: List<Deletion>) = deletionDao.save(deletions)
}
