/*
 * Adapts an attachment DAO to AttachmentLocalDataSource by passing each read and write straight
 * through, unwrapping AttachmentId to its raw id on the way. Reads return the DAO's Flows, except
 * the single lookup, which suspends and passes back the DAO's Option. The status and conversation
 * queries add no DAO query of their own: they filter the full attachment list in memory. The DAO
 * is the only state.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SqliteAttachmentDataSource(
    private val attachmentDao: AttachmentDao,
) : AttachmentLocalDataSource {
    override fun getAttachments(): Flow<List<Attachment>> {
        return attachmentDao.getAllAttachments()
    }

    override fun getAttachmentsOrderedByTimestamp(): Flow<List<Attachment>> {
        return attachmentDao.getAttachmentsOrderedByTimestamp()
    }

    override suspend fun getAttachment(id: AttachmentId): Option<Attachment> {
        return attachmentDao.getAttachmentSync(id.id)
    }

    /**
     * Reuses the full-list flow and filters each emitted list, so a fresh filtered list is emitted
     * whenever the DAO emits, even if no attachment with this status changed. No match gives an
     * empty list.
     */
    override fun getAttachmentsByStatus(status: AttachmentStatus): Flow<List<Attachment>> {
        return attachmentDao.getAllAttachments().map {
            it.filter { attachment ->
                attachment.status == status
            }
        }
    }

    /**
     * Compares the ConversationId value itself with equality rather than its unwrapped id, unlike
     * the calls that go straight to the DAO.
     */
    override fun getAttachmentsForConversation(conversationId: ConversationId): Flow<List<Attachment>> {
        return attachmentDao.getAllAttachments().map {
            it.filter { attachment ->
                attachment.conversationId == conversationId
            }
        }
    }

    override suspend fun save(attachment: Attachment) {
        attachmentDao.saveAttachment(attachment)
    }

    override suspend fun save(attachments: List<Attachment>) {
        attachmentDao.saveAttachments(attachments)
    }

    override suspend fun delete(attachmentId: AttachmentId) {
        attachmentDao.delete(attachmentId.id)
    }
}
