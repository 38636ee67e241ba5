/*
 * Removes one attachable from a conversation's draft by id, delegating to
 * DraftAttachablesRepository through the SingleUseCase base.
 */
package com.welnemex.conversations.attachable.usecase

import com.welnemex.conversations.attachable.model.AttachableId
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class RemoveAttachableUseCase(
    private val draftAttachablesRepository: DraftAttachablesRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<RemoveAttachableUseCase.Params, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * If no draft entry has this id, or the conversation has no draft, the repository emits
     * nothing and this finishes without error.
     */
    override suspend fun run(params: Params) {
        draftAttachablesRepository.removeAttachable(params.conversationId, params.attachableId)
    }

    data class Params(
        val conversationId: ConversationId,
        val attachableId: AttachableId
    )
}
