package com.welnemex.conversations.conversation

/**
 * Transfer state of an attachment row; progress is a fraction from 0 to 1.
 */
sealed class AttachmentStatusViewState {
    object Idle : AttachmentStatusViewState()
    data class Uploading(val progress: Float) : AttachmentStatusViewState()
    data class Downloading(val progress: Float) : AttachmentStatusViewState()
    object UploadFailed : AttachmentStatusViewState()
    object DownloadFailed : AttachmentStatusViewState()
}
