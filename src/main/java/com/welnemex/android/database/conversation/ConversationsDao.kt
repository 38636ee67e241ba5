/*
 * Reads and writes rows of the conversations table, turning cursor rows into
 * DehydratedConversation values and back. The Sync methods query directly, and the Flowable
 * methods run the same kind of query inside conversationsTable.observingRead. Lookups, saves and
 * deletes all match on welnemexId. Each call gets the database again from databaseManager.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.conversation.ConversationsTable.Companion.WELNEMEX_ID
import com.welnemex.android.database.conversation.ConversationsTable.Companion.COLUMNS
import com.welnemex.android.database.conversation.ConversationsTable.Companion.NAME
import com.welnemex.android.database.conversation.ConversationsTable.Companion.STATUS
import com.welnemex.android.database.conversation.ConversationsTable.Companion.UNREAD_COUNT
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation
import io.reactivex.Flowable

class ConversationsDao(
    private val databaseManager: AndroidDatabaseManager,
    private val conversationsTable: ConversationsTable,
) {

    /**
     * The database is fetched from databaseManager on every access rather than stored, so each
     * query goes to whatever database the manager holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * The loop walks every row with moveToFirst and moveToNext. On an empty table moveToFirst is
     * false, so an empty list comes back, and use closes the cursor even if a row fails to
     * convert.
     */
    fun getAllConversationsSync(): List<DehydratedConversation> {
        val conversations = mutableListOf<DehydratedConversation>()
        database.query(
            NAME,
            COLUMNS,
            null,
            null,
            null,
            null,
            null,
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    conversations.add(cursor.toDatabaseConversation())
                } while (cursor.moveToNext())
            }
        }
        return conversations.toList()
    }

    /**
     * The sync query is reused as the body passed to observingRead, so both paths map rows the
     * same way.
     */
    fun getAllConversations(): Flowable<List<DehydratedConversation>> = conversationsTable.observingRead {
        getAllConversationsSync()
    }

    /**
     * Sums unreadCount over open conversations, and rows with a count of 0 are filtered out
     * because they add nothing. For example, counts of 2 and 3 give 5, and no matching rows give
     * 0, since the sum of an empty list is 0.
     */
    fun observeOpenConversationUnreadMessageCount(): Flowable<Int> = conversationsTable.observingRead {
        val unreadCounts = mutableListOf<Int>()
        database.query(
            NAME,
            COLUMNS,
            "$STATUS == ? AND $UNREAD_COUNT != 0",
            arrayOf(ConversationStatus.Open.toInt().toString()),
            null,
            null,
            null,
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    unreadCounts.add(cursor.getInt(UNREAD_COUNT))
                } while (cursor.moveToNext())
            }
        }
        unreadCounts.toList().sum()
    }

    fun observeConversation(conversationId: String): Flowable<Option<DehydratedConversation>> = conversationsTable.observingRead {
        getConversationSync(conversationId)
    }

    /**
     * Returns None when no row has this welnemexId, and Some with the mapped row when exactly one
     * does.
     */
    fun getConversationSync(conversationId: String): Option<DehydratedConversation> {
        var conversation: DehydratedConversation? = null
        database.query(
            NAME,
            COLUMNS,
            "$WELNEMEX_ID == ?",
            arrayOf(conversationId),
            null,
            null,
            null,
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                // cursor.count is the total number of rows, so with two matches the check fails on
                // the first pass, before any row is mapped.
                do {
                    // welnemexId is a unique column, so a second row means the table is inconsistent.
                    // check throws IllegalStateException rather than returning one row at random.
                    check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                    conversation = cursor.toDatabaseConversation()
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(conversation)
    }

    fun saveConversation(conversation: DehydratedConversation) {
        // The row is keyed by welnemexId, so saving the same conversation again targets its existing
        // row.
        database.updateOrInsert(
            NAME,
            conversation.toContentValues(),
            "$WELNEMEX_ID == ?",
            arrayOf(conversation.conversationId.id)
        )
    }

    /**
     * Deletes by welnemexId, and an id with no matching row leaves the table unchanged.
     */
    fun deleteConversation(id: String) {
        database.delete(
            NAME,
            "$WELNEMEX_ID == ?",
            arrayOf(id),
        )
    }

}
