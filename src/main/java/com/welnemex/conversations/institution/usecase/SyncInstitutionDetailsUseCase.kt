/*
 * Runs the repository sync as a suspending use case that takes and returns Unit. The coroutine
 * contexts, logger and parent job go to the base class. The sync result reaches callers only
 * through the repository's observed stream.
 */
package com.welnemex.conversations.institution.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class SyncInstitutionDetailsUseCase(
    private val institutionDetailsRepository: InstitutionDetailsRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<Unit, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: Unit) = institutionDetailsRepository.syncDetails()
}
