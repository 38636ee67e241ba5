/*
 * Re-queues an attachment for upload by loading its record and saving a copy with status
 * Pending(UPLOAD) and a fresh timestamp, whatever its earlier status or direction was. The save
 * runs inside runIfSome on the lookup result.
 */
package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class RetryAttachmentUploadUseCase(
	internal val attachmentRepository: AttachmentRepository,
	internal val dateTimeFactory: DateTimeFactory,
	ioScheduler: CoroutineContext,
	uiScheduler: CoroutineContext,
	logger: Logger,
	parentJob: Job
) : SingleUseCase<AttachmentId, Unit>(
	ioScheduler,
	uiScheduler,
	logger,
	parentJob
), OptionSideEffects {

	override suspend fun run(params: AttachmentId) {
		val attachment =  attachmentRepository.getAttachment(params)
		attachment.runIfSome {
			// The copy keeps every other field. Because the status returns to Pending, a later
			// switch to Failed is reported again by ObserveFailedAttachmentsUseCase.
			attachmentRepository.saveAttachment(it.copy(
				timestamp = dateTimeFactory.now(),
				status = AttachmentStatus.Pending(AttachmentDirection.UPLOAD)
			))
		}
	}
}
