package com.welnemex.conversations.attachment.model

import arrow.core.Option

/**
 * validated file info
 */
data class ValidatedAttachmentFileInfo(
    val uri: String,
    val filename: String,
    val fileSizeInBytes: Long,
    val mimeType: String,
    val imageSize: Option<Size>
)
