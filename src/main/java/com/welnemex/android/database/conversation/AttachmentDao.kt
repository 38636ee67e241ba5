/*
 * Reads and writes attachment rows through the database held by AndroidDatabaseManager, using the
 * cursor and content-value mappers to convert rows. The single lookup runs synchronously and
 * returns an Option. The list reads are wrapped in attachmentTable.flowingRead so that they come
 * back as a Flow. Bulk saves group their per-row upserts in one transaction.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.attachment.model.Attachment
import kotlinx.coroutines.flow.Flow

@Deprecated(
    message = "This DAO will be replaced with Room, do not use AttachmentDao directly in the use cases, instead use the abstraction AttachmentLocalDataSource",
    replaceWith = ReplaceWith("AttachmentLocalDataSource")
)
class AttachmentDao(
    private val databaseManager: AndroidDatabaseManager,
    private val attachmentTable: AttachmentTable,
) {
    /**
     * The getter asks databaseManager on every access instead of caching, so each call uses
     * whatever instance the manager holds at that moment.
     */
    private val database: AndroidDatabase get() = databaseManager.database

    fun getAttachmentSync(attachmentId: String): Option<Attachment> =
        Option.fromNullable(
            database.query(
                AttachmentTable.NAME,
                AttachmentTable.COLUMNS,
                "${AttachmentTable.WELNEMEX_ID} == ?",
                arrayOf(attachmentId),
                null,
                null,
                null
            ).use { cursor ->
                var attachment: Attachment? = null
                // When no row matches, moveToFirst is false, attachment stays null and the result
                // is None.
                if (cursor.moveToFirst()) {
                    do {
                        // This runs on the first row, so a query matching two rows throws
                        // IllegalStateException before any mapping happens.
                        check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                        attachment = cursor.toAttachment()
                    } while (cursor.moveToNext())
                }
                attachment
            }
        )


    /**
     * The query has no selection and no order clause, so the list holds every row in whatever
     * order the database returns it.
     */
    fun getAllAttachments(): Flow<List<Attachment>> =
        attachmentTable.flowingRead {
            database.query(
                AttachmentTable.NAME,
                AttachmentTable.COLUMNS,
                null,
                null,
                null,
                null,
                null
            ).use { cursor ->
                val attachments = mutableListOf<Attachment>()
                if (cursor.moveToFirst()) {
                    do {
                        attachments.add(cursor.toAttachment())
                    } while (cursor.moveToNext())
                }
                attachments.toList()
            }
        }


    /**
     * This is the same full-table read, but sorted so that the largest timestamp comes first.
     */
    fun getAttachmentsOrderedByTimestamp(): Flow<List<Attachment>> =
        attachmentTable.flowingRead {
            database.query(
                AttachmentTable.NAME,
                AttachmentTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${AttachmentTable.TIMESTAMP} DESC"
            ).use { cursor ->
                val attachments = mutableListOf<Attachment>()
                if (cursor.moveToFirst()) {
                    do {
                        attachments.add(cursor.toAttachment())
                    } while (cursor.moveToNext())
                }
                attachments.toList()
            }
        }

    fun saveAttachment(attachment: Attachment) {
        database.updateOrInsert(
            AttachmentTable.NAME,
            attachment.toContentValues(),
            "${AttachmentTable.WELNEMEX_ID} == ?",
            arrayOf(attachment.attachmentId.id)
        )
    }

    fun saveAttachments(attachments: List<Attachment>) {
        // One getter call is captured so that begin, success marking and end all go to the same
        // database object.
        val database = this.database
        try {
            database.beginTransaction()
            // A list with duplicate ids writes the same welnemexId row once per copy, in list
            // order.
            attachments.forEach(::saveAttachment)
            database.setTransactionSuccessful()
        } finally {
            // The finally block ends the transaction even when a save throws, and in that case
            // setTransactionSuccessful is never reached.
            database.endTransaction()
        }
    }

    fun delete(attachmentId: String) {
        database.delete(
            AttachmentTable.NAME,
            "${AttachmentTable.WELNEMEX_ID} == ?",
            arrayOf(attachmentId)
        )
    }
}
