package com.welnemex.conversations.deletion.persistence

import arrow.core.Option
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import io.reactivex.Flowable

/**
 * Data source abstracts a local or remote datastore that is capable of reading and saving our [Deletion].
 * This interface is invoked by [DeletionRepository]
 */
interface DeletionDataSource {
    fun getDeletions(conversationId: ConversationId): Flowable<List<Deletion>>
    /**
     * DeletionRepository.getNewestDeletions treats the first entry per conversation as the newest,
     * so this must emit newest first.
     */
    fun getDeletionsOrderedByTimestamp(): Flowable<List<Deletion>>
    fun getDeletionSync(deletionId: DeletionId): Option<Deletion>
    fun save(deletions: List<Deletion>)
}
