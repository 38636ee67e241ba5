/*
 * Emits the agents who have joined a conversation as a stream that emits again whenever the
 * join-time repository's flow emits. On each emission the join records are sorted by join time,
 * newest first. Each record's agent is then looked up synchronously, and any record whose lookup
 * is empty is dropped. The flow is then turned into an RxJava Flowable for FlowableUseCase.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId

import io.reactivex.Flowable
import io.reactivex.Scheduler

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable

class GetJoinedAgentsUseCase(
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val agentRepository: AgentRepository,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<List<Author>, ConversationId>(ioScheduler, uiScheduler, logger) {
    override fun buildObservable(params: ConversationId): Flowable<List<Author>> =
        agentJoinTimeRepository.getJoinTimes(params)
            .map { joinTimes ->
                // most recently joined agents first
                joinTimes
                    .sortedByDescending { it.joinDate.time }
                    .mapNotNull {
                        // getAgentSync runs once per join record on every emission. An agent with
                        // no stored record gives None and is dropped, so the list can be shorter
                        // than the join records.
                        agentRepository.getAgentSync(it.agent.userId).orNull()
                    }
            }
            .asFlowable()
}
