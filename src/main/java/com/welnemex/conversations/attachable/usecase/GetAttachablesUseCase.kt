/*
 * Streams a conversation's draft attachables as a list by observing DraftAttachablesRepository,
 * with threading and logging left to the FlowableUseCase base.
 */
package com.welnemex.conversations.attachable.usecase

import arrow.core.Either
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.NounInfo
import io.reactivex.Flowable
import io.reactivex.Scheduler

class GetAttachablesUseCase(
    private val draftAttachablesRepository: DraftAttachablesRepository,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<List<Either<NounInfo, ValidatedAttachmentFileInfo>>, ConversationId>(ioScheduler, uiScheduler, logger) {


    /**
     * The list keeps the set's iteration order. The stream emits again on every repository change,
     * even changes made to other conversations.
     */
    override fun buildObservable(params: ConversationId): Flowable<List<Either<NounInfo, ValidatedAttachmentFileInfo>>> {
        return draftAttachablesRepository.getAttachables(params).map { it.toList() }
    }
}
