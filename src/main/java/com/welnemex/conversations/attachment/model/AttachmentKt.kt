/*
 * Extension properties on the attachment models, available from Java as static methods of
 * AttachmentKt.
 */
@file:JvmName("AttachmentKt")

package com.welnemex.conversations.attachment.model

val Attachment.authorId
    get() = author.userId.id

private val inlinedMimeTypes = listOf("image/png", "image/jpg", "image/jpeg", "image/gif")
/**
 * The check is an exact, case-sensitive match, so "image/webp" or "IMAGE/PNG" give false.
 */
val ValidatedAttachmentFileInfo.isInlined
    get() = mimeType in inlinedMimeTypes
val Attachment.isInlined
    get() = mimeType in inlinedMimeTypes
