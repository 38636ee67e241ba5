/*
 * Converts between the Attachment model and the attachments table. toContentValues flattens a
 * model into column values for saving, and Cursor.toAttachment rebuilds a model from the cursor's
 * current row. Direction, status and the optional image size are encoded as integers and decoded
 * back. Because of that, each encoder and its decoder must stay exact inverses of each other.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import arrow.core.getOrElse
import arrow.core.none
import arrow.core.some
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.util.Date

fun Attachment.toContentValues() =
    DatabaseColumnContentValues().apply {
        put(AttachmentTable.WELNEMEX_ID, attachmentId.id)
        put(AttachmentTable.USER_ID, author.userId.id)
        put(AttachmentTable.CONVERSATION_ID, conversationId.id)
        // Outgoing is stored as 1 and every other direction as 0.
        put(AttachmentTable.IS_OUTGOING, if (direction == Direction.OUTGOING) 1 else 0)
        put(AttachmentTable.FILE_SIZE_IN_BYTES, fileSizeInBytes)
        put(AttachmentTable.FILENAME, filename)
        put(AttachmentTable.MIME_TYPE, mimeType)
        // Date.time stores milliseconds since the epoch, and the reader rebuilds the value with
        // Date(long).
        put(AttachmentTable.TIMESTAMP, timestamp.time)
        put(AttachmentTable.STATUS, status.toInt())
        // Attachments without an image size are stored with 0 for height and width
        put(AttachmentTable.HEIGHT, imageSize.map { it.height }.getOrElse { 0 })
        put(AttachmentTable.WIDTH, imageSize.map { it.width }.getOrElse { 0 })
    }

fun Cursor.toAttachment() =
    Attachment(
        attachmentId = AttachmentId(getString(AttachmentTable.WELNEMEX_ID)),
        conversationId = ConversationId(getString(AttachmentTable.CONVERSATION_ID)),
        author = Author(UserId(getString(AttachmentTable.USER_ID))),
        direction = when (getInt(AttachmentTable.IS_OUTGOING)) {
            // Any stored value other than 1, not only 0, reads back as INCOMING.
            1 -> Direction.OUTGOING
            else -> Direction.INCOMING
        },
        filename = getString(AttachmentTable.FILENAME),
        timestamp = Date(getLong(AttachmentTable.TIMESTAMP)),
        fileSizeInBytes = getLong(AttachmentTable.FILE_SIZE_IN_BYTES),
        status = getInt(AttachmentTable.STATUS).toAttachmentStatus(),
        mimeType = getString(AttachmentTable.MIME_TYPE),
        imageSize = run {
            // A size is restored only when both sides are positive, so the 0 written for a missing
            // size reads back as none. A stored width of 640 with height 0 would also come back as
            // none.
            val imageHeight = getInt(AttachmentTable.HEIGHT)
            val imageWidth = getInt(AttachmentTable.WIDTH)
            when {
                (imageHeight > 0 && imageWidth > 0) -> Size(
                    width = imageWidth,
                    height = imageHeight
                ).some()
                else -> none()
            }
        }
    )

/**
 * Each of the five states gets a distinct code from 1 to 5. toAttachmentStatus must map the same
 * numbers back, so a new state needs a code on both sides.
 */
private fun AttachmentStatus.toInt() =
    when (this) {
        AttachmentStatus.Idle -> 1
        is AttachmentStatus.Pending -> when (direction) {
            AttachmentDirection.DOWNLOAD -> 2
            AttachmentDirection.UPLOAD -> 3
        }
        is AttachmentStatus.Failed -> when (direction) {
            AttachmentDirection.DOWNLOAD -> 4
            AttachmentDirection.UPLOAD -> 5
        }
    }

/**
 * Any value outside 1 to 5 makes error throw IllegalStateException, which aborts reading the whole
 * row.
 */
private fun Int.toAttachmentStatus() =
    when (this) {
        1 -> AttachmentStatus.Idle
        2 -> AttachmentStatus.Pending(direction = AttachmentDirection.DOWNLOAD)
        3 -> AttachmentStatus.Pending(direction = AttachmentDirection.UPLOAD)
        4 -> AttachmentStatus.Failed(direction = AttachmentDirection.DOWNLOAD)
        5 -> AttachmentStatus.Failed(direction = AttachmentDirection.UPLOAD)
        else -> error("Invalid database state, attachment status should be within 1-5")
    }
