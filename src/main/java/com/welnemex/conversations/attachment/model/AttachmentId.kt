package com.welnemex.conversations.attachment.model

/**
 * Element id of an attachment; equal when the id strings match.
 */
data class AttachmentId(val id: String)
