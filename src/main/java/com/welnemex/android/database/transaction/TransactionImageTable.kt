/*
 * Defines the transaction images table's three columns and the schema steps applied per database
 * version. upgradeDatabase handles versions 21, 114, 130 and 132: it adds and fills imageType,
 * removes rows of other image types, rebuilds the welnemexId index as unique after removing null
 * and duplicate ids, and replaces the old transactionId row number with the referenced
 * transaction's welnemexId. That last step scans the table once, resolves each reference through
 * buildUpdatedValues against the transactions table, and writes updates and then deletes only
 * after the cursor closes.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TransactionImageTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {
    override fun getColumns(): Array<DatabaseColumn?> = arrayOf(
            WELNEMEX_ID,
            TRANSACTION_ID,
            BITMAP
        )
    override fun getName(): String {
        return TABLE_NAME
    }

    /**
     * Receives one target version per call, and a version with no branch does nothing. Later steps
     * rely on earlier ones; for example, 114 filters on the imageType column added at 21.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            21 -> {
                addColumn(
                    database,
                    DatabaseColumn("imageType", DatabaseColumnType.STRING)
                )
                val values = DatabaseColumnContentValues()
                values.put("imageType", "userImage")
                // A null where clause updates every row, so all images present at this step become
                // userImage.
                database.update(TABLE_NAME, values, null, null)
            }

            // Rows whose imageType is NULL survive, because NULL != ? evaluates to NULL in SQL,
            // not true.
            114 -> database.delete(TABLE_NAME, "imageType != ?", arrayOf("userImage"))
            130 -> upgradeWelnemexIdIndexToBeUnique(database)
            // Adds transactionWelnemexId and fills it from the old transactionId row reference.
            132 -> {
                addColumn(
                    database,
                    DatabaseColumn(
                        "transactionWelnemexId",
                        DatabaseColumnType.STRING
                    )
                )
                migrateTransactionRowIdToWelnemexId(database)
            }
        }
    }

    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        // Rows without a welnemexId are dropped first, so the duplicate pass only groups real ids.
        database.delete(TABLE_NAME, WELNEMEX_ID.name + " IS NULL", null)
        // The name is built as transactionImages_welnemexId_index, and with no IF EXISTS the
        // statement expects that index to be present.
        database.execSQL("DROP INDEX " + TABLE_NAME + "_" + WELNEMEX_ID.name + "_index")
        // Keeps the lowest rowid for each welnemexId. For example, rows 3, 5 and 9 sharing one id
        // leave only row 3. Creating the unique index would fail if any duplicates remained.
        database.execSQL(
            "DELETE FROM " + TABLE_NAME +
                    " WHERE rowid NOT IN (" +
                    "SELECT MIN(rowid) FROM " + TABLE_NAME +
                    " GROUP BY " + WELNEMEX_ID.name + ")"
        )
        database.execSQL("CREATE UNIQUE INDEX " + TABLE_NAME + "_" + WELNEMEX_ID.name + "_index ON " + TABLE_NAME + "(" + WELNEMEX_ID.name + ")")
    }

    /**
     * Changes are collected first and applied after the cursor closes, so the table is not
     * modified while it is being read. A row is deleted when it has no old id (0) or when no
     * transactions row with that _id has a welnemexId.
     */
    private fun migrateTransactionRowIdToWelnemexId(database: AndroidDatabase) {
        // LinkedHashMap applies updates in cursor order, and deletes are kept as a list of
        // welnemexId values.
        val updateMap = LinkedHashMap<String, DatabaseColumnContentValues>()
        val deletes = ArrayList<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId =
                        cursor.getString(cursor.getColumnIndex(WELNEMEX_ID.name))
                    // transactionId is the old row-number column, read by literal name because
                    // TRANSACTION_ID now names transactionWelnemexId.
                    val rowId =
                        cursor.getLong(cursor.getColumnIndex("transactionId"))
                    if (rowId != 0L) {
                        val values = buildUpdatedValues(
                            table = TransactionTable.TABLE_NAME,
                            referenceIdColumnName = "welnemexId",
                            newReferenceColumnName = TRANSACTION_ID.name,
                            database = database,
                            rowId = rowId
                        )
                        if (values != null) {
                            // Keyed by welnemexId, so rows sharing an id collapse to one entry; the
                            // update still hits every row with that id.
                            updateMap[welnemexId] = values
                        } else {
                            // buildUpdatedValues returned null: either no transactions row has
                            // this _id, or that row's welnemexId is null.
                            deletes.add(welnemexId)
                        }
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
        for (welnemexId in deletes) {
            // Deletes run after updates and also match by welnemexId, so when rows sharing one id
            // land in both collections, every one of them is removed.
            database.delete(TABLE_NAME, WELNEMEX_ID.name + " = ?", arrayOf(welnemexId))
        }
    }

    /**
     * Selects referenceIdColumnName from the row whose _id equals rowId; if several rows came
     * back, the last value read would win. Returns null when nothing is found or the value is
     * null, otherwise values holding one entry. For example, rowId 7 whose transactions row has
     * welnemexId "t-7" yields transactionWelnemexId = "t-7".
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

        var values: DatabaseColumnContentValues? = null
        if (welnemexId != null) {
            values = DatabaseColumnContentValues()
            values.put(newReferenceColumnName, welnemexId)
        }
        return values
    }

    companion object {
        const val TABLE_NAME = "transactionImages"
        /**
         * The version 130 step rebuilds this column's index as unique after removing null and
         * duplicate ids.
         */
        val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )
        val TRANSACTION_ID =
            DatabaseColumn("transactionWelnemexId", DatabaseColumnType.STRING)
        val BITMAP = DatabaseColumn("bitmap", DatabaseColumnType.BLOB)
    }
}
