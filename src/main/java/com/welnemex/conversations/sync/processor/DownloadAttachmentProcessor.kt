/*
 * Downloads every attachment that the repository lists as pending download into its cache file,
 * and publishes throttled progress while the download runs. When the download ends, it saves the
 * attachment with a final status: Idle on success, or Failed for the download direction. The
 * progress entry is created when the download is subscribed to. It is removed when the stream
 * terminates or is disposed, so no stale progress stays behind after cancellation.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.left
import com.welnemex.android.utils.toOption
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.ProgressStatus
import com.welnemex.conversations.attachment.network.AttachmentError
import com.welnemex.conversations.attachment.network.AttachmentService
import com.welnemex.conversations.attachment.network.FileProgressStatus
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.util.OptionSideEffects
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class DownloadAttachmentProcessor(
    private val throttlingScheduler: Scheduler,
    private val attachmentRepository: AttachmentRepository,
    private val attachmentProgressRepository: AttachmentProgressRepository,
    private val attachmentService: AttachmentService,
    private val fileCache: FileCache
) : DatabaseItemProcessor<Attachment>, OptionSideEffects {

    override fun fetchItems(): Flowable<List<Attachment>> {
        return attachmentRepository
            .getAttachmentsByStatus(AttachmentStatus.Pending(AttachmentDirection.DOWNLOAD))
    }

    override fun processItem(item: Attachment): Completable {
        return attachmentService
            .downloadAttachment(item, fileCache.destinationFile(item.attachmentId.id, item.filename))
            .sample(200, TimeUnit.MILLISECONDS, throttlingScheduler, true)
            .doOnSubscribe { attachmentProgressRepository.saveProgressStatus(item.attachmentId, ProgressStatus.Downloading(0f)) }
            .doOnTerminate { attachmentProgressRepository.removeProgressStatus(item.attachmentId) }
            .doOnNext {
                // Only Progressing statuses update stored progress, and every other status is
                // skipped. For example, a Progressing item with progress 0.5 is saved as
                // Downloading(0.5).
                it.toOption()
                    .filter { status -> status is FileProgressStatus.Progressing }
                    .map { status -> status as FileProgressStatus.Progressing }
                    .runIfSome { attachmentProgressRepository.saveProgressStatus(item.attachmentId, ProgressStatus.Downloading(it.progress)) }
            }
            // An empty download stream counts as a failed download
            .last(AttachmentError.left())
            .doOnDispose { attachmentProgressRepository.removeProgressStatus(item.attachmentId) }
            .doOnSuccess { updateAttachmentStatus(item, it.fold({ AttachmentStatus.Failed(AttachmentDirection.DOWNLOAD) }, { AttachmentStatus.Idle })) }
            .toCompletable()
    }

    /**
     * Saves a copy of the attachment that differs only in its status.
     */
    private fun updateAttachmentStatus(
        attachment: Attachment,
        status: AttachmentStatus
    ) = attachmentRepository.saveAttachment(attachment.copy(status = status))
}
