/*
 * Adapts AgentDao rows, each an Author paired with a last-updated time in epoch milliseconds, to
 * AgentLocalDataSource. Reads return only the Author, and save writes the pair.
 */
package com.welnemex.android.database.conversation

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteAgentDataSource(
  private val agentDao: AgentDao,
) : AgentLocalDataSource {

  /**
   * None passes through unchanged, while Some keeps the Author and drops its stored timestamp.
   */
  override suspend fun getAgent(userId: UserId): Option<Author> =
    when (val agentSync = agentDao.getAgentSync(userId.id)) {
      is None -> agentSync
      is Some -> Some(agentSync.value.first)
    }


  override fun getAgentsRequiringHydration(maxUpdatedAt: Date): Flow<List<Author>> =
    agentDao.getAgents().map { allAgents ->
      val maxTimestamp = maxUpdatedAt.time

      allAgents.filter { (agent, lastUpdated) ->
        agent.run {
          // Because && binds tighter than ||, an agent is chosen if all five profile fields are
          // null or if it was stored before maxUpdatedAt. For example, a stored time of 1000
          // against a limit of 2000 selects even a complete profile.
          firstName == null &&
            lastName == null &&
            location == null &&
            photoUrl == null &&
            bio == null ||
            lastUpdated < maxTimestamp
        }
      }.map { (agent, _) -> agent }
    }.asFlow()

  override suspend fun save(agent: Author, updatedAt: Date) {
    agentDao.saveAgent(agent to updatedAt.time)
  }
}
