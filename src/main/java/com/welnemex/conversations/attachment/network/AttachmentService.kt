/*
 * Runs attachment uploads and downloads as Flowables of Either values, where the right side
 * carries Progressing fractions and then Completed, and the left side is AttachmentError. Uploads
 * report progress through a CountingRequestBody around the file, then block on the API call inside
 * Flowable.create. Downloads combine progress events from DownloadProgressPublisher, matched by
 * attachment id, with the streamed body written to the destination file. Both flows pass through
 * NetworkTaskRegistry before being returned.
 */
package com.welnemex.conversations.attachment.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.utils.filter
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Scheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class AttachmentService(
    private val api: AttachmentApi,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val workScheduler: Scheduler,
    private val networkTaskRegistry: NetworkTaskRegistry
) {

    fun uploadAttachment(
        file: File,
        attachment: Attachment
    ): Flowable<Either<AttachmentError, FileProgressStatus>> {
        // The request runs only on subscription; the counting body pushes Progressing items into
        // this same emitter while blockingGet waits, and LATEST keeps only the newest item when
        // the consumer lags.
        return Flowable.create<Either<AttachmentError, FileProgressStatus>>({ emitter ->
            val formData = createFormData(attachment.filename, attachment.mimeType, file, emitter)
            val response = Either.catch {
                api.uploadFile(
                    conversationId = attachment.conversationId.id,
                    attachmentId = attachment.attachmentId.id,
                    file = formData
                ).blockingGet()
            }
            // A response with code 200 becomes Completed; any left, including an exception caught
            // by Either.catch, becomes AttachmentError.
            emitter.onNext(
                response.filter { it.code == 200 }.map { FileProgressStatus.Completed }
                    .mapLeft { AttachmentError }
            )
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
            .compose(networkTaskRegistry::registerNetworkTask)
    }

    fun downloadAttachment(
        attachment: Attachment,
        destinationFile: File
    ): Flowable<Either<AttachmentError, FileProgressStatus>> {
        val attachmentId = attachment.attachmentId
        // Progress and body are separate subscriptions; the progress one lives only until the
        // download terminates or the caller cancels.
        return Flowable
            .create<Either<AttachmentError, FileProgressStatus>>({ emitter ->
                val progressDisposable =
                    downloadProgressPublisher
                        .flowable()
                        .observeOn(workScheduler)
                        .filter { it.elementId == attachmentId }
                        .throttleFirst(100, TimeUnit.MILLISECONDS)
                        .subscribeByDefault {
                            // throttleFirst passes the first event in each 100 ms window: events
                            // at 0, 40 and 120 ms yield two Progressing items, for 0 and 120.
                            emitter.onNext(FileProgressStatus.Progressing(it.progress).right())
                        }

                val downloadDisposable = api.downloadFile(
                    elementId = attachmentId.id,
                    conversationId = attachment.conversationId.id,
                    attachmentId = attachmentId.id
                )
                    .observeOn(workScheduler)
                    .doOnTerminate {
                        progressDisposable.dispose()
                    }
                    .doOnComplete {
                        emitter.onNext(FileProgressStatus.Completed.right())
                        emitter.onComplete()
                    }
                    .subscribe({
                        // The whole body is written in one call; an exception thrown here, such as
                        // the IOException from saveChunkToDisk, goes to emitter.onError and then
                        // to onErrorReturnItem, so the caller receives AttachmentError instead of
                        // an error signal.
                        saveChunkToDisk(destinationFile, it.source())
                    }, emitter::onError)
                // Cancelling the outer Flowable stops both the transfer and the progress
                // subscription.
                emitter.setCancellable {
                    downloadDisposable.dispose()
                    progressDisposable.dispose()
                }
            }, BackpressureStrategy.LATEST)
            .onErrorReturnItem(AttachmentError.left())
            .compose(networkTaskRegistry::registerNetworkTask)
    }

    /**
     * createNewFile does nothing if the file already exists; use closes both the source and the
     * sink, even when writeAll throws.
     */
    private fun saveChunkToDisk(file: File, responseBody: BufferedSource) {
        responseBody.use {
            file.createNewFile()
            val sink: BufferedSink = file.sink().buffer()
            sink.use { it.writeAll(responseBody) }
        }
        if (!file.exists()) throw IOException("Unable to write source to disk")
    }

    private fun createFormData(
        filename: String,
        mimeType: String,
        file: File,
        emitter: FlowableEmitter<Either<AttachmentError, FileProgressStatus>>
    ): MultipartBody.Part {
        return MultipartBody.Part.createFormData(
            "file",
            filename,
            createRequestBody(mimeType, file, emitter)
        )
    }

    /**
     * Each write reports bytesWritten / totalBytes: 4096 of 16384 bytes gives Progressing(0.25).
     */
    private fun createRequestBody(
        mimeType: String,
        file: File,
        emitter: FlowableEmitter<Either<AttachmentError, FileProgressStatus>>
    ): RequestBody = CountingRequestBody(file.asRequestBody(mimeType.toMediaType())) { bytesWritten, totalBytes ->
        emitter.onNext(FileProgressStatus.Progressing(bytesWritten.toFloat() / totalBytes).right())
    }
}
