/*
 * Emits batches of non-inlined attachments that have just turned Failed. The repository stream
 * keeps the latest list per 500 ms window on the computation scheduler. The scan step then pairs
 * each list with the one before it, and the diff keeps attachments that are Failed now and were
 * Pending or absent previously. Failures already present when observation starts are never
 * reported, and empty batches are dropped.
 */
package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.isInlined
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class ObserveFailedAttachmentsUseCase(
	private val attachmentRepository: AttachmentRepository,
	private val computationScheduler: Scheduler,
	ioScheduler: Scheduler,
	uiScheduler: Scheduler,
	logger: Logger
) : FlowableUseCase<List<Attachment>, Unit>(
	ioScheduler,
	uiScheduler,
	logger
) {

	override fun buildObservable(params: Unit): Flowable<List<Attachment>> {
		return attachmentRepository.getAttachments()
			.throttleLast(500, TimeUnit.MILLISECONDS, computationScheduler)
			.scan(ScanData(listOf(), listOf()), { (_, allAttachments), currentAttachments ->
				val failedAttachmentsOnThisUpdate = calculateFailedAttachments(allAttachments, currentAttachments)
				// The current list becomes the baseline for the next step. So Pending then Failed
				// is reported once, and a later update where it is still Failed compares against
				// Failed and is not reported again.
				ScanData(failedAttachmentsOnThisUpdate, currentAttachments)
			})
			.skip(2) // Skip the scan seed and the first database read.
			.map { it.newlyFailedAttachments }
			.filter { it.isNotEmpty() }
	}

	private fun calculateFailedAttachments(
		allAttachments: List<Attachment>,
		currentAttachments: List<Attachment>
	): List<Attachment> {
		return currentAttachments.filter {
			val attachmentId = it.attachmentId
			val previousVersion = getAttachment(allAttachments, attachmentId)
			// When there is no previous version the status is null, and the type check is then
			// false.
			val wasPreviouslyPending = previousVersion?.status is AttachmentStatus.Pending
			val wasPreviouslyMissing = previousVersion == null

			!it.isInlined &&
				it.status is AttachmentStatus.Failed &&
				(wasPreviouslyPending || wasPreviouslyMissing)
		}
	}

	private fun getAttachment(
		allAttachments: List<Attachment>,
		attachmentId: AttachmentId
	): Attachment? {
		// This is a linear scan of the previous snapshot for each current attachment.
		return allAttachments.find { it.attachmentId == attachmentId }
	}

	private data class ScanData(
		val newlyFailedAttachments: List<Attachment>,
		val allAttachments: List<Attachment>
	)
}
