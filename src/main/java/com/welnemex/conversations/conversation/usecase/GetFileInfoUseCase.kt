/*
 * For each Uri, run queries the ContentResolver for the OpenableColumns display name and size and
 * asks it for the MIME type. When that type starts with image/, it calls imageSize to decode just
 * the image bounds. Uris are handled one after another, and the result has one AttachmentFileInfo
 * per input Uri. A failed or empty query only leaves that file's name null and size 0; the entry
 * is still produced.
 */
package com.welnemex.conversations.conversation.usecase

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Reads name, size, MIME type and, for images, pixel dimensions of each chosen file from the
 * content resolver, in the order given. Unknown values stay null (size 0, no dimensions).
 */
class GetFileInfoUseCase(
    private val contentResolver: ContentResolver,
    ioContext: CoroutineContext,
    uiContext: CoroutineContext,
    logger: Logger,
    cancellationJob: Job
) : SingleUseCase<List<Uri>, List<AttachmentFileInfo>>(ioContext, uiContext, logger, cancellationJob) {

    override suspend fun run(params: List<Uri>): List<AttachmentFileInfo> = params.map { uri ->
        var filename: String? = null
        var fileSize = 0L
        // query may return null, and then the defaults stay. use closes the cursor even when
        // reading throws, and only the first row is read.
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // getColumnIndex gives -1 for a column the provider left out, and a present
                    // column may still hold null; both cases keep the defaults.
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) filename = cursor.getString(nameIndex)
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) fileSize = cursor.getLong(sizeIndex)
                }
            }
        val mimeType = contentResolver.getType(uri)
        AttachmentFileInfo(
            uri = uri.toString(),
            filename = filename,
            fileSizeInBytes = fileSize,
            mimeType = mimeType,
            imageSize = if (mimeType?.startsWith("image/") == true) imageSize(uri) else None
        )
    }

    // Decodes only the bounds; a file that cannot be read or decoded has no size.
    private fun imageSize(uri: Uri): Option<Size> {
        // With inJustDecodeBounds, decodeStream fills outWidth and outHeight without allocating
        // pixels. On a decode error they are -1, which the check below turns into None.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            return None
        }
        return if (options.outWidth > 0 && options.outHeight > 0) Some(Size(options.outWidth, options.outHeight)) else None
    }
}
