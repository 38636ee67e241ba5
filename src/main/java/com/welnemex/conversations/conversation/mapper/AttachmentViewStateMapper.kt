/*
 * Maps attachment progress and status models to AttachmentStatusViewState, and adds helpers for
 * file extensions and sizes. Progress values pass through unchanged. AttachmentDirection decides
 * whether a state is shown as an upload or a download.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.ProgressStatus
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import java.io.File

fun ProgressStatus.toViewState(): AttachmentStatusViewState =
    when (this) {
        is ProgressStatus.Uploading -> AttachmentStatusViewState.Uploading(progress)
        is ProgressStatus.Downloading -> AttachmentStatusViewState.Downloading(progress)
    }

fun AttachmentStatus.toViewState(): AttachmentStatusViewState =
    when (this) {
        AttachmentStatus.Idle -> AttachmentStatusViewState.Idle
        is AttachmentStatus.Pending ->
            when (this.direction) {
                // Pending has not moved any bytes yet, so it shows as an in-progress transfer at
                // 0f in its own direction.
                AttachmentDirection.DOWNLOAD -> AttachmentStatusViewState.Downloading(0f)
                AttachmentDirection.UPLOAD -> AttachmentStatusViewState.Uploading(0f)
            }

        is AttachmentStatus.Failed ->
            when (this.direction) {
                AttachmentDirection.DOWNLOAD -> AttachmentStatusViewState.DownloadFailed
                AttachmentDirection.UPLOAD -> AttachmentStatusViewState.UploadFailed
            }
    }

/**
 * Returns the text after the last dot in the file name, or an empty string when there is none. For
 * example, "docs/archive.tar.gz" gives "gz".
 */
fun String.filenameExtension(): String {
    return File(this).extension
}

/**
 * Human readable file sizes, in steps of 1024 bytes
 */
fun Long.displayFileSize(): String {
    // Integer division rounds down: 1023 gives "1023B", 1536 gives "1KB", and 5,000,000 gives 4882
    // after one division and "4MB" after the second.
    return when {
        (this < 1024) -> "${this}B"
        (this < 1024 * 1024) -> "${this / 1024}KB"
        else -> "${this / 1024 / 1024}MB"
    }
}
