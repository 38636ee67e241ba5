/*
 * Looks up an agent Author by user id, preferring the local record when it has values and
 * otherwise fetching from the network service and storing what comes back. The Rx and blocking
 * entry points run the same suspend lookup on the IO dispatcher. Network results are stored
 * through persistPopulatedAgent, which never stores the current user and won't replace a populated
 * record with an unpopulated one; persistAgent saves whatever it is given.
 */
package com.welnemex.conversations.author.persistence

import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.model.hasValues
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.OptionSideEffects
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class AgentRepository(
    private val networkDataSource: AgentService,
    private val persistenceDataSource: AgentLocalDataSource,
    private val dateTimeFactory: DateTimeFactory,
    private val userDataSource: UserDataSource,
) : OptionSideEffects {
    fun getAgent(userId: UserId): Single<Option<Author>> = rxSingle(Dispatchers.IO) { getAgentFromDataSources(userId) }

    fun getAgentSync(userId: UserId): Option<Author> = runBlocking(Dispatchers.IO) { getAgentFromDataSources(userId) }

    // Uses the stored agent when it is populated, otherwise fetches it from the network.
    private suspend fun getAgentFromDataSources(userId: UserId): Option<Author> {
        // A stored record that exists but fails hasValues counts as absent, so it is fetched
        // again; an empty network result comes back as None and nothing is saved.
        return persistenceDataSource.getAgent(userId)
            .filter { persisted -> persisted.hasValues() }
            .fold(
                ifEmpty = {
                    networkDataSource
                        .getAgentDetails(userId)
                        .map { networkAgent -> networkAgent.getOrElse { None } }
                        .doOnSuccess { networkAgent ->
                            networkAgent.fold(
                                ifEmpty = {},
                                ifSome = this::persistPopulatedAgent
                            )
                        }
                        .await()
                },
                ifSome = { persisted -> persisted.toOption() }
            )
    }

    fun getAgentsRequiringHydration(maxUpdatedAt: Date): Flowable<List<Author>> =
        persistenceDataSource.getAgentsRequiringHydration(maxUpdatedAt).asFlowable()

    fun persistPopulatedAgent(agent: Author) = runBlocking {
        // True only when the stored record has values and the incoming one lacks them: a populated
        // stored agent with an empty incoming one skips the save, while a missing stored record
        // gives false and the agent is saved.
        val storedAgentIsPopulated = persistenceDataSource.getAgent(agent.userId)
            .fold({ false }, { it.hasValues() && !agent.hasValues() })
        val isCurrentUser = agent.userId == userDataSource.getCurrentUserIdSync()
        if (!isCurrentUser && !storedAgentIsPopulated) {
            persistenceDataSource.save(agent, dateTimeFactory.now())
        }
    }

    /**
     * Saves unconditionally with the caller's timestamp, skipping the current-user and populated
     * checks.
     */
    fun persistAgent(agent: Author, updatedAt: Date) = runBlocking {
        persistenceDataSource.save(agent, updatedAt)
    }
}
