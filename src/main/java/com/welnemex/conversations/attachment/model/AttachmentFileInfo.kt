/*
 * Raw file details in which the filename and MIME type may be null.
 */
package com.welnemex.conversations.attachment.model

import arrow.core.Option

data class AttachmentFileInfo(
    val uri: String,
    val filename: String?,
    val fileSizeInBytes: Long,
    val mimeType: String?,
    val imageSize: Option<Size>
)
