/*
 * Declares local storage for attachments. Suspend calls save, delete or look up records once,
 * while the non-suspending queries return Flows of lists that callers collect to keep receiving
 * updates.
 */
package com.welnemex.conversations.attachment.persistence

import arrow.core.Option
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface AttachmentLocalDataSource {
    suspend fun save(attachment: Attachment)

    suspend fun delete(attachmentId: AttachmentId): Unit

    suspend fun save(attachments: List<Attachment>)

    /**
     * Returns an Option, so an unknown id comes back as None instead of a thrown error.
     */
    suspend fun getAttachment(id: AttachmentId): Option<Attachment>

    fun getAttachments(): Flow<List<Attachment>>

    fun getAttachmentsOrderedByTimestamp(): Flow<List<Attachment>>

    fun getAttachmentsByStatus(status: AttachmentStatus): Flow<List<Attachment>>

    fun getAttachmentsForConversation(conversationId: ConversationId): Flow<List<Attachment>>
}
