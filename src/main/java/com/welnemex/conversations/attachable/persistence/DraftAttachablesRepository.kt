/*
 * Keeps unsent attachables for each conversation in memory, as an immutable map pushed through a
 * BehaviorProcessor. Each mutator reads the latest map, builds a new one with + or -, and emits
 * it. Observers from getAttachables therefore see every change, and new subscribers get the latest
 * state at once.
 */
package com.welnemex.conversations.attachable.persistence

import arrow.core.Either
import com.welnemex.conversations.attachable.model.AttachableId
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.NounInfo
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class DraftAttachablesRepository {

    /**
     * Seeded with an empty map so that value is set before the first write.
     */
    private val processor =
        BehaviorProcessor.createDefault(initialValue)

    fun getAttachables(conversationId: ConversationId): Flowable<Set<Either<NounInfo, ValidatedAttachmentFileInfo>>> {
        // Re-emits this conversation's set on every change to any conversation, and an absent key
        // yields an empty set.
        return processor.map {
            it[conversationId] ?: emptySet()
        }
    }

    fun currentAttachables(conversationId: ConversationId): Set<Either<NounInfo, ValidatedAttachmentFileInfo>> {
        return currentAttachables()[conversationId] ?: emptySet()
    }

    fun addAttachables(conversationId: ConversationId, attachables: List<Either<NounInfo, ValidatedAttachmentFileInfo>>) {
        val current = currentAttachables()
        val currentForConversation = current.getOrElse(conversationId) { emptySet() }
        // Set addition drops attachables already present by equality, so adding the same one twice
        // keeps one copy.
        processor.onNext(current + Pair(conversationId, currentForConversation + attachables))
    }

    fun removeAttachable(conversationId: ConversationId, attachableId: AttachableId) {
        val current = currentAttachables()
        val currentForConversation = current.getOrElse(conversationId) { emptySet() }
        val attachable: Either<NounInfo, ValidatedAttachmentFileInfo>? = currentForConversation.firstOrNull { it.attachableId == attachableId }
        // Nothing is emitted when no entry matches the id.
        attachable?.let {
            processor.onNext(current + Pair(conversationId, currentForConversation - it))
        }
    }

    fun clearAttachables(conversationId: ConversationId) {
        val current = currentAttachables()
        // Emits even if the conversation had no entry.
        processor.onNext(current - conversationId)
    }

    private fun currentAttachables() = processor.value ?: initialValue

    companion object {
        private val initialValue: Map<ConversationId, Set<Either<NounInfo, ValidatedAttachmentFileInfo>>> = mutableMapOf()
    }
}
