/*
 * Streams the set of agents typing in one conversation. Each list from the typing repository is
 * narrowed to the requested conversation id. Every remaining entry is then resolved through
 * synchronous lookups in the agent and conversation repositories. Entries that fail to resolve are
 * dropped, and the rest are gathered into a set. The schedulers and logger are only handed to the
 * FlowableUseCase base.
 */
package com.welnemex.conversations.author.usecase

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.persistence.ConversationRepository

import io.reactivex.Flowable
import io.reactivex.Scheduler

class GetAgentsTypingUseCase(
    private val agentsTypingRepository: AgentsTypingRepository,
    private val agentRepository: AgentRepository,
    private val conversationRepository: ConversationRepository,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<Set<AgentTypingInConversation>, ConversationId>(
    ioScheduler,
    uiScheduler,
    logger
), OptionSideEffects {
    override fun buildObservable(params: ConversationId): Flowable<Set<AgentTypingInConversation>> {
        // Each upstream list produces exactly one set, so a list with no matching typist yields an
        // empty set rather than no emission.
        return agentsTypingRepository.getAgentsTyping()
            .map { agentsTyping ->
                agentsTyping.filter { it.conversationId == params }
                    .map { convertAgentTypingToResult(it) }
                    .filterIsInstance<Some<AgentTypingInConversation>>()
                    .map { it.value }
                    .toSet()
            }
    }

    // Yields a result only when both the agent and the conversation are known.
    private fun convertAgentTypingToResult(agentTyping: AgentTyping): Option<AgentTypingInConversation> {
        // Both lookups run for every matching entry on every upstream emission.
        val agent = agentRepository.getAgentSync(agentTyping.agentId)
        val conversation = conversationRepository.getConversationSync(agentTyping.conversationId)
        return if (agent is Some && conversation is Some) {
            // The id is read from the looked-up conversation rather than from the typing entry.
            Some(AgentTypingInConversation(conversation.value.conversationId, agent.value))
        } else {
            None
        }
    }
}
