/*
 * Reads and writes messages in the conversationMessages table through the database held by
 * AndroidDatabaseManager. getMessage runs once and returns at most one row, while the list reads
 * wrap their query in the table's flowingRead and return Flows of lists. Writes are keyed on
 * welnemexId, and saveMessages wraps a batch of them in one transaction.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.message.model.Message
import kotlinx.coroutines.flow.Flow

class ConversationMessagesDao internal constructor(
    private val databaseManager: AndroidDatabaseManager,
    private val conversationMessagesTable: ConversationMessagesTable
) {

    /**
     * The database is fetched from the manager on every access rather than cached here.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    fun getMessage(messageId: String): Message? {
        return database.query(
            ConversationMessagesTable.NAME,
            ConversationMessagesTable.COLUMNS,
            "${ConversationMessagesTable.WELNEMEX_ID} == ?",
            arrayOf(messageId),
            null,
            null,
            null
        ).use { cursor ->
            var message: Message? = null
            // An empty cursor skips the loop, so an unknown id returns null.
            if (cursor.moveToFirst()) {
                val rowCount = cursor.count
                do {
                    // The check uses the total row count, so with two matching rows it throws on
                    // the first pass before converting anything; with one row the loop runs once.
                    if (rowCount > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
                    message = cursor.toDatabaseMessage()
                } while (cursor.moveToNext())
            }
            message
        }
    }

    /**
     * The query runs inside flowingRead, and each emitted value is a read-only copy of the list
     * built from that query.
     */
    fun getAllMessages(): Flow<List<Message>> =
        conversationMessagesTable.flowingRead {
            database.query(
                ConversationMessagesTable.NAME,
                ConversationMessagesTable.COLUMNS,
                null,
                null,
                null,
                null,
                null
            ).use { cursor ->
                val messages = mutableListOf<Message>()
                // An empty table yields an empty list rather than null.
                if (cursor.moveToFirst()) {
                    do {
                        messages.add(cursor.toDatabaseMessage())
                    } while (cursor.moveToNext())
                }
                messages.toList()
            }
        }

    /**
     * There is no ORDER BY here, so messages come back in whatever order SQLite returns them.
     */
    fun getMessagesForConversation(conversationId: String): Flow<List<Message>> =
        conversationMessagesTable.flowingRead {
            database.query(
                ConversationMessagesTable.NAME,
                ConversationMessagesTable.COLUMNS,
                "${ConversationMessagesTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use { cursor ->
                val messages = mutableListOf<Message>()
                if (cursor.moveToFirst()) {
                    do {
                        messages.add(cursor.toDatabaseMessage())
                    } while (cursor.moveToNext())
                }
                messages.toList()
            }
        }

    /**
     * This covers every conversation, newest first, since the sort on timestamp is descending.
     */
    fun getMessagesOrderedByTimestamp(): Flow<List<Message>> =
        conversationMessagesTable.flowingRead {
            database.query(
                ConversationMessagesTable.NAME,
                ConversationMessagesTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${ConversationMessagesTable.TIMESTAMP} DESC"
            ).use { cursor ->
                val messages = mutableListOf<Message>()
                if (cursor.moveToFirst()) {
                    do {
                        messages.add(cursor.toDatabaseMessage())
                    } while (cursor.moveToNext())
                }
                messages.toList()
            }
        }

    /**
     * Keyed on welnemexId, so saving the same message twice updates the existing row rather than
     * adding a second one.
     */
    fun saveMessage(message: Message) {
        database.updateOrInsert(
            ConversationMessagesTable.NAME,
            message.toContentValues(),
            "${ConversationMessagesTable.WELNEMEX_ID} == ?",
            arrayOf(message.messageId.id)
        )
    }

    fun saveMessages(messages: List<Message>) {
        // The database is captured once so that begin and end run on the same instance, although
        // saveMessage still reads the getter for each message.
        val db = database
        try {
            db.beginTransaction()
            messages.forEach(::saveMessage)
            // If any saveMessage throws, success is never marked, so endTransaction in finally
            // closes the transaction without committing it.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * This matches on the message's welnemexId, not on its conversationId.
     */
    fun delete(id: String) {
        database.delete(
            ConversationMessagesTable.NAME,
            "${ConversationMessagesTable.WELNEMEX_ID} == ?",
            arrayOf(id)
        )
    }

}
