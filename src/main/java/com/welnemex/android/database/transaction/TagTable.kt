package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TagTable @Inject constructor(
    schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {

    override fun getName(): String = TABLE_NAME

    override fun getColumns(): Array<DatabaseColumn> = arrayOf(NAME, TRANSACTION_ID)

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // This runs only when upgrading to exactly version 132.
        if (newVersion == 132) {
            // Delete invalid rows
            database.delete(TABLE_NAME, "name IS NULL OR transactionId = 0", null)

            // Add the transactionWelnemexId column and fill it from the transactions table
            addColumn(database, DatabaseColumn("transactionWelnemexId", DatabaseColumnType.STRING))
            // The column must already exist before the migration writes transactionWelnemexId values
            // into it.
            migrateTransactionRowIdToWelnemexId(database)
        }
    }

    /**
     * Tags are bound to transactions by the transactionId, which is the RowId of the transaction.
     * Each tag gets the transactionWelnemexId of its transaction; tags whose transaction is missing are deleted.
     */
    private fun migrateTransactionRowIdToWelnemexId(database: AndroidDatabase) {
        // Changes are collected first and applied only after the cursor is closed, so the table is
        // never modified while it is being iterated. Duplicate (name, transactionId) pairs
        // collapse into one map entry, and the update's where clause still covers every matching
        // row.
        val updates = mutableMapOf<Pair<String, Long>, DatabaseColumnContentValues>()
        val deletes = mutableListOf<Pair<String, Long>>()
        val columns = arrayOf("*")

        database.query(TABLE_NAME, columns, null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val name = cursor.getString(cursor.getColumnIndex(NAME.columnName))
                    // The old column is read by its literal name because TRANSACTION_ID now refers
                    // to transactionWelnemexId.
                    val transactionId = cursor.getLong(cursor.getColumnIndex("transactionId"))
                    val values = buildUpdatedValues("transactions", TRANSACTION_ID.columnName, database, transactionId)
                    if (values != null) updates[Pair(name, transactionId)] = values else deletes.add(Pair(name, transactionId))
                } while (cursor.moveToNext())
            }
        }

        updates.forEach {
            val whereClause = "${NAME.columnName} = ? AND transactionId = ?"
            val args = arrayOf(it.key.first, it.key.second.toString())
            database.update(TABLE_NAME, it.value, whereClause, args)
        }

        deletes.forEach {
            val whereClause = "${NAME.columnName} = ? AND transactionId = ?"
            val args = arrayOf(it.first, it.second.toString())
            database.delete(TABLE_NAME, whereClause, args)
        }
    }

    @Suppress("DUPLICATE_CODE")
    private fun buildUpdatedValues(otherTableName: String, newReferenceColumnName: String, database: AndroidDatabase, rowId: Long): DatabaseColumnContentValues? {
        var welnemexId: String? = null
        database.query(otherTableName, arrayOf("welnemexId"), "_id = ?", arrayOf(rowId.toString()), null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                // If several rows match, the last welnemexId read wins.
                do {
                    welnemexId = cursor.getString(cursor.getColumnIndex("welnemexId"))
                } while (cursor.moveToNext())
            }
        }

        // A missing transaction or a null welnemexId returns null, which makes the caller delete the
        // tag.
        if (welnemexId != null) {
            val values = DatabaseColumnContentValues()
            values.put(newReferenceColumnName, welnemexId!!)
            return values
        }
        return null
    }

    companion object {
        const val TABLE_NAME = "tags"

        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)

        @JvmField
        val TRANSACTION_ID = DatabaseColumn("transactionWelnemexId", DatabaseColumnType.STRING)
    }
}
