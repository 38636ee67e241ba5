/*
 * Resolves an attachment id to a local file. It first looks up the attachment record, then the
 * file cache, and downloads the file only when the cache has no copy. It returns the file paired
 * with the record's mime type. Every miss or download error collapses into a single
 * GetFileFailure, so callers cannot tell a missing record from a failed download.
 */
package com.welnemex.conversations.attachment.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.StoredFile
import com.welnemex.conversations.attachment.network.AttachmentError
import com.welnemex.conversations.attachment.network.AttachmentService
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class GetOrDownloadAttachmentFileUseCase(
	private val attachmentRepository: AttachmentRepository,
	private val fileCache: FileCache,
	private val attachmentService: AttachmentService,
	ioScheduler: CoroutineContext,
	uiScheduler: CoroutineContext,
	logger: Logger,
	parentJob: Job
) : SingleUseCase<AttachmentId, Either<GetFileFailure, StoredFile>>(
	ioScheduler,
	uiScheduler,
	logger,
	parentJob
) {

	override suspend fun run(params: AttachmentId): Either<GetFileFailure, StoredFile> {
		val attachment = attachmentRepository.getAttachment(params)

		return when(attachment) {
			is None -> GetFileFailure.left()
			is Some -> {
				val chatAttachment = attachment.value

				// The cache is keyed by attachment id plus filename, so a record whose filename
				// differs from the cached one counts as a miss and triggers a download.
				return when(val cacheFile = fileCache.get(chatAttachment.attachmentId.id, chatAttachment.filename)) {
					is Either.Right -> StoredFile(cacheFile.value, chatAttachment.mimeType).right()
					is Either.Left -> downloadAttachmentFile(chatAttachment)
				}
			}
		}
	}

	private fun downloadAttachmentFile(attachment: Attachment): Either<GetFileFailure, StoredFile> {
		// The download is written straight into the cache's destination for the same id and
		// filename pair, which is why a plain cache read can follow a successful download.
		val fileDestination = fileCache.destinationFile(attachment.attachmentId.id, attachment.filename)

		// Only the stream's final emission counts. An empty stream yields AttachmentError, and a
		// stream error is turned into the same Left, so blockingGet holds the calling thread until
		// the stream ends rather than throwing.
		val chatFileResult = attachmentService
			.downloadAttachment(attachment, fileDestination)
			.last(AttachmentError.left())
			.onErrorReturnItem(AttachmentError.left())
			.blockingGet()

		return when (chatFileResult) {
			is Either.Right -> {
				// The file is read back through the cache even after a reported success, so a
				// download that left no cached file still ends as GetFileFailure.
				when(val cacheFile = fileCache.get(attachment.attachmentId.id, attachment.filename)) {
					is Either.Right -> StoredFile(cacheFile.value, attachment.mimeType).right()
					is Either.Left -> GetFileFailure.left()
				}
			}
			is Either.Left -> {
				// The specific AttachmentError is discarded here.
				GetFileFailure.left()
			}
		}
	}
}
