/*
 * Use case that takes no input and calls clear on its FileCache. It passes the contexts, logger
 * and parent job it is built with to SingleUseCase.
 */
package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class ClearCurrentUsersAttachmentFilesUseCase(
    private val fileCache: FileCache,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<Unit, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: Unit) {
        fileCache.clear()
    }
}
