/*
 * Applies each choose-noun request from the conversation service's stream to local storage:
 * fetchItems supplies the requests and processItem handles one at a time. For each request it
 * checks whether it was stored before, then loads its conversation or creates one. Only a request
 * not seen before raises the unread count and reopens the conversation. It then saves the request
 * and the conversation, stores the author and clears the author's typing flag in that
 * conversation.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Stores each request to choose a noun that the web socket delivers. A request not stored before
 * counts as unread and reopens its conversation; a repeat does not.
 */
class IncomingChooseNounProcessor(
    private val chooseNounRepository: ChooseNounRepository,
    private val conversationService: ConversationService,
    private val conversationRepository: ConversationRepository,
    private val agentsTypingRepository: AgentsTypingRepository,
    private val agentRepository: AgentRepository
) : WebSocketItemProcessor<ChooseNoun>, ConversationCreator {

    /**
     * The conversation service's choose-noun stream, passed through unchanged.
     */
    override fun fetchItems(): Flowable<ChooseNoun> = conversationService.onChooseNoun()

    /**
     * Runs the repository calls on the Unconfined dispatcher, so they start on the subscribing
     * thread. The Completable completes after the last call returns and fails with the first
     * exception any step throws.
     */
    override fun processItem(item: ChooseNoun): Completable = rxCompletable(Dispatchers.Unconfined) {
        // Read before save below, or every request would look already stored.
        val storedChooseNoun = chooseNounRepository.getChooseNoun(item.elementId)

        // A conversation not stored yet is created with this request as its most recent element,
        // using ConversationCreator's createConversation.
        var conversation = when (val conversation = conversationRepository.getConversationSync(item.conversationId)) {
            is None -> createConversation(item.asMostRecentElement())
            is Some -> conversation.value
        }

        // Example: a conversation at unreadCount 2 becomes 3 and Open when a new request arrives.
        // The same request delivered again leaves the count at 2 and the status as it was.
        if (storedChooseNoun == null) {
            conversation = conversation.copy(
                unreadCount = conversation.unreadCount + 1,
                status = ConversationStatus.Open
            )
        }

        // These saves run for repeats too; only the unread count and status above depend on
        // whether the request was new.
        chooseNounRepository.save(item)
        conversationRepository.saveConversation(conversation)
        agentRepository.persistPopulatedAgent(item.author)
        // A delivered request ends that author's typing indicator in this conversation, as an
        // incoming message does.
        agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
    }
}
