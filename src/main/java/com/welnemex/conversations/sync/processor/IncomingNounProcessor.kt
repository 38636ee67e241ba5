/*
 * Applies each noun from the conversation service's noun stream to local storage. processItem
 * first looks the noun up by element id, then loads its conversation or creates one. If the lookup
 * found nothing, it adds one unread and opens the conversation. It then saves the noun, the
 * conversation and the author and clears the author's typing flag.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Stores each noun the web socket delivers. A noun not stored before counts as unread and reopens
 * its conversation; a repeat does not.
 */
class IncomingNounProcessor(
    private val nounRepository: NounRepository,
    private val conversationService: ConversationService,
    private val conversationRepository: ConversationRepository,
    private val agentsTypingRepository: AgentsTypingRepository,
    private val agentRepository: AgentRepository
) : WebSocketItemProcessor<Noun>, ConversationCreator {

    /**
     * The conversation service's noun stream, passed through unchanged.
     */
    override fun fetchItems(): Flowable<Noun> = conversationService.onNoun()

    /**
     * Runs the suspend calls on the Unconfined dispatcher; any exception they throw fails the
     * returned Completable.
     */
    override fun processItem(item: Noun): Completable = rxCompletable(Dispatchers.Unconfined) {
        // Read before saveNoun below, or every noun would look already stored.
        val storedNoun = nounRepository.getNounSync(item.elementId)

        // A noun for an unknown conversation creates that conversation, with the noun as its most
        // recent element.
        var conversation = when (val conversation = conversationRepository.getConversationSync(item.conversationId)) {
            is None -> createConversation(item.asMostRecentElement())
            is Some -> conversation.value
        }

        // Here the lookup result is an empty or present value rather than null, and empty means
        // the noun is new. Example: unread 0 becomes 1 and the status becomes Open on first
        // delivery; a second delivery changes neither.
        if (storedNoun.isEmpty()) {
            conversation = conversation.copy(
                unreadCount = conversation.unreadCount + 1,
                status = ConversationStatus.Open
            )
        }

        // Saved whether or not the noun was new.
        nounRepository.saveNoun(item)
        conversationRepository.saveConversation(conversation)
        agentRepository.persistPopulatedAgent(item.author)
        // A noun from this author ends their typing indicator in this conversation.
        agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
    }
}
