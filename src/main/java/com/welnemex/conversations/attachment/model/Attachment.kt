/*
 * Holds the metadata of one file attached to a conversation: who sent it, its direction, name,
 * time, size, MIME type and transfer status. The image size is an Option and may be empty.
 */
package com.welnemex.conversations.attachment.model

import arrow.core.Option
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.util.Date

data class Attachment(
    val attachmentId: AttachmentId,
    val conversationId: ConversationId,
    val author: Author,
    val direction: Direction,
    val filename: String,
    val timestamp: Date,
    val fileSizeInBytes: Long,
    val status: AttachmentStatus,
    val mimeType: String,
    val imageSize: Option<Size>
)
