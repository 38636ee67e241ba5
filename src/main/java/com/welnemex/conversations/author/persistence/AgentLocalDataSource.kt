/*
 * Declares local storage for agent authors: lookup by user id returning an Option, saving with an
 * update time, and a flow filtered by a maximum update time.
 */
package com.welnemex.conversations.author.persistence

import arrow.core.Option
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface AgentLocalDataSource {
    suspend fun getAgent(userId: UserId): Option<Author>
    fun getAgentsRequiringHydration(maxUpdatedAt: Date): Flow<List<Author>>
    suspend fun save(agent: Author, updatedAt: Date)
}
