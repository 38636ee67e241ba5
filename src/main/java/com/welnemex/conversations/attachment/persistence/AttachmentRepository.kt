/*
 * Reads attachments from the local attachment store and swaps each author for the agent stored
 * under that author's user id, exposing results as RxJava Flowables, coroutine Flows or suspend
 * calls. Every read goes through hydrateWithAgentDetails, which blocks the current thread on each
 * agent lookup. Saves and deletes go straight to the attachment store without hydration.
 */
package com.welnemex.conversations.attachment.persistence

import arrow.core.Option
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.runBlocking

class AttachmentRepository(private val attachmentLocalDataSource: AttachmentLocalDataSource, private val agentLocalDataSource: AgentLocalDataSource) {

    fun getAttachments(): Flowable<List<Attachment>> {
        // The kotlinx map hydrates every emission of the store's flow, so each change re-reads
        // agent details before asFlowable bridges it to RxJava.
        return attachmentLocalDataSource.getAttachments()
                .map { hydrateWithAgentDetails(it) }
                .asFlowable()
    }

    /**
     * Returns a stream of "current" attachments. I.e., for each conversation, only the first attachment
     * of the timestamp-ordered list, hydrated with agent details.
     */
    fun getNewestAttachments(): Flow<Map<ConversationId, Attachment>> {
        return attachmentLocalDataSource
            .getAttachmentsOrderedByTimestamp()
            .map {
                // groupBy keeps each conversation's attachments in the store's order and never
                // yields an empty group, so first() cannot throw; an empty list emits an empty
                // map.
                it
                    .groupBy { linkedConvo -> linkedConvo.conversationId }
                    .mapValues { mapEntry -> mapEntry.value.first() }
                    .mapValues { mapEntry -> hydrateWithAgentDetails(mapEntry.value) }
            }
    }

    fun getAttachmentsByStatus(status: AttachmentStatus): Flowable<List<Attachment>> {
        return attachmentLocalDataSource.getAttachmentsByStatus(status)
                .map { hydrateWithAgentDetails(it) }
                .asFlowable()
    }

    fun getAttachmentsForConversation(conversationId: ConversationId): Flowable<List<Attachment>> {
        return attachmentLocalDataSource.getAttachmentsForConversation(conversationId)
                .map { hydrateWithAgentDetails(it) }
                .asFlowable()
    }

    suspend fun getNewestAttachmentsForConversation(conversationId: ConversationId): Attachment? {
        // Only the first emission is taken, so later store changes are ignored; maxByOrNull
        // returns null for a conversation with no attachments, and for timestamps 5 and 9 picks
        // the one with 9.
        return attachmentLocalDataSource.getAttachmentsForConversation(conversationId)
            .map { hydrateWithAgentDetails(it) }
            .first()
            .maxByOrNull { it.timestamp }
    }

    suspend fun getAttachment(id: AttachmentId): Option<Attachment> =
            attachmentLocalDataSource.getAttachment(id).map { hydrateWithAgentDetails(it) }

    fun saveAttachment(attachment: Attachment) {
        // runBlocking makes the save synchronous, blocking the caller until the store finishes.
        runBlocking {
            attachmentLocalDataSource.save(attachment)
        }
    }

    suspend fun deleteAttachment(attachmentId: AttachmentId) {
        attachmentLocalDataSource.delete(attachmentId)
    }

    private fun hydrateWithAgentDetails(attachments: List<Attachment>): List<Attachment> {
        return attachments.map { hydrateWithAgentDetails(it) }
    }

    private fun hydrateWithAgentDetails(attachment: Attachment): Attachment {
        return runBlocking {
            // When the lookup is empty, fold returns the attachment unchanged; otherwise it copies
            // it with the stored agent as author.
            agentLocalDataSource.getAgent(attachment.author.userId).fold({ attachment }, { author -> attachment.copy(author = author) })
        }
    }

}
