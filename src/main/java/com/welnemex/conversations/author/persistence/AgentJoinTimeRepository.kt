/*
 * Serves stored agent join records, replacing each record's agent with the locally stored author
 * when one exists. Reads come from the join-time source, and every record is hydrated from the
 * agent source again on each emission. Saves pass straight to the join-time source with no
 * hydration.
 */
package com.welnemex.conversations.author.persistence

import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AgentJoinTimeRepository internal constructor(
    private val agentLocalDataSource: AgentLocalDataSource,
    private val conversationAgentJoinTimeDataSource: ConversationAgentJoinTimeDataSource
) {
    fun getJoinTimes(conversationId: ConversationId): Flow<List<AgentJoined>> {
        return conversationAgentJoinTimeDataSource.getJoinTimes(conversationId).map { joins ->
            joins.map { it.withHydratedAgent() }
        }
    }

    /**
     * Groups all joins by raw conversation id string, so joins for ids a, b, a give {a: two joins,
     * b: one join}, keeping source order within each list.
     */
    fun getJoinTimes(): Flow<Map<String, List<AgentJoined>>> {
        return conversationAgentJoinTimeDataSource.getJoinTimes()
            .map { joins ->
                joins.groupBy { it.conversationId.id }
                    .mapValues { (_, conversationJoins) -> conversationJoins.map { it.withHydratedAgent() } }
            }
    }

    suspend fun save(agentJoined: List<AgentJoined>) {
        conversationAgentJoinTimeDataSource.save(agentJoined)
    }

    suspend fun save(agentJoined: AgentJoined) {
        conversationAgentJoinTimeDataSource.save(agentJoined)
    }

    // Replaces the agent with the locally stored one, if present
    private suspend fun AgentJoined.withHydratedAgent(): AgentJoined {
        return copy(
            agent = agentLocalDataSource
                .getAgent(agent.userId)
                .fold({ agent }, { it })
        )
    }
}
