/*
 * Transfer state of an attachment; only pending and failed states record a transfer direction.
 */
package com.welnemex.conversations.attachment.model

sealed class AttachmentStatus {
    object Idle : AttachmentStatus()
    data class Pending(val direction: AttachmentDirection) : AttachmentStatus()
    data class Failed(val direction: AttachmentDirection) : AttachmentStatus()
}
