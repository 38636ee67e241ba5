/*
 * Selects agents whose stored time is older than now minus seven days and fetches fresh details
 * for each one. A successful lookup persists the populated agent. Any failure, or a reply without
 * details, instead rewrites the agent's time, which delays the next attempt.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.flatMap
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.minusDays
import com.welnemex.conversations.common.util.plusMinutes
import com.welnemex.conversations.conversation.model.ConversationsError
import io.reactivex.Completable
import io.reactivex.Flowable

class HydrateMessageAgentDetailsProcessor(
    private val agentRepository: AgentRepository,
    private val agentService: AgentService,
    private val dateTimeFactory: DateTimeFactory
) : DatabaseItemProcessor<Author> {

    override fun fetchItems(): Flowable<List<Author>> {
        return agentRepository.getAgentsRequiringHydration(
            dateTimeFactory.now().minusDays(DAYS_TO_EXPIRE_CACHE)
        )
    }

    override fun processItem(item: Author): Completable {
        return agentService.getAgentDetails(item.userId)
            .doOnSuccess {
                // A missing details value becomes a ConversationsError Left, so service errors and
                // empty replies both reach bumpAgentTime.
                it.flatMap { agentDetails ->
                    agentDetails.toEither { ConversationsError }
                }.fold(
                    { bumpAgentTime(item) },
                    { agent -> agentRepository.persistPopulatedAgent(agent) }
                )
            }
            .toCompletable()
    }

    /**
     * Stores a time five minutes later than the current fetchItems cutoff. For example, at 12:00
     * on day 10 it stores 12:05 on day 3, and the cutoff of now minus seven days only passes that
     * time at 12:05 on day 10.
     */
    private fun bumpAgentTime(agent: Author) {
        agentRepository.persistAgent(
            agent,
            dateTimeFactory.now()
                .minusDays(DAYS_TO_EXPIRE_CACHE)
                .plusMinutes(MINUTES_UNTIL_RETRY)
        )
    }

    /**
     * DAYS_TO_EXPIRE_CACHE sets both the hydration cutoff and the base of the retry time.
     * MINUTES_UNTIL_RETRY sets the offset added to that base.
     */
    companion object {
        const val DAYS_TO_EXPIRE_CACHE = 7
        const val MINUTES_UNTIL_RETRY = 5
    }
}
