/*
 * Applies authenticated forms arriving over the socket connection to local storage. processItem
 * checks whether the form is already stored and loads its conversation, creating one from the form
 * when none exists. It then saves the form and the updated conversation, clears the author's
 * typing indicator for that conversation and stores the author.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService

import io.reactivex.Completable
import io.reactivex.Flowable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class AuthenticatedFormProcessor(private val authenticatedFormsRepository: AuthenticatedFormsRepository,
                                 private val conversationRepository: ConversationRepository,
                                 private val agentRepository: AgentRepository,
                                 private val conversationService: ConversationService,
                                 private val agentsTypingRepository: AgentsTypingRepository): WebSocketItemProcessor<AuthenticatedForm>,
    ConversationCreator {

    override fun fetchItems(): Flowable<AuthenticatedForm> {
        return conversationService.onAuthenticatedForm()
    }

    override fun processItem(item: AuthenticatedForm): Completable {
        // Unconfined starts the block on the subscribing thread; the calls inside run one after
        // another, and the Completable completes after the last one returns.
        return rxCompletable(Dispatchers.Unconfined) {
            val form = authenticatedFormsRepository.getAuthenticatedForm(item.elementId)
            val conversationSync = conversationRepository.getConversationSync(item.conversationId)
            val conversationUpdate = when (conversationSync) {
                // When no conversation is stored, createConversation is given the form converted
                // by asMostRecentElement.
                None -> createConversation(item.asMostRecentElement())
                is Some -> conversationSync.value
            }.let {
                // A form not stored yet is new: count it as unread and reopen the conversation
                when (form) {
                    // Example: a stored conversation with unreadCount 2 and status Archived
                    // becomes unreadCount 3 and Open, while a form that is already stored leaves
                    // it unchanged.
                    null -> it.copy(unreadCount = it.unreadCount + 1, status = ConversationStatus.Open)
                    else -> it
                }
            }
            // The lookup of the form must come before this save; otherwise the form would always
            // be found and never counted as unread.
            authenticatedFormsRepository.save(item)
            conversationRepository.saveConversation(conversationUpdate)
            agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
            agentRepository.persistPopulatedAgent(item.author)
        }
    }
}
