/*
 * Defines the SQLite table that stores pending external transfer accounts: its name, its eight
 * columns and its schema. The framework's DatabaseTable base class receives the scheduler provider
 * and calls getName, getColumns and upgradeDatabase. The table is built only when the upgrade
 * reaches version 163. The column constants in the companion object are shared with the DAO, which
 * uses them for queries, row mapping and content values.
 */
package com.welnemex.android.database.pendingexternaltransferaccount

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PendingExternalTransferAccountTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(
    schedulerProvider
) {
    override fun getName() = TABLE_NAME

    /**
     * Lists the same eight columns as the CREATE statement. The order here does not have to match
     * the SQL, but a column added to one must be added to the other.
     */
    override fun getColumns() = arrayOf(WELNEMEX_ID, NAME, MASKED_ACCOUNT_NUMBER, TYPE, INSTITUTION_NAME, ROUTING_NUMBER, DEPOSIT_VERIFICATION_STATUS, EXPIRATION_DATE)

    /**
     * Only version 163 does anything. Every other version falls to the empty branch, so later
     * schema changes need a new case here.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) = when (newVersion) {
        163 -> createTable(database)
        else -> { /* NOOP */ }
    }

    private fun createTable(androidDatabase: AndroidDatabase) {
        // The table is dropped first, so running the version 163 step on a device that already has
        // the table rebuilds it empty rather than failing on CREATE.
        androidDatabase.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        androidDatabase.execSQL(
            "CREATE TABLE $TABLE_NAME (" +
                "welnemexId text not null unique, " +
                "name text, " +
                "maskedAccountNumber text, " +
                "type integer, " +
                "institutionName text, " +
                "routingNumber text, " +
                "depositVerificationStatus integer, " +
                "expirationDate text);"
        )
    }

    companion object {
        const val TABLE_NAME = "pendingExternalTransferAccounts"
        /**
         * This is the only column declared with a configuration. The DAO uses it to upsert, look
         * up and delete single rows.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        val MASKED_ACCOUNT_NUMBER = DatabaseColumn("maskedAccountNumber", DatabaseColumnType.STRING)
        val TYPE = DatabaseColumn("type", DatabaseColumnType.INTEGER)
        val INSTITUTION_NAME = DatabaseColumn("institutionName", DatabaseColumnType.STRING)
        val ROUTING_NUMBER = DatabaseColumn("routingNumber", DatabaseColumnType.STRING)
        val DEPOSIT_VERIFICATION_STATUS = DatabaseColumn("depositVerificationStatus", DatabaseColumnType.INTEGER)
        val EXPIRATION_DATE = DatabaseColumn("expirationDate", DatabaseColumnType.STRING)
    }
}
