/*
 * Declares the schema of a table named accountEntitlements, holding one row per unique account id
 * with an integer zelle column that defaults to 0. getName and getColumns hand the framework the
 * companion's constants, and upgradeDatabase rebuilds the table empty when called with version
 * 120.
 */
package com.welnemex.android.database.account

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stores entitlements for accounts.
 */
@Singleton
class AccountEntitlementsTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override fun getName() = NAME

    override fun getColumns() = COLUMNS

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        if (newVersion == 120) {
            // recreate the table from scratch, dropping all rows
            database.execSQL("DROP TABLE IF EXISTS $NAME")
            // The SQL is written by hand rather than built from COLUMNS, so a change to either
            // column constant must be mirrored here; accountId is text, not null and unique.
            database.execSQL("CREATE TABLE $NAME (${ACCOUNT_ID.columnName} text not null unique, ${ZELLE.columnName} integer default 0)")
        }
    }

    companion object {
        val NAME = "accountEntitlements"

        val ACCOUNT_ID = DatabaseColumn("accountId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val ZELLE = DatabaseColumn("zelle", DatabaseColumnType.INTEGER, "0")

        val COLUMNS = arrayOf(
                ACCOUNT_ID,
                ZELLE
        )
    }
}
