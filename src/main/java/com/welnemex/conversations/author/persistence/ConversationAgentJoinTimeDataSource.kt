/*
 * Declares storage for agent join records per conversation: reads return Flows of lists, for all
 * conversations or one, and writes are suspend calls taking one record or many.
 */
package com.welnemex.conversations.author.persistence

import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface ConversationAgentJoinTimeDataSource {
    fun getJoinTimes(): Flow<List<AgentJoined>>

    fun getJoinTimes(conversationId: ConversationId): Flow<List<AgentJoined>>

    suspend fun save(agentJoined: List<AgentJoined>)

    suspend fun save(agentJoined: AgentJoined)
}
