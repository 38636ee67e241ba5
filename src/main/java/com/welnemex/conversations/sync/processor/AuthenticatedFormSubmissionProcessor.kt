/*
 * Applies authenticated form submissions arriving over the socket connection to local storage,
 * using the same steps as form handling but without agent or typing updates. processItem checks
 * whether the submission is already stored and loads or creates its conversation. For a new
 * submission it bumps the unread count and reopens the conversation, then saves both.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService

import io.reactivex.Completable
import io.reactivex.Flowable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class AuthenticatedFormSubmissionProcessor(
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val conversationRepository: ConversationRepository,
    private val conversationService: ConversationService
) : WebSocketItemProcessor<AuthenticatedFormSubmission>, ConversationCreator {

    override fun fetchItems(): Flowable<AuthenticatedFormSubmission> {
        return conversationService.onAuthenticatedFormSubmission()
    }

    override fun processItem(item: AuthenticatedFormSubmission): Completable {
        return rxCompletable(Dispatchers.Unconfined) {
            // This lookup runs before the save below; swapping them would make every submission
            // look already stored.
            val submission = authenticatedFormsRepository.getAuthenticatedFormSubmission(item.elementId)
            val conversationSync = conversationRepository.getConversationSync(item.conversationId)
            val conversationUpdate = when (conversationSync) {
                // A missing conversation is created with the submission as its most recent
                // element.
                None -> createConversation(item.asMostRecentElement())
                is Some -> conversationSync.value
            }.let {
                // A submission not stored yet is new: count it as unread and reopen the conversation
                when (submission) {
                    // Example: unreadCount 0 becomes 1 with status Open; for a newly created
                    // conversation, the increment applies to whatever count createConversation
                    // produced.
                    null -> it.copy(unreadCount = it.unreadCount + 1, status = ConversationStatus.Open)
                    else -> it
                }
            }
            authenticatedFormsRepository.save(item)
            conversationRepository.saveConversation(conversationUpdate)
        }
    }
}
