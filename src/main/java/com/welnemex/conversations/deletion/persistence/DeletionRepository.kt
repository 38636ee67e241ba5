/*
 * Reads deletions from a DeletionDataSource and swaps both the deletion's author and its change
 * log's author for locally stored agent details when they exist. Streams are hydrated on each
 * emission through map. The single-deletion lookups block the calling thread, and the
 * newest-for-one-conversation helper blocks as well. Saves go straight to the data source without
 * hydration.
 */
package com.welnemex.conversations.deletion.persistence

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.firstOrNone
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import io.reactivex.Flowable
import kotlinx.coroutines.runBlocking

/**
 * Public interface on [Deletion] manipulation. Replaces deletion authors with the
 * locally stored agent details when they are available
 */
class DeletionRepository(
    private val deletionDataSource: DeletionDataSource,
    private val agentDataSource: AgentLocalDataSource
) {
    /**
     * Every emitted list is hydrated in full, so each emission makes two agent lookups per
     * deletion.
     */
    fun getDeletions(
        conversationId: ConversationId
    ): Flowable<List<Deletion>> =
        deletionDataSource.getDeletions(conversationId)
            .map { hydrateDeletionsWithAgent(it) }

    /**
     * Gets the newest [Deletion] in a [Conversation]
     */
    fun getNewestDeletionsForConversation(conversationId: ConversationId): Option<Deletion> =
        getDeletions(conversationId)
            .blockingFirst()
            .sortedByDescending { it.date }
            .firstOrNone()

    /**
     * Gets the newest [Deletion] for every [Conversation]
     */
    fun getNewestDeletions(): Flowable<Map<ConversationId, Deletion>> {
        // groupBy keeps the source order, so each map value is the first deletion the source
        // listed for that conversation. Only that one deletion per conversation is hydrated.
        return deletionDataSource.getDeletionsOrderedByTimestamp()
            .map { deletions ->
                deletions
                    .groupBy { it.conversationId }
                    .mapValues { hydrateDeletionWithAgent(it.value.first()) }
            }
    }

    fun getDeletionSync(deletionId: DeletionId): Option<Deletion> =
        when (val deletion = deletionDataSource.getDeletionSync(deletionId)) {
            // An empty lookup is returned unchanged, and a found deletion is hydrated before being
            // wrapped again.
            None -> deletion
            is Some -> Some(hydrateDeletionWithAgent(deletion.value))
        }

    fun saveDeletions(deletions: List<Deletion>) {
        deletionDataSource.save(
            deletions
        )
    }

    fun saveDeletion(deletion: Deletion) {
        saveDeletions(listOf(deletion))
    }

    private fun hydrateDeletionsWithAgent(
        deletions: List<Deletion>
    ): List<Deletion> = deletions.map { hydrateDeletionWithAgent(it) }

    /**
     * The agent lookups run inside runBlocking, so the caller's thread waits until both finish.
     */
    private fun hydrateDeletionWithAgent(
        deletedElement: Deletion
    ): Deletion = runBlocking {
        val author = when (val agent = agentDataSource.getAgent(deletedElement.author.userId)) {
            None -> deletedElement.author
            is Some -> agent.value
        }

        // The change log's author is resolved on its own because it may be a different user from
        // the element's author.
        val changeLogAuthor = when (val agent = agentDataSource.getAgent(deletedElement.deletion.author.userId)) {
            None -> deletedElement.deletion.author
            is Some -> agent.value
        }

        val log = deletedElement.deletion.copy(author = changeLogAuthor)

        deletedElement.copy(deletion = log, author = author)
    }
}
