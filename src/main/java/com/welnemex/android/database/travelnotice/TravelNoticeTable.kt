/*
 * Declares the travelNotices table: a unique string cardId, a string comment, and start and end
 * dates held as indexed integers. getName and getColumns hand this schema to the DatabaseTable
 * base, and the DAO reads and writes through these same column constants. One injected instance is
 * shared as a singleton. upgradeDatabase rebuilds the table only when the target version is 150.
 */
package com.welnemex.android.database.travelnotice

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TravelNoticeTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {

    override fun getName(): String = TABLE_NAME
    override fun getColumns(): Array<DatabaseColumn> = arrayOf(CARD_ID, COMMENT, START_DATE, END_DATE)

    companion object {
        const val TABLE_NAME = "travelNotices"

        // Uniqueness on cardId lets the DAO use the card id as the row key, and is why its
        // single-card read expects at most one row.
        @JvmField
        val CARD_ID =
            DatabaseColumn("cardId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField
        val COMMENT = DatabaseColumn("comment", DatabaseColumnType.STRING)
        @JvmField
        val START_DATE =
            DatabaseColumn("startDate", DatabaseColumnType.INTEGER, DatabaseColumnConfiguration.INDEXED)
        @JvmField
        val END_DATE =
            DatabaseColumn("endDate", DatabaseColumnType.INTEGER, DatabaseColumnConfiguration.INDEXED)
    }

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // Dropping the table deletes every stored notice before it is recreated. Any other
            // version value leaves the table unchanged. The hand-written CREATE statement has to
            // agree with the column names and types declared above.
            150 -> {
                database.execSQL("DROP TABLE IF EXISTS travelNotices")
                database.execSQL("CREATE TABLE travelNotices (cardId text not null unique, comment text, startDate integer, endDate integer)")
            }
        }
    }
}
