/*
 * Turns an attachment id and filename into a StoredFile. It pairs the cached file with the mime
 * type from the attachment record, and both lookups must succeed or the result is FileNotFound.
 */
package com.welnemex.conversations.attachment.usecase

import arrow.core.Either
import arrow.core.zip
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.StoredFile
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.attachment.persistence.FileNotFound
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class GetAttachmentFileUseCase(
    private val fileCache: FileCache,
    private val attachmentRepository: AttachmentRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<GetAttachmentFileUseCase.Params, Either<FileNotFound, StoredFile>>(
    ioScheduler,
    uiScheduler,
    logger,
    parentJob
) {

    /**
     * zip returns Right only when both sides are Right. A missing attachment gives its
     * FileNotFound left, but fileCache.get has already run, because it is an eagerly evaluated
     * argument.
     */
    override suspend fun run(params: Params): Either<FileNotFound, StoredFile> =
        attachmentRepository.getAttachment(params.attachmentId).toEither { FileNotFound }
            .zip(
                fileCache.get(
                    uniqueId = params.attachmentId.id,
                    filename = params.filename
                )
            ) { attachment, file ->
                StoredFile(file, attachment.mimeType)
            }

    /**
     * The attachment id's id string is the cache key, so the file must have been saved under that
     * id and this filename.
     */
    data class Params(
        val attachmentId: AttachmentId,
        val filename: String,
    )
}
