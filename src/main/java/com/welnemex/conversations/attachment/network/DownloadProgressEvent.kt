/*
 * Progress value for one attachment download, keyed by its attachment id.
 */
package com.welnemex.conversations.attachment.network

import com.welnemex.conversations.attachment.model.AttachmentId

data class DownloadProgressEvent(
    val elementId: AttachmentId,
    val progress: Float
)
