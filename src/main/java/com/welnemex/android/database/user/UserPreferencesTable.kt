/*
 * Defines the user-preferences table's name, its columns and its schema upgrades. upgradeDatabase
 * receives a target version and applies the matching step. Version 48 creates the table with id
 * and running-balance columns. Version 138 removes duplicate ids, adds a unique index and the two
 * sync columns, and deletes pending operations of one type. Any other version leaves the table
 * unchanged.
 */
package com.welnemex.android.database.user

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserPreferencesTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override fun getName() = TABLE_NAME

    override fun getColumns() = arrayOf(ID, RUNNING_BALANCE_ENABLED, SYNC_STATUS, SYNC_TIMESTAMP)

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            48 -> createTable(database)
            138 -> {
                // Keeps the row with the smallest rowid for each id and deletes the rest; for
                // example, rows 3 and 5 sharing one id leave only row 3. This must run before the
                // unique index, which SQLite refuses to create over duplicate values.
                database.execSQL("DELETE FROM $TABLE_NAME WHERE rowid NOT IN (SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY ${ID.columnName})")
                database.execSQL("CREATE UNIQUE INDEX ${TABLE_NAME}_${ID.columnName}_index ON $TABLE_NAME(${ID.columnName})")
                // Both new columns default to 0, so existing rows read back as status NONE with
                // timestamp 0.
                addColumn(database, DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0"))

                // Discard pending operations of type 6 left in the database
                database.delete("pendingOperations", "type = 6", null)
            }
        }
    }

    private fun createTable(db: AndroidDatabase) {
        // Dropping first lets version 48 start from an empty table even if one already exists.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        db.execSQL("CREATE TABLE $TABLE_NAME (${ID.columnName} text, ${RUNNING_BALANCE_ENABLED.columnName} integer)")
    }

    companion object {
        const val TABLE_NAME = "userPreferences"

        @JvmField
        val ID = DatabaseColumn("id", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField
        val RUNNING_BALANCE_ENABLED = DatabaseColumn("runningBalanceEnabled", DatabaseColumnType.INTEGER, "0")
        @JvmField
        val SYNC_STATUS = DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0")
        @JvmField
        val SYNC_TIMESTAMP = DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0")
    }

}
