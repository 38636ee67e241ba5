/*
 * Looks up one agent by user id through the repository's synchronous getter and returns the
 * repository's Option unchanged. The coroutine contexts, logger and parent job pass straight to
 * the SingleUseCase base.
 */
package com.welnemex.conversations.author.usecase

import arrow.core.Option

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

class LoadAgentDetailsUseCase(
    private val repository: AgentRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<UserId, Option<Author>>(ioScheduler, uiScheduler, logger, parentJob) {
    override suspend fun run(params: UserId): Option<Author> =
        repository.getAgentSync(params)
}
