/*
 * Requests a download by looking up one attachment and, if it exists, saving it in a pending
 * download state. An Idle or Failed attachment becomes Pending(DOWNLOAD). An attachment in any
 * other state is saved back unchanged, and an unknown id does nothing.
 */
package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class DownloadAttachmentUseCase(
    private val attachmentRepository: AttachmentRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<AttachmentId, Unit>(ioScheduler, uiScheduler, logger, parentJob), OptionSideEffects {

    override suspend fun run(params: AttachmentId) {
        attachmentRepository.getAttachment(params)
            .runIfSome { attachment ->
                val updatedAttachment = when (attachment.status) {
                    is AttachmentStatus.Idle, is AttachmentStatus.Failed ->
                        attachment.copy(status = AttachmentStatus.Pending(AttachmentDirection.DOWNLOAD))
                    else -> attachment
                }
                // Runs for every attachment that is found, so the repository gets a write even
                // when the status did not change.
                attachmentRepository.saveAttachment(updatedAttachment)
            }
    }
}
