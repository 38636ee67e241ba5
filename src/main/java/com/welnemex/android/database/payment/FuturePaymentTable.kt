/*
 * Declares and migrates the local table of future payments, with one row per welnemexId. The
 * framework gets the table name and column list from getName and getColumns, and calls
 * upgradeDatabase with a target version to apply that version's schema step. Version 97 rebuilds
 * the table, 99 adds paymentId, and 161 adds local-date columns and fills them from the older
 * millisecond columns. That conversion reads every row once and writes it back through an update
 * keyed on welnemexId.
 */
package com.welnemex.android.database.payment

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.utils.SchedulerProvider
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDate

@Singleton
class FuturePaymentTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override fun getName() = NAME

    override fun getColumns() = COLUMNS

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Versions other than 97, 99 and 161 match no branch, so the table is left unchanged for
        // them.
        when (newVersion) {
            97 -> {
                // Dropping first discards any existing rows, so the create below always starts
                // from an empty table with the columns that existed before paymentId.
                database.execSQL("DROP TABLE IF EXISTS futurePayments")
                database.execSQL(
                    "CREATE TABLE futurePayments (" +
                            "welnemexId text not null unique, " +
                            "status integer, " +
                            "processDate integer, " +
                            "estimatedArrival integer, " +
                            "amount text, " +
                            "memo text, " +
                            "comment text" +
                            ")"
                )
            }
            99 -> addColumn(
                database,
                NAME,
                DatabaseColumn("paymentId", DatabaseColumnType.STRING)
            )
            161 -> {
                upgradeTo161(database)
            }
        }
    }

    companion object {

        val NAME = "futurePayments"

        /**
         * UNIQUE here matches the not null unique constraint that the version 97 create puts on
         * welnemexId.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val PROCESS_DATE = DatabaseColumn("processLocalDate", DatabaseColumnType.INTEGER)
        val ESTIMATED_ARRIVAL_DATE =
            DatabaseColumn("estimatedArrivalLocalDate", DatabaseColumnType.INTEGER)
        val AMOUNT = DatabaseColumn("amount", DatabaseColumnType.STRING)
        val MEMO = DatabaseColumn("memo", DatabaseColumnType.STRING)
        val COMMENT = DatabaseColumn("comment", DatabaseColumnType.STRING)
        val PAYMENT_WELNEMEX_ID = DatabaseColumn("paymentId", DatabaseColumnType.STRING)
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            STATUS,
            PROCESS_DATE,
            ESTIMATED_ARRIVAL_DATE,
            AMOUNT,
            MEMO,
            COMMENT,
            PAYMENT_WELNEMEX_ID
        )
    }

    // Copies the old millisecond timestamp columns into the new local-date string columns.
    private fun upgradeTo161(database: AndroidDatabase) {
        // Both columns must exist before the loop below writes to them. The older processDate and
        // estimatedArrival columns stay in place beside them.
        addColumn(database, NAME, DatabaseColumn("processLocalDate", DatabaseColumnType.STRING))
        addColumn(database, NAME, DatabaseColumn("estimatedArrivalLocalDate", DatabaseColumnType.STRING))
        database.query(
            NAME,
            arrayOf("welnemexId", "processDate", "estimatedArrival"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                // The loop is entered only after moveToFirst succeeded, so an empty table runs no
                // update at all.
                do {
                    val welnemexId = cursor.getString("welnemexId")
                    val processLocalDate = convertToLocalDate(cursor.getLong("processDate"))
                    // When estimatedArrival has no value, map leaves it empty, and orNull below
                    // stores SQL null instead of a date string.
                    val estimatedArrivalLocalDateString =
                        cursor.getOptionLong("estimatedArrival").map { timestamp ->
                            convertToLocalDate(timestamp).toString()
                        }
                    val values = DatabaseColumnContentValues()
                    // Joda's LocalDate.toString writes the ISO form, for example 1970-01-01.
                    values.put("processLocalDate", processLocalDate.toString())
                    values.put("estimatedArrivalLocalDate", estimatedArrivalLocalDateString.orNull())
                    // The update is keyed on welnemexId, which is declared not null and unique, so
                    // each row read is updated once.
                    database.update(
                        NAME,
                        values,
                        "welnemexId = ?",
                        arrayOf(welnemexId)
                    )
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Takes the calendar day in UTC, whatever the device zone is. For example, 0 and 86399999 both
     * give 1970-01-01, while 86400000 gives 1970-01-02.
     */
    private fun convertToLocalDate(timestamp: Long): LocalDate {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = Date(timestamp)
        return LocalDate.fromCalendarFields(calendar)
    }
}
