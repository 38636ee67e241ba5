/*
 * Pushes local archive requests to the server. fetchItems emits lists of conversations that the
 * repository marks as pending archiving, and processItem reloads each one by id before acting on
 * it. Drafts are deleted locally with no network call. Other conversations are archived through
 * the service and marked Archived locally only when that call succeeds.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.Either

import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.isDraft
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository

import io.reactivex.Completable
import io.reactivex.Flowable

class ArchiveConversationProcessor(private val conversationsRepository: ConversationRepository,
                                   private val conversationsService: ConversationsService) : DatabaseItemProcessor<Conversation>, OptionSideEffects {

    override fun fetchItems(): Flowable<List<Conversation>> {
        return conversationsRepository.getConversationsPendingArchiving()
    }

    override fun processItem(item: Conversation): Completable {
        // Re-reads the conversation by id, so the decision uses the stored copy rather than the
        // snapshot carried in the emitted list.
        return conversationsRepository
                .getConversation(item.conversationId)
                .flatMapCompletable { archiveOrDeleteConversation(it) }
    }

    private fun archiveOrDeleteConversation(conversation: Conversation): Completable {
        val conversationId = conversation.conversationId
        return if (conversation.isDraft()) {
            deleteConversation(conversationId)
        } else {
            conversationsService
                    .archiveConversation(conversationId)
                    .flatMapCompletable {
                        when (it) {
                            is Either.Left -> Completable.complete()
                            is Either.Right -> updateConversationToArchived(conversation)
                        }
                    }
        }
    }

    private fun updateConversationToArchived(conversation: Conversation): Completable {
        return Completable.fromCallable {
            // copy keeps every other field and changes only the status.
            val archivedConversation = conversation.copy(status = ConversationStatus.Archived)
            conversationsRepository.saveConversation(archivedConversation)
        }
    }

    private fun deleteConversation(conversationId: ConversationId): Completable {
        return Completable.fromCallable { conversationsRepository.deleteConversation(conversationId) }
    }
}
