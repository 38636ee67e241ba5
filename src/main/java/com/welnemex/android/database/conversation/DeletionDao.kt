/*
 * Stores Deletion records and reads them back, either one at a time by id or as lists wrapped in
 * Flowables by deletionTable.observingRead. Rows are mapped with the Cursor and Deletion
 * extensions in the mappers file. Writes are keyed on welnemexId, which holds the deletion's id,
 * and a batch save runs inside one transaction.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.conversation.DeletionTable.Companion.WELNEMEX_ID
import com.welnemex.android.database.conversation.DeletionTable.Companion.COLUMNS
import com.welnemex.android.database.conversation.DeletionTable.Companion.CONVERSATION_ID
import com.welnemex.android.database.conversation.DeletionTable.Companion.NAME
import com.welnemex.android.database.conversation.DeletionTable.Companion.TIMESTAMP
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.conversations.deletion.model.Deletion
import io.reactivex.Flowable

class DeletionDao(
    private val databaseManager: AndroidDatabaseManager,
    private val deletionTable: DeletionTable
) {
    /**
     * Fetched from databaseManager on each access and not cached.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Gives None when no row matches, and Some with the mapped deletion for exactly one match.
     * Because cursor.count covers all rows, two matches fail the check on the first pass.
     */
    fun getDeletionSync(id: String): Option<Deletion> {
        var deletion: Deletion? = null
        database.query(
            NAME,
            COLUMNS,
            "$WELNEMEX_ID == ?",
            arrayOf(id),
            null,
            null,
            null,
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // welnemexId should identify at most one row. More than one throws
                    // IllegalStateException instead of returning whichever row came last.
                    check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                    deletion = cursor.toDatabaseDeletion()
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(deletion)
    }

    /**
     * Returns deletions newest first: TIMESTAMP holds epoch milliseconds, so a row at 2000 comes
     * before one at 1000. An empty table gives an empty list.
     */
    fun getDeletionsOrderedByTimestamp(): Flowable<List<Deletion>> = deletionTable.observingRead {
        val deletions = mutableListOf<Deletion>()
        database.query(
            NAME,
            COLUMNS,
            null,
            null,
            null,
            null,
            "$TIMESTAMP DESC"
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    deletions.add(cursor.toDatabaseDeletion())
                } while (cursor.moveToNext())
            }
        }
        deletions.toList()
    }

    /**
     * Filters by conversation id with no ORDER BY, so the list comes back in whatever order the
     * database returns.
     */
    fun getDeletions(conversationId: String): Flowable<List<Deletion>> = deletionTable.observingRead {
        val deletions = mutableListOf<Deletion>()
        database.query(
            NAME,
            COLUMNS,
            "$CONVERSATION_ID == ?",
            arrayOf(conversationId),
            null,
            null,
            null,
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    deletions.add(cursor.toDatabaseDeletion())
                } while (cursor.moveToNext())
            }
        }
        deletions.toList()
    }

    fun save(deletions: List<Deletion>) {
        // The database is read once so that begin, every write and end all go to the same database
        // instance.
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            deletions.forEach {
                transactionDatabase.updateOrInsert(
                    NAME,
                    it.toContentValues(),
                    "$WELNEMEX_ID == ?",
                    arrayOf(it.deletionId.id),
                )
            }
            // This line is reached only if every updateOrInsert returned normally; if one throws,
            // it is skipped, and endTransaction still runs in finally. An empty list opens and
            // ends a transaction with no writes.
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }
}
