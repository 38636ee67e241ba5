/*
 * Writes a byte array into the file cache as a temporary file and returns its file Uri. When the
 * cache produces no file, the result is none.
 */
package com.welnemex.conversations.camera.usecase

import android.net.Uri
import arrow.core.Option
import com.welnemex.android.utils.toOption
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.UUIDIdFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class CopyFileUseCase(
    private val fileCache: FileCache,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<CopyFileUseCase.Params, Option<Uri>>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: Params): Option<Uri> {
        // A new id is created on every call, so repeated copies of one filename get distinct ids.
        val tempId = UUIDIdFactory.createNewId()
        // If the cache result is empty, map leaves it empty; otherwise the saved file becomes a
        // file-scheme Uri.
        return fileCache.saveTemporaryFile(tempId, params.filename, params.data)
            .toOption()
            .map { tempFile ->
                Uri.fromFile(tempFile.file)
            }
    }

    /**
     * Because this data class holds a ByteArray, equals and hashCode compare the array by
     * reference.
     */
    data class Params(val filename: String, val data: ByteArray)
}
