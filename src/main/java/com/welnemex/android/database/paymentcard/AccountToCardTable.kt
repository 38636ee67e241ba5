/*
 * Keeps the account-to-card link table and moves its schema forward one database version at a
 * time. At version 56 it rebuilds the table with integer foreign keys and copies one link per card
 * out of the cards table. At versions 117 and 123 it adds string reference columns and fills them
 * by looking up welnemexId in accounts and cards through buildUpdatedValues, deleting links it
 * cannot resolve. The later steps read the integer accountId and cardId columns that the 56 step
 * creates, so they only work on a table that went through it.
 */
package com.welnemex.android.database.paymentcard

import android.content.ContentValues
import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Table to link cards (credit cards, debit cards, etc.) to accounts.
 */
@Singleton
class AccountToCardTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override fun getName() = TABLE_NAME

    /**
     * Lists only the welnemexId-based columns and lastUpdated. The integer accountId/cardId columns
     * created at version 56 stay in the physical table and are still read by the later migrations.
     */
    override fun getColumns(): Array<DatabaseColumn> = arrayOf(ACCOUNT_ID, CARD_ID, LAST_UPDATED)

    /**
     * Only the branch equal to newVersion runs, and any other version leaves the table untouched,
     * so each call does at most one step.
     */
    override fun upgradeDatabase(
        database: AndroidDatabase,
        newVersion: Int
    ) {
        when (newVersion) {
            56 -> {
                // createTable drops any existing table first, so the copy that follows starts from
                // an empty table instead of adding duplicates to old links.
                createTable(database)
                migrateDataFromCardTable(database)
            }
            117 ->{
                // The column has to exist before the migration below writes to it, so addColumn
                // must come first.
                addColumn(database, DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING))
                migrateAccountRowIdToWelnemexId(database)
            }
            123 ->{
                addColumn(database, DatabaseColumn("cardWelnemexId", DatabaseColumnType.STRING))
                migrateCardRowIdToWelnemexId(database)
            }
        }
    }

    /**
     * Matches each row's integer cardId to cards.welnemexId. Rows whose cardId is 0, or whose card
     * has no welnemexId, are deleted rather than left without a reference.
     */
    private fun migrateCardRowIdToWelnemexId(
        androidDatabase: AndroidDatabase
    ) {
        // Because the value only depends on cardId, rows that share a cardId collapse into one map
        // entry and get one update.
        val map = mutableMapOf<Long, DatabaseColumnContentValues>()
        val foundNull = mutableListOf<Long>()
        // All rows are read, and the cursor is closed by use, before any update or delete runs, so
        // the table is never changed while it is being iterated.
        val accountToCardDataList = androidDatabase.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
        accountToCardDataList.use {
            if (accountToCardDataList.moveToFirst()) {
                do {
                    val cardId = accountToCardDataList.getLong(accountToCardDataList.getColumnIndex("cardId"))
                    // A cardId of 0 counts as no card, so no lookup runs and the row is queued for
                    // deletion.
                    if (cardId != 0L) {
                        val contentValues = buildUpdatedValues("cards", "cardWelnemexId", androidDatabase, cardId)
                        if (contentValues != null) {
                            map[cardId] = contentValues
                        } else {
                            foundNull.add(cardId)
                        }
                    } else {
                        foundNull.add(cardId)
                    }
                } while (accountToCardDataList.moveToNext())
            }
        }
        // For example, rows (account 1, card 5) and (account 2, card 5) give one entry for 5, and
        // this one update writes cardWelnemexId into both rows.
        for ((cardId, contentValues) in map) {
            androidDatabase.update(TABLE_NAME, contentValues, "cardId = ?", arrayOf(cardId.toString()))
        }
        // Deletes run after all updates. A card id that appears in several failing rows is deleted
        // more than once, and the later deletes match nothing.
        for (cardId in foundNull) {
            androidDatabase.delete(TABLE_NAME, "cardId = ?", arrayOf(cardId.toString()))
        }
    }

    private fun migrateAccountRowIdToWelnemexId(
        androidDatabase: AndroidDatabase
    ) {
        // Keyed by cardId, not accountId. Every row sharing a cardId gets the accountWelnemexId of
        // the last such row read, and one failed lookup deletes all rows with that cardId.
        val map = mutableMapOf<Long, DatabaseColumnContentValues>()
        val foundNull = mutableListOf<Long>()
        val accountToCardDataList = androidDatabase.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
        accountToCardDataList.use {
            if (accountToCardDataList.moveToFirst()) {
                do {
                    val cardId = accountToCardDataList.getLong(accountToCardDataList.getColumnIndex("cardId"))
                    val accountId = accountToCardDataList.getLong(accountToCardDataList.getColumnIndex("accountId"))
                    // An accountId of 0 counts as no account and skips the lookup.
                    if (accountId != 0L) {
                        val contentValues = buildUpdatedValues("accounts", "accountWelnemexId", androidDatabase, accountId)
                        if (contentValues != null) {
                            map[cardId] = contentValues
                        } else {
                            foundNull.add(cardId)
                        }
                    } else {
                        foundNull.add(cardId)
                    }
                } while (accountToCardDataList.moveToNext())
            }
        }
        for ((cardId, contentValues) in map) {
            androidDatabase.update(TABLE_NAME, contentValues, "cardId = ?", arrayOf(cardId.toString()))
        }
        for (cardId in foundNull) {
            androidDatabase.delete(TABLE_NAME, "cardId = ?", arrayOf(cardId.toString()))
        }
    }

    // Looks up the welnemexId of the given row in another table and wraps it as the new reference column value.
    private fun buildUpdatedValues(
        existingTableName: String,
        newRowColumn: String,
        androidDatabase: AndroidDatabase,
        id: Long
    ): DatabaseColumnContentValues? {
        // Stays null when no row has this _id or its welnemexId is null. Callers then delete the
        // link. If several rows match, the last one read wins.
        var welnemexId: String? = null
        // The id is passed as a bound argument, and only the welnemexId column is fetched.
        val accountDataList = androidDatabase.query(existingTableName, arrayOf("welnemexId"), "_id = ?", arrayOf(id.toString()), null, null, null)
        accountDataList.use {
            if (accountDataList.moveToFirst()) {
                do {
                    welnemexId = accountDataList.getString(accountDataList.getColumnIndex("welnemexId"))
                } while (accountDataList.moveToNext())
            }
        }
        return welnemexId?.let { newId ->
            DatabaseColumnContentValues().apply {
                put(newRowColumn, newId)
            }
        }
    }

    private fun createTable(androidDatabase: AndroidDatabase) {
        androidDatabase.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        // Only the integer columns exist at this step. The welnemexId string columns are added
        // later by the 117 and 123 steps.
        androidDatabase.execSQL("CREATE TABLE $TABLE_NAME (accountId integer references accounts(_id), cardId integer references cards(_id), lastUpdated integer)")
    }

    private fun migrateDataFromCardTable(androidDatabase: AndroidDatabase) {
        // Each card row becomes one link that pairs the card's _id with its own accountId.
        // lastUpdated is not set, so copied rows hold NULL there.
        val cardDataList = androidDatabase.query("cards", arrayOf("*"), null, null, null, null, null)

        cardDataList.use {
            if (cardDataList.moveToFirst()) {
                do {
                    val cardId = cardDataList.getLong(
                        cardDataList.getColumnIndex(
                            "_id"
                        )
                    )
                    val accountId = cardDataList.getLong(
                        cardDataList.getColumnIndex(
                            "accountId"
                        )
                    )
                    val contentValues = ContentValues().apply {
                        put("cardId", cardId)
                        put("accountId", accountId)
                    }
                    androidDatabase.insert(TABLE_NAME, null, contentValues)
                } while (cardDataList.moveToNext())
            }
        }
    }

    /**
     * The migrations spell "accountWelnemexId" and "cardWelnemexId" as literals instead of using
     * these constants, so renaming a column means changing both places.
     */
    companion object {
        const val TABLE_NAME = "accountToCard"
        @JvmField
        val ACCOUNT_ID =
            DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING)
        @JvmField
        val CARD_ID =
            DatabaseColumn("cardWelnemexId", DatabaseColumnType.STRING)
        @JvmField
        val LAST_UPDATED =
            DatabaseColumn("lastUpdated", DatabaseColumnType.INTEGER)
    }
}
