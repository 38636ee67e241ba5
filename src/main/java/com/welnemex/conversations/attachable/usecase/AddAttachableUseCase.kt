/*
 * Adds attachables to a conversation's draft by passing them straight to the shared
 * DraftAttachablesRepository. It runs through the SingleUseCase base with its schedulers, logger
 * and parent job.
 */
package com.welnemex.conversations.attachable.usecase

import arrow.core.Either
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.NounInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class AddAttachableUseCase(
    private val draftAttachablesRepository: DraftAttachablesRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<AddAttachableUseCase.Params, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * Entries equal to ones already in the draft are not duplicated, since the repository stores
     * them in a set.
     */
    override suspend fun run(params: Params) {
        draftAttachablesRepository.addAttachables(params.conversationId, params.attachables)
    }

    data class Params(
        val conversationId: ConversationId,
        val attachables: List<Either<NounInfo, ValidatedAttachmentFileInfo>>
    )
}
