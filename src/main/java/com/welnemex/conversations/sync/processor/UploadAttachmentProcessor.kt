/*
 * Uploads the attachments waiting to be uploaded and records how each upload ends. fetchItems
 * emits the pending list in ascending timestamp order. processItem looks each item up in the file
 * cache and marks it failed if the file is missing. Otherwise it streams the upload and publishes
 * throttled progress to the progress repository. The last upload result saves the attachment as
 * idle on success or failed on error, each with a new timestamp, and the short-lived progress
 * entry is removed whether the upload ends or is disposed.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.Either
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
import com.welnemex.conversations.attachment.persistence.FileNotFound
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.common.util.ofType

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.File
import java.util.concurrent.TimeUnit

class UploadAttachmentProcessor(
  private val throttlingScheduler: Scheduler,
  private val attachmentRepository: AttachmentRepository,
  private val attachmentProgressRepository: AttachmentProgressRepository,
  private val attachmentService: AttachmentService,
  private val fileCache: FileCache,
  private val dateTimeFactory: DateTimeFactory
) : DatabaseItemProcessor<Attachment>, OptionSideEffects {

  /**
   * The list is sorted again on every emission, so each list reaches the caller in ascending
   * timestamp order.
   */
  override fun fetchItems(): Flowable<List<Attachment>> {
    return attachmentRepository.getAttachmentsByStatus(AttachmentStatus.Pending(AttachmentDirection.UPLOAD))
      .map { attachments -> attachments.sortedBy { it.timestamp } }
  }

  override fun processItem(item: Attachment): Completable {
    // fromCallable defers the cache lookup until the Completable is subscribed, and a thrown
    // exception becomes an error signal instead of escaping the call.
    return Single.fromCallable<Either<FileNotFound, File>> {
      fileCache.get(
        item.attachmentId.id,
        item.filename
      )
    }
      .flatMap { fileResult ->
          fileResult.fold(
            { markAttachmentAsFailed(item) },
            { file -> uploadFile(item, file) }
          )
        }
      .ignoreElement()
  }

  /**
   * Saves the failed copy as a side effect but emits the unchanged original attachment.
   */
  private fun markAttachmentAsFailed(attachment: Attachment): Single<Attachment> {
    return Single.just(attachment)
      .doOnSuccess { attachmentRepository.saveAttachment(attachment.fail()) }
  }

  private fun uploadFile(attachment: Attachment, file: File): Single<Attachment> {
    // With emitLast set to true, sample keeps at most one update per 200 ms window and still emits
    // the final pending item before completing, so last() receives the terminal result.
    return attachmentService.uploadAttachment(file, attachment)
      .sample(200, TimeUnit.MILLISECONDS, throttlingScheduler, true)
      .doOnSubscribe {
        // Progress is set to zero as soon as the upload is subscribed, before any server event
        // arrives.
        attachmentProgressRepository.saveProgressStatus(
          attachment.attachmentId,
          ProgressStatus.Uploading(0f)
        )
      }
      .doAfterTerminate { attachmentProgressRepository.removeProgressStatus(attachment.attachmentId) }
      .doOnNext { uploadResult ->
          uploadResult.toOption()
            .ofType<FileProgressStatus.Progressing>()
            .runIfSome { progressStatus ->
              attachmentProgressRepository.saveProgressStatus(
                attachment.attachmentId,
                ProgressStatus.Uploading(progressStatus.progress)
              )
            }
        }
      // An upload that emits nothing counts as failed
      .last(AttachmentError.left())
      .doOnDispose { attachmentProgressRepository.removeProgressStatus(attachment.attachmentId) }
      .doOnSuccess { uploadResult ->
          val updatedAttachment = uploadResult.fold(
            { attachment.fail() },
            { attachment.idle() }
          )
          // A Left result, including the fallback for an empty stream, saves Failed, and a Right
          // result saves Idle.
          attachmentRepository.saveAttachment(updatedAttachment)
        }
      .map { attachment }
  }

  /**
   * Stamps the copy with the current time from dateTimeFactory, as idle below also does.
   */
  private fun Attachment.fail(): Attachment = copy(
    timestamp = dateTimeFactory.now(),
    status = AttachmentStatus.Failed(AttachmentDirection.UPLOAD)
  )

  private fun Attachment.idle(): Attachment = copy(
    timestamp = dateTimeFactory.now(),
    status = AttachmentStatus.Idle
  )
}
