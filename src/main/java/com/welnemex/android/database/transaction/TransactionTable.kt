/*
 * Defines the transactions table's columns and the schema steps applied per database version.
 * upgradeDatabase dispatches on the target version to add columns and to swap old row-number
 * references to merchants, accounts and bills for those rows' welnemexId strings. It also drops
 * placeholder or incomplete rows, rebuilds the welnemexId index as unique and turns a sentinel
 * running balance into NULL. Each reference migration scans this table with one cursor, resolves
 * every non-zero reference through buildUpdatedValues, and writes the collected updates and then
 * the deletes after the cursor is closed. When deduplication removes rows,
 * transactionsUpdatedSince in the user table is set to 0.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a singleton. billWelnemexId, syncStatus and syncStatusTimestamp are added only by
 * upgrade steps and do not appear in the getColumns list.
 */
@Singleton
class TransactionTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {
    override fun getColumns(): Array<DatabaseColumn?> = arrayOf(
            WELNEMEX_ID,
            DATE,
            ACCOUNT_ID,
            MERCHANT_ID,
            AMOUNT,
            TYPE,
            CHECK_NUMBER,
            MEMO,
            FILTERED_MEMO,
            DISPLAY_NAME,
            DISPLAY_CITY,
            DISPLAY_STATE,
            PENDING_STATUS,
            NOTES,
            CURRENCY,
            RUNNING_BALANCE,
            SEQUENCE
        )

    override fun getName(): String {
        return TABLE_NAME
    }

    /**
     * Receives one target version per call, and an unmatched version does nothing. Steps assume
     * earlier ones ran: the version 133 and 143 deletes test accountWelnemexId, which the version
     * 117 step adds.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            46 -> {
                // The literal names match those of RUNNING_BALANCE and SEQUENCE.
                addColumn(database, DatabaseColumn("runningBalance", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("sequence", DatabaseColumnType.INTEGER))
            }

            // Adds merchantWelnemexId and fills it from the old merchantId row reference into the
            // merchants table.
            102 -> {
                addColumn(
                    database,
                    DatabaseColumn(
                        "merchantWelnemexId",
                        DatabaseColumnType.STRING
                    )
                )
                migrateMerchantRowIdToWelnemexId(database)
            }

            // Adds accountWelnemexId and fills it from the old accountId row reference into the
            // accounts table.
            117 -> {
                addColumn(
                    database,
                    DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING)
                )
                migrateAccountRowIdToWelnemexId(database)
            }

            121 -> {
                // billWelnemexId has no constant in the companion, so the bill migration also
                // writes it by literal name.
                addColumn(database, DatabaseColumn("billWelnemexId", DatabaseColumnType.STRING))
                migrateBillRowIdToWelnemexId(database)
            }

            // Placeholders must be removed before deduplication, so the unique index is built only
            // over rows with a welnemexId.
            133 -> {
                deletePlaceHolders(database)
                upgradeWelnemexIdIndexToBeUnique(database)
            }

            140 -> {
                addColumn(
                    database,
                    DatabaseColumn(
                        "syncStatus",
                        DatabaseColumnType.INTEGER,
                        "0"
                    )
                )
                addColumn(
                    database,
                    DatabaseColumn(
                        "syncStatusTimestamp",
                        DatabaseColumnType.INTEGER,
                        "0"
                    )
                )
            }
            // Removes rows that lack an account, a welnemexId or an amount.
            143 -> {
                // A row is deleted when any one of the three columns is NULL; for example, a row
                // with an account and a welnemexId but a NULL amount is removed.
                database.delete(
                    TABLE_NAME, ACCOUNT_ID.name + " IS NULL OR " + WELNEMEX_ID.name + " IS NULL OR " +
                            AMOUNT.name + " IS NULL", null
                )
            }
            158 -> {
                // Running balances stored as BigDecimal(Integer.MIN_VALUE) stand for "no value";
                // replace them with a real SQL null
                replaceGripDecimalNullWithActualNull(database)
            }
        }
    }

    /**
     * Builds one update that sets runningBalance to NULL and applies it with a where clause on the
     * sentinel text.
     */
    private fun replaceGripDecimalNullWithActualNull(database: AndroidDatabase) {
        val values = DatabaseColumnContentValues()
        // The sentinel text compared is "-2147483648", the string form of
        // BigDecimal(Integer.MIN_VALUE); only rows whose runningBalance equals it are set to NULL,
        // and the others keep their value.
        val gripBigNullDecimal = BigDecimal(Integer.MIN_VALUE).toString()
        values.putNull(RUNNING_BALANCE.name)
        database.update(
            TABLE_NAME, values, RUNNING_BALANCE.name + " = ?",
            arrayOf(gripBigNullDecimal)
        )
    }

    /**
     * Changes are collected first and applied after the cursor closes, so the table is not
     * modified while it is being read. Rows with merchantId 0 are left untouched with a null
     * merchantWelnemexId. Rows whose id matches no merchant with a welnemexId are deleted.
     */
    private fun migrateMerchantRowIdToWelnemexId(database: AndroidDatabase) {
        val updateMap = LinkedHashMap<String, DatabaseColumnContentValues>()
        val deletes = ArrayList<String>()
        // Reads every row. merchantId is the old row-number column, read by literal name because
        // MERCHANT_ID now names merchantWelnemexId.
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId =
                        cursor.getString(cursor.getColumnIndex(WELNEMEX_ID.name))
                    val rowId =
                        cursor.getLong(cursor.getColumnIndex("merchantId"))
                    if (rowId != 0L) {
                        val values = buildUpdatedValues(
                            table = "merchants",
                            referenceIdColumnName = "welnemexId",
                            newReferenceColumnName = MERCHANT_ID.name,
                            database = database,
                            rowId = rowId
                        )
                        if (values != null) {
                            // Keyed by welnemexId, so rows sharing an id collapse to one entry; the
                            // update still applies to every row with that id.
                            updateMap[welnemexId] = values
                        } else {
                            // Either no merchants row has this _id, or its welnemexId is null.
                            deletes.add(welnemexId)
                        }
                    }
                } while (cursor.moveToNext())
            }
        }
        for ((key, value) in updateMap) {
            val welnemexId = key
            val values = value
            database.update(
                TABLE_NAME,
                values,
                WELNEMEX_ID.name + " =?",
                arrayOf(welnemexId)
            )
        }
        for (welnemexId in deletes) {
            // Deletes run after the updates and match by welnemexId, so rows sharing an id that
            // appear in both collections end up deleted.
            database.delete(
                TABLE_NAME,
                WELNEMEX_ID.name + " =?",
                arrayOf(welnemexId)
            )
        }
    }

    /**
     * Unlike the merchant and bill passes, rows with accountId 0 are deleted too. Rows whose id
     * matches no account with a welnemexId are also deleted.
     */
    private fun migrateAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val updateMap = LinkedHashMap<String, DatabaseColumnContentValues>()
        val deletes = ArrayList<String>()
        // Set when a row has both accountId 0 and a null welnemexId. Such rows cannot be addressed
        // with welnemexId = ?, so a single statement after the loop removes them all.
        var deleteNullIdPlaceholders = false
        // accountId is the old row-number column, read by literal name because ACCOUNT_ID now
        // names accountWelnemexId.
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId =
                        cursor.getString(cursor.getColumnIndex(WELNEMEX_ID.name))
                    val rowId =
                        cursor.getLong(cursor.getColumnIndex("accountId"))
                    if (rowId != 0L) {
                        val values = buildUpdatedValues(
                            table = "accounts",
                            referenceIdColumnName = "welnemexId",
                            newReferenceColumnName = ACCOUNT_ID.name,
                            database = database,
                            rowId = rowId
                        )
                        if (values != null) {
                            updateMap[welnemexId] = values
                        } else {
                            deletes.add(welnemexId)
                        }
                    } else if (welnemexId == null) {
                        deleteNullIdPlaceholders = true
                    } else {
                        deletes.add(welnemexId)
                    }
                } while (cursor.moveToNext())
            }
        }
        for ((key, value) in updateMap) {
            val welnemexId = key
            val values = value
            database.update(TABLE_NAME, values, WELNEMEX_ID.name + " = ?", arrayOf(welnemexId))
        }
        // Each delete removes all rows with that welnemexId, and runs only after every update has
        // been applied.
        for (welnemexId in deletes) {
            database.delete(TABLE_NAME, WELNEMEX_ID.name + " = ?", arrayOf(welnemexId))
        }
        if (deleteNullIdPlaceholders) {
            // IFNULL(accountId, 0) = 0 matches both a NULL and a zero accountId. For example, a
            // row with a NULL welnemexId and a NULL accountId is removed, while one with a NULL
            // welnemexId and accountId 5 is not.
            database.delete(TABLE_NAME, WELNEMEX_ID.name + " IS NULL AND IFNULL(accountId, 0) = 0", null)
        }
    }

    /**
     * Rows with billId 0 are kept with a null billWelnemexId. Rows whose id matches no bill with a
     * welnemexId are deleted.
     */
    private fun migrateBillRowIdToWelnemexId(database: AndroidDatabase) {
        val updateMap = LinkedHashMap<String, DatabaseColumnContentValues>()
        val deletes = ArrayList<String>()
        // Same scan as the merchant pass, reading the old billId row-number column by literal
        // name.
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId =
                        cursor.getString(cursor.getColumnIndex(WELNEMEX_ID.name))
                    val rowId =
                        cursor.getLong(cursor.getColumnIndex("billId"))
                    if (rowId != 0L) {
                        val values = buildUpdatedValues(
                            table = "bills",
                            referenceIdColumnName = "welnemexId",
                            newReferenceColumnName = "billWelnemexId",
                            database = database,
                            rowId = rowId
                        )
                        if (values != null) {
                            updateMap[welnemexId] = values
                        } else {
                            deletes.add(welnemexId)
                        }
                    }
                } while (cursor.moveToNext())
            }
        }
        for ((key, value) in updateMap) {
            val welnemexId = key
            val values = value
            database.update(TABLE_NAME, values, WELNEMEX_ID.name + " = ?", arrayOf(welnemexId))
        }
        for (welnemexId in deletes) {
            database.delete(TABLE_NAME, WELNEMEX_ID.name + " = ?", arrayOf(welnemexId))
        }
    }

    /**
     * Same lookup as in TransactionImageTable: it selects referenceIdColumnName from the row whose
     * _id equals rowId and keeps the last value read. For example, accountId 12 pointing at an
     * accounts row with welnemexId "a-12" yields accountWelnemexId = "a-12".
     */
    private fun buildUpdatedValues(
        table: String,
        referenceIdColumnName: String,
        newReferenceColumnName: String,
        database: AndroidDatabase,
        rowId: Long
    ): DatabaseColumnContentValues? {
        var welnemexId: String? = null
        database.query(
            table, arrayOf(referenceIdColumnName), "_id = ?",
            arrayOf(rowId.toString()), null, null, null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    welnemexId = cursor.getString(cursor.getColumnIndex(referenceIdColumnName))
                } while (cursor.moveToNext())
            }
        }
        // values stays null unless a welnemexId was read; each caller treats that as a missing
        // reference and deletes the transaction.
        var values: DatabaseColumnContentValues? = null
        if (welnemexId != null) {
            values = DatabaseColumnContentValues()
            values.put(newReferenceColumnName, welnemexId)
        }
        return values
    }

    /**
     * Rows with a null accountWelnemexId or welnemexId are removed.
     */
    private fun deletePlaceHolders(database: AndroidDatabase) {
        // ACCOUNT_ID resolves to accountWelnemexId, so this tests the string reference filled at
        // version 117, not the old accountId column.
        database.delete(
            TABLE_NAME, ACCOUNT_ID.name + " IS NULL OR " + WELNEMEX_ID.name +
                    " IS NULL", null
        )
    }

    /**
     * Unlike the image table's version of this step, it does not delete null welnemexIds itself;
     * the version 133 branch calls deletePlaceHolders first.
     */
    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // drop old index and create a new, unique index on welnemex ID
        //noinspection SqlResolve
        database.execSQL("DROP INDEX " + TABLE_NAME + "_" + WELNEMEX_ID.name + "_index")
        // Keeps the lowest rowid for each welnemexId. For example, rowids 4, 7 and 12 sharing one id
        // leave only 4. The unique index below would fail to build while duplicates remain.
        val numberDeleted = database.delete(
            TABLE_NAME,
            "rowid NOT IN ("
                    + "SELECT MIN(rowid) FROM " + TABLE_NAME
                    + " GROUP BY " + WELNEMEX_ID.name + ")", null
        )
        // Recreates the index under the name dropped above, now UNIQUE, after the delete has left
        // one row per welnemexId.
        database.execSQL("CREATE UNIQUE INDEX " + TABLE_NAME + "_" + WELNEMEX_ID.name + "_index ON " + TABLE_NAME + "(" + WELNEMEX_ID.name + ")")

        // if duplicate transactions were deleted, reset the user's transactions-updated-since timestamp
        if (numberDeleted > 0) {
            clearUserTransactionsUpdatedSinceValue(database)
        }
    }

    /**
     * The update has no where clause, so every row of the user table gets transactionsUpdatedSince
     * = 0.
     */
    private fun clearUserTransactionsUpdatedSinceValue(database: AndroidDatabase) {
        val values = DatabaseColumnContentValues()
        values.put("transactionsUpdatedSince", 0L)
        database.update("user", values, null, null)
    }

    companion object {
        const val TABLE_NAME = "transactions"
        /**
         * The version 133 step rebuilds this column's index as unique.
         */
        @JvmField val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )
        /**
         * The only column here configured as INDEXED.
         */
        @JvmField val DATE = DatabaseColumn(
            "date",
            DatabaseColumnType.INTEGER,
            DatabaseColumnConfiguration.INDEXED
        )
        /**
         * The constant names keep the Id suffix but point at the string reference columns added at
         * versions 117 and 102, not at the old accountId and merchantId columns.
         */
        @JvmField val ACCOUNT_ID =
            DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING)
        @JvmField val MERCHANT_ID =
            DatabaseColumn("merchantWelnemexId", DatabaseColumnType.STRING)
        /**
         * Amounts are stored as text, and rows with a NULL amount are removed at version 143.
         */
        @JvmField val AMOUNT = DatabaseColumn("amount", DatabaseColumnType.STRING)
        @JvmField val TYPE = DatabaseColumn("type", DatabaseColumnType.INTEGER)
        @JvmField val CHECK_NUMBER = DatabaseColumn("checkNumber", DatabaseColumnType.STRING)
        @JvmField val MEMO = DatabaseColumn("memo", DatabaseColumnType.STRING)
        @JvmField val FILTERED_MEMO = DatabaseColumn("filteredMemo", DatabaseColumnType.STRING)
        @JvmField val DISPLAY_NAME = DatabaseColumn("displayName", DatabaseColumnType.STRING)
        @JvmField val DISPLAY_CITY = DatabaseColumn("displayCity", DatabaseColumnType.STRING)
        @JvmField val DISPLAY_STATE = DatabaseColumn("displayState", DatabaseColumnType.STRING)
        @JvmField val PENDING_STATUS = DatabaseColumn("pendingStatus", DatabaseColumnType.INTEGER)
        @JvmField val NOTES = DatabaseColumn("notes", DatabaseColumnType.STRING)
        @JvmField val CURRENCY = DatabaseColumn("currency", DatabaseColumnType.STRING)
        /**
         * Stored as text; version 158 turns the sentinel "-2147483648" into NULL.
         */
        @JvmField val RUNNING_BALANCE = DatabaseColumn("runningBalance", DatabaseColumnType.STRING)
        @JvmField val SEQUENCE = DatabaseColumn("sequence", DatabaseColumnType.INTEGER)
    }
}
