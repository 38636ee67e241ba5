/*
 * Stores one row of conversation abilities flags in an SQLite table, keyed by the fixed
 * ABILITIES_ID, and exposes it both synchronously and as an RxJava stream. Reads query that row by
 * id and map its integer columns to booleans. Writes turn the booleans back into 1 or 0 and update
 * or insert under the same id, so reads and writes always address the same row. The database is
 * fetched from the manager on each access rather than held.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import io.reactivex.Flowable

class SqliteConversationsAbilitiesDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: ConversationsAbilitiesTable,
) : ConversationsAbilitiesDao {
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * If no row is stored, this returns all flags disabled instead of null.
     */
    override val conversationsAbilitiesSync: ConversationsAbilities get() {
        val abilities =
            database
                .query(
                    table.name,
                    table.columns,
                    "${ConversationsAbilitiesTable.ID} = ?",
                    arrayOf(ABILITIES_ID),
                    null,
                    null,
                    null
                ).use { cursor ->
                    // Reads at most a single row; more than one row is an error
                    var abilities: ConversationsAbilities? = null
                    if (cursor.moveToFirst()) {
                        do {
                            // cursor.count is the total number of rows in the result, so two or
                            // more rows throw on the first pass before any row is mapped.
                            if (cursor.count > 1) {
                                throw IllegalStateException("Cannot convert multiple rows to single item.")
                            }
                            abilities = toAbilities(cursor)
                        } while (cursor.moveToNext())
                    }
                    abilities
                }
        return when (val option = Option.fromNullable(abilities)) {
            is None -> disabledAbilities
            is Some -> option.value
        }
    }

    /**
     * Each value is produced by the synchronous read, so an absent row also shows up here as the
     * disabled defaults.
     */
    override fun observeConversationsAbilities(): Flowable<ConversationsAbilities> = table.observingRead { conversationsAbilitiesSync }

    /**
     * Uses the same fixed id in the values and in the where clause, so the row written is the one
     * the reads look up.
     */
    override fun updateConversationsAbilities(abilities: ConversationsAbilities) {
        database.updateOrInsert(
            table.name,
            toDatabaseValues(abilities),
            "${ConversationsAbilitiesTable.ID} = ?",
            arrayOf(ABILITIES_ID)
        )
    }

    /**
     * Only a stored value of exactly 1 counts as enabled; 0 or any other integer reads as false.
     */
    private fun toAbilities(cursor: Cursor) =
        ConversationsAbilities(
            transactionNounsEnabled = cursor.getInt(ConversationsAbilitiesTable.TRANSACTIONS_ENABLED) == 1,
            accountNounsEnabled = cursor.getInt(ConversationsAbilitiesTable.ACCOUNTS_ENABLED) == 1,
        )

    private fun toDatabaseValues(abilities: ConversationsAbilities) =
        DatabaseColumnContentValues().apply {
            put(ConversationsAbilitiesTable.ID, ABILITIES_ID)
            put(ConversationsAbilitiesTable.TRANSACTIONS_ENABLED, if (abilities.transactionNounsEnabled) 1 else 0)
            put(ConversationsAbilitiesTable.ACCOUNTS_ENABLED, if (abilities.accountNounsEnabled) 1 else 0)
        }

    companion object {
        const val ABILITIES_ID = "ABILITIES_ID"

        private val disabledAbilities = ConversationsAbilities(false, false)
    }
}
