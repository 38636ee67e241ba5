/*
 * Reads and writes ChooseNoun records in the chooseNouns table through the database exposed by
 * AndroidDatabaseManager. Rows become models through Cursor.toDatabaseChooseNoun, and models
 * become column values through ChooseNoun.toContentValues; both are defined alongside. Single
 * lookups, deletes and saves run straight against the database. The two list queries are wrapped
 * in chooseNounTable.flowingRead and returned as a Flow. The batch save groups the single-item
 * saves inside one transaction.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import kotlinx.coroutines.flow.Flow

class ChooseNounDao(
    private val databaseManager: AndroidDatabaseManager,
    private val chooseNounTable: ChooseNounTable
) {

    /**
     * A getter rather than a stored value, so every use asks databaseManager for its current
     * database.
     */
    private val database get() = databaseManager.database

    /**
     * Returns the row whose welnemexId equals chooseNounId, or null when nothing matches, because
     * moveToFirst is then false and chooseNoun stays null.
     */
    fun getChooseNoun(chooseNounId: String): ChooseNoun? {
        var chooseNoun: ChooseNoun? = null
        database
            .query(
                ChooseNounTable.NAME,
                ChooseNounTable.COLUMNS,
                "${ChooseNounTable.WELNEMEX_ID} == ?",
                arrayOf(chooseNounId),
                null, null, null
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        // cursor.count is the size of the whole result, so this fails on the first
                        // pass before any row is mapped when the id matches more than one row.
                        // welnemexId is declared unique, so one row is expected.
                        check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                        chooseNoun = cursor.toDatabaseChooseNoun()
                    } while (cursor.moveToNext())
                }
            }

        return chooseNoun
    }

    /**
     * Builds the list of every ChooseNoun in one conversation; when nothing matches it yields an
     * empty list, not null.
     */
    fun getAllForConversation(conversationId: String): Flow<List<ChooseNoun>> {
        return chooseNounTable.flowingRead {
            val chooseNouns = mutableListOf<ChooseNoun>()
            database
                .query(
                    ChooseNounTable.NAME,
                    ChooseNounTable.COLUMNS,
                    "${ChooseNounTable.CONVERSATION_ID} == ?",
                    arrayOf(conversationId),
                    null, null, null
                ).use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            chooseNouns.add(cursor.toDatabaseChooseNoun())
                        } while (cursor.moveToNext())
                    }
                }
            // Copies the rows into a read-only list, so collectors never hold the mutable buffer.
            chooseNouns.toList()
        }
    }

    /**
     * Reads every row across all conversations, newest first: timestamps 300, 100 and 200 come
     * back as 300, 200, 100.
     */
    fun getChooseNounsOrderedByTimestamp(): Flow<List<ChooseNoun>> {
        return chooseNounTable.flowingRead {
            val chooseNouns = mutableListOf<ChooseNoun>()
            database
                .query(
                    ChooseNounTable.NAME,
                    ChooseNounTable.COLUMNS,
                    null,
                    null,
                    null,
                    null,
                    "${ChooseNounTable.TIMESTAMP} DESC"
                ).use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            chooseNouns.add(cursor.toDatabaseChooseNoun())
                        } while (cursor.moveToNext())
                    }
                }
            chooseNouns.toList()
        }
    }

    fun save(chooseNoun: ChooseNoun) {
        // Matches on welnemexId, the same key the table keeps unique, so saving an id twice targets
        // that one row.
        database.updateOrInsert(
            ChooseNounTable.NAME,
            chooseNoun.toContentValues(),
            "${ChooseNounTable.WELNEMEX_ID} == ?",
            arrayOf(chooseNoun.elementId.id)
        )
    }

    /**
     * Saves each item in list order inside one transaction; an empty list opens and ends a
     * transaction without writing anything.
     */
    fun save(chooseNouns: List<ChooseNoun>) {
        // Held in a local, so beginTransaction, setTransactionSuccessful and endTransaction all go
        // to the same object.
        val database: AndroidDatabase = databaseManager.database
        try {
            database.beginTransaction()
            chooseNouns.forEach { save(it) }
            // Reached only when every save returned without throwing; an exception skips this line
            // and goes straight to endTransaction.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Removes the rows whose welnemexId equals id; an id with no matching row changes nothing.
     */
    fun delete(id: String) {
        database.delete(
            ChooseNounTable.NAME,
            "${ChooseNounTable.WELNEMEX_ID} == ?",
            arrayOf(id)
        )
    }
}
