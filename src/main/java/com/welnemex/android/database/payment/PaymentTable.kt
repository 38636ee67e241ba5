/*
 * Declares the current shape of the payments table and migrates stored payment rows as the
 * database version rises. getName and getColumns describe the table, and upgradeDatabase sends
 * each target version to one step; unlisted versions change nothing. The steps add columns, fill
 * them row by row through a cursor and an update keyed by _id or welnemexId, and delete rows that
 * cannot be carried forward. Several steps also reset the user table's paymentsUpdatedSince to 0.
 * Later steps read columns that earlier ones created: version 89 checks links filled at 86, and
 * 161 reads startDate and endDate added at 99.
 */
package com.welnemex.android.database.payment

import android.util.LongSparseArray
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.utils.SchedulerProvider
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDate

@Singleton
class PaymentTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override fun getName(): String = TABLE_NAME

    /**
     * Several migrations add columns by passing these same companion objects to addColumn, so
     * renaming one of them also changes the name its upgrade step adds.
     */
    override fun getColumns(): Array<DatabaseColumn> =
        arrayOf(
            WELNEMEX_ID,
            ACCOUNT_WELNEMEX_ID,
            AMOUNT,
            PROCESS_DATE,
            ESTIMATED_ARRIVAL_DATE,
            RUSH_OPTION,
            FEE,
            MEMO,
            COMMENT,
            PAYMENT_METHOD,
            PARTNER_STATUS,
            START_DATE,
            FREQUENCY_TYPE,
            FIRST_DAY_OF_MONTH,
            SECOND_DAY_OF_MONTH,
            EXPIRATION_TYPE,
            NUMBER_OF_OCCURRENCES,
            END_DATE,
            PAYEE_WELNEMEX_ID
        )

    /**
     * Each branch handles exactly one target version, and no branch calls another, so each
     * version's step does its own work.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            28 -> upgradeTo28(database)
            80 -> upgradeTo80(database)
            82 -> upgradeTo82(database)
            86 -> upgradeTo86(database)
            89 -> upgradeTo89(database)
            90 -> upgradeTo90(database)
            99 -> upgradeTo99(database)
            130 -> upgradeWelnemexIdIndexToBeUnique(database)
            161 -> upgradeTo161(database)
            180 -> upgradeTo180(database)
        }
    }

    private fun upgradeTo28(database: AndroidDatabase) {
        // The column is named by a literal because no companion object carries the old
        // estimatedArrival integer column.
        updateColumn(database, TABLE_NAME, "estimatedArrival", 0L, null)
    }

    private fun upgradeTo80(database: AndroidDatabase) {
        addColumn(database, TABLE_NAME, MEMO)
    }

    private fun upgradeTo82(database: AndroidDatabase) {
        addColumn(database, TABLE_NAME, PAYMENT_METHOD)
    }

    private fun upgradeTo86(database: AndroidDatabase) {
        // These foreign columns are built from literals rather than from the companion objects, so
        // later changes to those objects cannot alter what this step adds.
        addColumn(
            database,
            TABLE_NAME,
            DatabaseForeignColumn(
                "accountWelnemexId",
                DatabaseColumnType.STRING,
                "accounts",
                "welnemexId"
            )
        )

        addColumn(
            database,
            TABLE_NAME,
            DatabaseForeignColumn(
                "transactionWelnemexId",
                DatabaseColumnType.STRING,
                "transactions",
                "welnemexId"
            )
        )

        addColumn(
            database,
            TABLE_NAME,
            DatabaseForeignColumn(
                "billWelnemexId",
                DatabaseColumnType.STRING,
                "bills",
                "welnemexId"
            )
        )

        // Builds each _id to welnemexId map once, so every payment row is resolved in memory rather
        // than with a query per row.
        val accountIds = v86ReadIds(database, "accounts")
        val transactionIds = v86ReadIds(database, "transactions")
        val billIds = v86ReadIds(database, "bills")
        // Reads the old numeric _id links, which the maps built above turn into welnemexId
        // strings.
        database.query(
            TABLE_NAME,
            arrayOf("_id", "accountId", "transactionId", "billId"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getLong(cursor.getColumnIndex("_id"))
                    val accountId = cursor.getLong(cursor.getColumnIndex("accountId"))
                    val transactionId = cursor.getLong(cursor.getColumnIndex("transactionId"))
                    val billId = cursor.getLong(cursor.getColumnIndex("billId"))

                    val values = DatabaseColumnContentValues()
                    // LongSparseArray returns null for an id it does not hold, so an unmatched id
                    // stores null. Version 89 deletes rows left with a null accountWelnemexId or
                    // billWelnemexId.
                    values.put("accountWelnemexId", accountIds[accountId])
                    values.put("transactionWelnemexId", transactionIds[transactionId])
                    values.put("billWelnemexId", billIds[billId])

                    // Updates by _id, so each row receives only the values resolved from its own
                    // links.
                    database.update(TABLE_NAME, values, "_id = ?", arrayOf("" + id))
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Builds a map from _id to welnemexId for one table. For example, an accounts row with _id 3
     * and welnemexId "A7" makes ids[3] return "A7". An empty table gives an empty map, so every
     * lookup made from it during version 86 stores null.
     */
    private fun v86ReadIds(database: AndroidDatabase, tableName: String): LongSparseArray<String> =
        database.query(
            tableName,
            arrayOf("_id", "welnemexId"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            val ids = LongSparseArray<String>()
            if (cursor.moveToFirst()) {
                do {
                    ids.put(
                        cursor.getLong(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("welnemexId"))
                    )
                } while (cursor.moveToNext())
            }
            // The map is returned from use, so the cursor is closed before the caller reads the
            // map.
            return@use ids
        }

    /**
     * Only the account and bill links are required here. A payment whose transactionWelnemexId is
     * null is kept.
     */
    private fun upgradeTo89(database: AndroidDatabase) {
        val deletedCount = database.delete(
            TABLE_NAME,
            "accountWelnemexId IS NULL OR billWelnemexId IS NULL",
            null
        )

        if (deletedCount > 0) {
            // The loop keeps overwriting userId, so it ends holding the _id of the last user row
            // read. With no user rows it stays null and no reset happens.
            var userId: Long? = null
            database.query("user", arrayOf("_id"), null, null, null, null, null)
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            userId = cursor.getLong(cursor.getColumnIndex("_id"))
                        } while (cursor.moveToNext())
                    }
                }

            val nonNullUserId = userId
            if (nonNullUserId != null) {
                val values = DatabaseColumnContentValues()
                values.put("_id", nonNullUserId)
                values.put("paymentsUpdatedSince", 0L)
                // The update has no where clause, so it writes to every row of the user table.
                database.update("user", values, null, null)
            }
        }
    }

    private fun upgradeTo90(database: AndroidDatabase) {
        addColumn(database, TABLE_NAME, COMMENT)
    }

    private fun upgradeTo99(database: AndroidDatabase) {
        // startDate and endDate are defined inline as INTEGER because the current START_DATE and
        // END_DATE objects name the string columns startLocalDate and endLocalDate.
        addColumn(database, TABLE_NAME, DatabaseColumn("startDate", DatabaseColumnType.INTEGER))
        addColumn(database, TABLE_NAME, FREQUENCY_TYPE)
        addColumn(database, TABLE_NAME, FIRST_DAY_OF_MONTH)
        addColumn(database, TABLE_NAME, SECOND_DAY_OF_MONTH)
        addColumn(database, TABLE_NAME, EXPIRATION_TYPE)
        addColumn(database, TABLE_NAME, NUMBER_OF_OCCURRENCES)
        addColumn(database, TABLE_NAME, DatabaseColumn("endDate", DatabaseColumnType.INTEGER))

        // Keeps only rows whose processingState is 0 or 2 and that have both dates. For example, a
        // row with state 2 but a null processDate is deleted, as is any row with state 1.
        database.delete(
            TABLE_NAME,
            "(processingState != 0 AND processingState != 2) OR estimatedArrival IS NULL OR processDate IS NULL",
            null
        )

        // Every remaining row becomes frequencyType 0, with its start date copied from its
        // processDate timestamp.
        database.query(
            TABLE_NAME,
            arrayOf("welnemexId", "processDate"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(cursor.getColumnIndex("welnemexId"))
                    val processDate = cursor.getLong(cursor.getColumnIndex("processDate"))

                    val values = DatabaseColumnContentValues()
                    values.put("frequencyType", 0)
                    values.put("startDate", processDate)
                    database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
                } while (cursor.moveToNext())
            }
        }

        // Unlike version 89, this reset of paymentsUpdatedSince runs even when no rows were
        // deleted.
        var userId: Long? = null
        database.query("user", arrayOf("_id"), null, null, null, null, null)
            .use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        userId = cursor.getLong(cursor.getColumnIndex("_id"))
                    } while (cursor.moveToNext())
                }
            }

        val nonNullUserId = userId
        if (nonNullUserId != null) {
            val values = DatabaseColumnContentValues()
            values.put("_id", nonNullUserId)
            values.put("paymentsUpdatedSince", 0L)
            database.update("user", values, null, null)
        }
    }

    /**
     * Order matters. Creating the unique index while duplicate welnemexIds remain would fail, so the
     * old index is dropped and duplicates are removed first.
     */
    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        database.execSQL("DROP INDEX payments_welnemexId_index")
        // SQLite's GROUP BY puts all NULL welnemexIds in one group, which would keep one of them.
        // Deleting them first removes every row without a welnemexId.
        database.delete(TABLE_NAME, "welnemexId IS NULL", null)
        // For each welnemexId only the row with the lowest rowid is kept. For example, rows 4, 9 and
        // 12 sharing one welnemexId leave only row 4.
        val deletedCount = database.delete(
            TABLE_NAME,
            "rowid NOT IN (SELECT MIN(rowid) FROM payments GROUP BY welnemexId)",
            null
        )
        // Runs only after the duplicates are gone, since the unique index cannot be built over
        // repeated welnemexIds.
        database.execSQL("CREATE UNIQUE INDEX payments_welnemexId_index ON payments(welnemexId)")

        // deletedCount counts only the duplicate removal. Rows deleted for a null welnemexId do
        // not trigger the reset.
        if (deletedCount > 0) {
            clearUserPaymentsUpdatedSinceValue(database)
        }
    }

    /**
     * Sets paymentsUpdatedSince to 0 on every user row and, unlike versions 89 and 99, leaves _id
     * untouched.
     */
    private fun clearUserPaymentsUpdatedSinceValue(database: AndroidDatabase) {
        val userValues = DatabaseColumnContentValues().apply {
            put("paymentsUpdatedSince", 0L)
        }
        database.update("user", userValues, null, null)
    }

    /**
     * Adds the new string date columns beside the old integer timestamp columns. The old columns
     * are not dropped here.
     */
    private fun upgradeTo161(database: AndroidDatabase) {
        listOf(
            PROCESS_DATE.columnName,
            ESTIMATED_ARRIVAL_DATE.columnName,
            START_DATE.columnName,
            END_DATE.columnName
        ).forEach { columnName ->
            addColumn(database, TABLE_NAME, DatabaseColumn(columnName, DatabaseColumnType.STRING))
        }

        // Reads the old timestamp columns to convert them into the new local date columns
        val query = database.query(
            TABLE_NAME,
            arrayOf(
                "welnemexId",
                "processDate",
                "estimatedArrival, startDate",
                "endDate"
            ),
            null,
            null,
            null,
            null,
            null
        )

        // Each row is rewritten by welnemexId with ISO date strings derived from its millisecond
        // timestamps.
        query.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString("welnemexId")
                    val processDate = cursor.getLong("processDate")
                    val estimatedArrivalDate = cursor.getLong("estimatedArrival")
                    val startDate = cursor.getLong("startDate")
                    val endDate = cursor.getLong("endDate")

                    val paymentValues = DatabaseColumnContentValues()
                    // A processDate of 1500000000000 ms is 2017-07-14 02:40 UTC and is stored as
                    // "2017-07-14". A stored 0 becomes "1970-01-01".
                    paymentValues.put(
                        PROCESS_DATE.columnName,
                        processDate.convertToLocalDate().toString()
                    )
                    paymentValues.put(
                        ESTIMATED_ARRIVAL_DATE.columnName,
                        estimatedArrivalDate.convertToLocalDate().toString()
                    )
                    paymentValues.put(START_DATE.columnName, startDate.convertToLocalDate().toString())
                    paymentValues.put(END_DATE.columnName, endDate.convertToLocalDate().toString())

                    // Once version 130 has made welnemexId unique, each update touches a single
                    // row.
                    database.update(
                        TABLE_NAME,
                        paymentValues,
                        "${WELNEMEX_ID.columnName} = ?",
                        arrayOf(welnemexId)
                    )
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Every existing payment gets its payeeWelnemexId copied from billWelnemexId, matched by welnemexId.
     */
    private fun upgradeTo180(database: AndroidDatabase) {
        // The column must exist before the update loop below writes it.
        addColumn(database, TABLE_NAME, PAYEE_WELNEMEX_ID)

        val query = database.query(
            TABLE_NAME,
            arrayOf(
                WELNEMEX_ID.columnName,
                "billWelnemexId"
            ),
            null,
            null,
            null,
            null,
            null
        )

        query.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val welnemexId = cursor.getString(WELNEMEX_ID.columnName)
                    val billWelnemexId = cursor.getString("billWelnemexId")

                    val paymentValues = DatabaseColumnContentValues()
                    // The copied value is whatever billWelnemexId the row currently holds.
                    paymentValues.put(PAYEE_WELNEMEX_ID.columnName, billWelnemexId)

                    database.update(
                        TABLE_NAME,
                        paymentValues,
                        "${WELNEMEX_ID.columnName} = ?",
                        arrayOf(welnemexId)
                    )
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Reads the timestamp in UTC rather than the device time zone, so the day a timestamp maps to
     * is the same on every device. For example, 23:30 UTC stays on that UTC day even on a device
     * set to a zone that is already past midnight.
     */
    private fun Long.convertToLocalDate(): LocalDate {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.time = Date(this)
        return LocalDate.fromCalendarFields(cal)
    }

    companion object {
        /**
         * The SQL in the unique-index step spells "payments" out, so renaming the table also means
         * editing those strings.
         */
        val TABLE_NAME = "payments"

        /**
         * The UNIQUE configuration matches the unique index built in the version 130 step.
         */
        @JvmField val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        /**
         * References the accounts table's welnemexId column by the name that AccountTable itself
         * declares.
         */
        @JvmField val ACCOUNT_WELNEMEX_ID: DatabaseColumn = DatabaseForeignColumn("accountWelnemexId", DatabaseColumnType.STRING, "accounts", AccountTable.WELNEMEX_ID.columnName)
        @JvmField val AMOUNT = DatabaseColumn("amount", DatabaseColumnType.STRING)
        /**
         * Holds an ISO yyyy-MM-dd string, as written by the version 161 step. The older integer
         * processDate column stays in the database but is left out of getColumns.
         */
        @JvmField val PROCESS_DATE = DatabaseColumn("processLocalDate", DatabaseColumnType.STRING)
        @JvmField val ESTIMATED_ARRIVAL_DATE = DatabaseColumn("estimatedArrivalLocalDate", DatabaseColumnType.STRING)
        @JvmField val RUSH_OPTION = DatabaseColumn("rushOption", DatabaseColumnType.INTEGER)
        @JvmField val FEE = DatabaseColumn("fee", DatabaseColumnType.STRING)
        @JvmField val MEMO = DatabaseColumn("memo", DatabaseColumnType.STRING)
        @JvmField val COMMENT = DatabaseColumn("comment", DatabaseColumnType.STRING)
        @JvmField val PAYMENT_METHOD = DatabaseColumn("paymentMethod", DatabaseColumnType.INTEGER)
        @JvmField val PARTNER_STATUS = DatabaseColumn("partnerStatus", DatabaseColumnType.INTEGER)
        @JvmField val START_DATE = DatabaseColumn("startLocalDate", DatabaseColumnType.STRING)
        @JvmField val FREQUENCY_TYPE = DatabaseColumn("frequencyType", DatabaseColumnType.INTEGER)
        @JvmField val FIRST_DAY_OF_MONTH = DatabaseColumn("firstDayOfMonth", DatabaseColumnType.INTEGER)
        @JvmField val SECOND_DAY_OF_MONTH = DatabaseColumn("secondDayOfMonth", DatabaseColumnType.INTEGER)
        @JvmField val EXPIRATION_TYPE = DatabaseColumn("expirationType", DatabaseColumnType.INTEGER)
        @JvmField val NUMBER_OF_OCCURRENCES = DatabaseColumn("numberOfOccurrences", DatabaseColumnType.INTEGER)
        @JvmField val END_DATE = DatabaseColumn("endLocalDate", DatabaseColumnType.STRING)
        @JvmField val PAYEE_WELNEMEX_ID = DatabaseColumn("payeeWelnemexId", DatabaseColumnType.STRING)
    }
}
