/*
 * Turns a network attachment into the domain Attachment, working out its direction from the
 * viewing user and starting every mapped attachment in the Idle status.
 */
package com.welnemex.conversations.attachment.network

import arrow.core.toOption
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.util.Date

fun NetworkAttachment.toDomain(currentUserId: UserId): Attachment {
    // Example: if currentUserId.id and userId.id are both "u1" the attachment is OUTGOING; a
    // different author id gives INCOMING.
    val direction = if (currentUserId.id == userId.id) Direction.OUTGOING else Direction.INCOMING
    // Date(timestamp) reads the value as milliseconds since the epoch, and a null imageInfo yields
    // None for imageSize rather than a Size.
    return Attachment(
            attachmentId = AttachmentId(attachmentId),
            conversationId = ConversationId(conversationId),
            author = userDetails.toDomain(UserId(userId.id)),
            direction = direction,
            filename = fileName,
            timestamp = Date(timestamp),
            fileSizeInBytes = fileSizeBytes,
            status = AttachmentStatus.Idle,
            mimeType = mediaType,
            imageSize = imageInfo.toOption().map { Size(it.width, it.height) }
    )
}
