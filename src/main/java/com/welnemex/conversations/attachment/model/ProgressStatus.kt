/*
 * Transfer progress as a Float; no range is enforced.
 */
package com.welnemex.conversations.attachment.model

sealed class ProgressStatus {
    data class Uploading(val progress: Float) : ProgressStatus()
    data class Downloading(val progress: Float) : ProgressStatus()
}
