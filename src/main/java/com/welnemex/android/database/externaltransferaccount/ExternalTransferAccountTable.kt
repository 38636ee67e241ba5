/*
 * Defines the externalTransferAccounts table as a singleton DatabaseTable. It exposes the table
 * name and six columns, and it creates the table when the database is upgraded to its migration
 * version. The DAO builds its queries and content values from the same companion column objects,
 * so renaming a column here changes both the schema and every read and write.
 */
package com.welnemex.android.database.externaltransferaccount

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExternalTransferAccountTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override fun getName(): String =
        TABLE_NAME

    override fun getColumns(): Array<DatabaseColumn> =
        arrayOf(
            WELNEMEX_ID,
            NAME,
            MASKED_ACCOUNT_NUMBER,
            TYPE,
            INSTITUTION_NAME,
            ROUTING_NUMBER
        )

    /**
     * Each upgrade call receives one target version. Only the version in
     * MIGRATE_TO_EXTERNAL_TRANSFER_ACCOUNTS_VERSION does anything here; every other version leaves
     * this table untouched.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            MIGRATE_TO_EXTERNAL_TRANSFER_ACCOUNTS_VERSION -> {
                createTable(database)
            }
        }
    }

    private fun createTable(androidDatabase: AndroidDatabase) {
        // Dropping first lets the migration run even when the table already exists, but any rows
        // it held are discarded, so the table starts empty.
        androidDatabase.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        // welnemexId is the only column declared not null and unique; every other column accepts
        // null.
        androidDatabase.execSQL(
            "CREATE TABLE $TABLE_NAME (" +
                "${WELNEMEX_ID.columnName} text not null unique, " +
                "${NAME.columnName} text, " +
                "${MASKED_ACCOUNT_NUMBER.columnName} text, " +
                "${TYPE.columnName} integer, " +
                "${INSTITUTION_NAME.columnName} text, " +
                "${ROUTING_NUMBER.columnName} text);"
        )
    }

    companion object {
        private const val MIGRATE_TO_EXTERNAL_TRANSFER_ACCOUNTS_VERSION = 163
        const val TABLE_NAME = "externalTransferAccounts"
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        val MASKED_ACCOUNT_NUMBER = DatabaseColumn("maskedAccountNumber", DatabaseColumnType.STRING)
        val TYPE = DatabaseColumn("type", DatabaseColumnType.INTEGER)
        val INSTITUTION_NAME = DatabaseColumn("institutionName", DatabaseColumnType.STRING)
        val ROUTING_NUMBER = DatabaseColumn("routingNumber", DatabaseColumnType.STRING)
    }
}
