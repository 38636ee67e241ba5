/*
 * Turns each agent-typing event from the socket connection into local state: fetchItems exposes
 * the conversation service's typing stream, and processItem stores the typing agent's details and
 * then records that the agent is typing.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.sync.network.ConversationService

import io.reactivex.Completable
import io.reactivex.Flowable

class AgentTypingProcessor(private val conversationService: ConversationService,
                           private val agentsTypingRepository: AgentsTypingRepository,
                           private val agentRepository: AgentRepository) : WebSocketItemProcessor<AgentTyping> {

    override fun fetchItems(): Flowable<AgentTyping> {
        return conversationService.onAgentTyping()
    }

    override fun processItem(item: AgentTyping): Completable {
        // Nothing runs until the Completable is subscribed; the two writes then run in order on
        // the subscribing thread.
        return Completable.fromCallable {
            val agent = item.agent
            agentRepository.persistPopulatedAgent(agent)
            agentsTypingRepository.addTypingAgent(item)
        }
    }
}
