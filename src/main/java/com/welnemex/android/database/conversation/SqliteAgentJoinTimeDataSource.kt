/*
 * Reads conversation join records from AgentDao as Flows of AgentJoined, and writes AgentJoined
 * values back as ConversationAgentInfo rows with join Dates stored as epoch milliseconds. On each
 * emission, both reads drop the current user's entries and sort newest join first. They differ
 * only in whether the DAO query is scoped to one conversation.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.user.model.UserId
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.persistence.ConversationAgentJoinTimeDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class SqliteAgentJoinTimeDataSource(
  private val agentDao: AgentDao,
  val currentUserId: UserId
): ConversationAgentJoinTimeDataSource {

  /**
   * Join dates 100, 300 and 200 come out as 300, 200, 100. The sort is stable, so equal dates keep
   * the DAO order.
   */
  override fun getJoinTimes(conversationId: ConversationId): Flow<List<AgentJoined>> = agentDao
      .getConversationAgentInfo(conversationId.id).asFlow().map { list ->
        list.filter {
          // leave out the current user's own join entries
          it.agentId != currentUserId.id
        }
            .map { info ->
          info.toAgentJoined()
        }
        .sortedByDescending { it.joinDate }
      }

  override fun getJoinTimes(): Flow<List<AgentJoined>> = agentDao
      .getAllAgentInfo()
      .asFlow()
      .map { list ->
        list.filter {
          // leave out the current user's own join entries
          it.agentId != currentUserId.id
        }
            .map { info ->
        info.toAgentJoined()
            }.sortedByDescending { it.joinDate }
      }

  override suspend fun save(agentJoined: AgentJoined) {
    // Only the agent's id is stored, not the Author, together with the conversation id and the
    // join Date as epoch milliseconds.
    agentDao.saveConversationAgentInfo(
      ConversationAgentInfo(
        agentId = agentJoined.agent.userId.id,
        conversationId = agentJoined.conversationId.id,
        joinTime = agentJoined.joinDate.time
      )
    )
  }

  override suspend fun save(agentJoined: List<AgentJoined>) {
    // Rows are built the same way as in the single save and handed to the DAO in one call. An
    // empty list is passed through unchanged.
    agentDao.saveConversationAgentInfos(
      agentJoined.map { agentJoined ->
        ConversationAgentInfo(
          agentId = agentJoined.agent.userId.id,
          conversationId = agentJoined.conversationId.id,
          joinTime = agentJoined.joinDate.time
        )
      }
    )
  }
}
