/*
 * Reads and writes auto replies in the autoreply table through whatever database
 * AndroidDatabaseManager currently holds, turning rows into AutoReply objects with
 * Cursor.toDatabaseAutoReply and back with toContentValues. Single lookups, saves and deletes are
 * keyed on the unique WELNEMEX_ID column. List reads filter by conversation or take every row, and
 * each is wrapped by the table's flowingRead. getNewest and the list save build on the other
 * methods rather than querying directly.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class AutoReplyDao(
    private val databaseManager: AndroidDatabaseManager,
    private val autoReplyTable: AutoReplyTable
) : AutoReplyDataSource {
    /**
     * Read through the manager on every access, so each call uses the database the manager holds
     * at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    override suspend fun getAutoReply(id: AutoReplyId): Option<AutoReply> {
        val selection = "${AutoReplyTable.WELNEMEX_ID} == ?"
        val cursor = database.query(
            AutoReplyTable.NAME,
            AutoReplyTable.COLUMNS,
            selection,
            arrayOf(id.value),
            null,
            null,
            null
        )
        var reply: AutoReply? = null
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    // WELNEMEX_ID is unique, so more than one match means the table breaks its own
                    // rule. The check runs on the first row, before anything is converted.
                    if (it.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    reply = it.toDatabaseAutoReply()
                } while (it.moveToNext())
            }
        }
        // An empty result leaves reply null, so the method returns None.
        return Option.fromNullable(reply)
    }

    /**
     * The block queries rows for one conversation and returns a read-only copy of them;
     * flowingRead turns that block into the returned Flow.
     */
    override fun getAllForConversation(conversationId: ConversationId): Flow<List<AutoReply>> = autoReplyTable.flowingRead {
        val selection = "${AutoReplyTable.CONVERSATION_ID} == ?"
        val cursor = database.query(
            AutoReplyTable.NAME,
            AutoReplyTable.COLUMNS,
            selection,
            arrayOf(conversationId.id),
            null,
            null,
            null
        )
        val list = mutableListOf<AutoReply>()
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    list.add(it.toDatabaseAutoReply())
                } while (it.moveToNext())
            }
        }
        list.toList()
    }

    override suspend fun getNewest(conversationId: ConversationId): AutoReply? {
        // Takes only the first list the Flow emits, then picks the latest timestamp. An empty
        // conversation gives null, and on equal timestamps maxByOrNull keeps the earlier row, so
        // timestamps 5, 9, 9 yield the first 9.
        return getAllForConversation(conversationId)
            .first()
            .maxByOrNull { it.timestamp }
    }

    override fun getAll(): Flow<List<AutoReply>> = autoReplyTable.flowingRead {
        // Null selection and arguments select every row in the table, across all conversations.
        val cursor = database.query(
            AutoReplyTable.NAME,
            AutoReplyTable.COLUMNS,
            null,
            null,
            null,
            null,
            null
        )
        val list = mutableListOf<AutoReply>()
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    list.add(it.toDatabaseAutoReply())
                } while (it.moveToNext())
            }
        }
        list.toList()
    }

    /**
     * Keyed on the unique WELNEMEX_ID column, so saving the same elementId again leaves one row for
     * it.
     */
    override suspend fun save(autoReply: AutoReply): Boolean =
        database.updateOrInsert(
            AutoReplyTable.NAME,
            autoReply.toContentValues(),
            "${AutoReplyTable.WELNEMEX_ID} == ?",
            arrayOf(autoReply.elementId.value)
        )

    override suspend fun save(autoReplies: List<AutoReply>) {
        // Held in a local so that begin, success and end all go to the same database even if the
        // manager's instance changes during the loop.
        val database = this.database
        database.beginTransaction()
        try {
            autoReplies.forEach { save(it) }
            // Reached only if every save returns without throwing; the finally block ends the
            // transaction in either case.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun delete(autoReplyId: AutoReplyId) {
        // Matches on the unique WELNEMEX_ID, so at most one row is removed.
        database.delete(
            AutoReplyTable.NAME,
            "${AutoReplyTable.WELNEMEX_ID} == ?",
            arrayOf(autoReplyId.value)
        )
    }
}
