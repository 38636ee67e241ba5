package com.welnemex.android.database.alert

import android.content.ContentValues
import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The table definition for all alerts.
 *
 * This table holds alerts across many different services & verticals, such as:
 * - Messages
 * - Payments
 * - Bills
 * - Etc.
 */
@Singleton
class AlertTable @Inject constructor(
        schedulerProvider: SchedulerProvider
): DatabaseTable(schedulerProvider) {
    companion object {
        const val TABLE_NAME = "alerts"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField
        val DATE = DatabaseColumn("date", DatabaseColumnType.INTEGER)
        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        @JvmField
        val MESSAGE = DatabaseColumn("message", DatabaseColumnType.STRING)
        @JvmField
        val EXPIRATION_DATE = DatabaseColumn("expirationDate", DatabaseColumnType.INTEGER)
        @JvmField
        val ALERT_TYPE = DatabaseColumn("alertType", DatabaseColumnType.STRING)
        /**
         * The default of 0 means unread. upgradeToVersion16 treats only 1 as read.
         */
        @JvmField
        val READ = DatabaseColumn("read", DatabaseColumnType.INTEGER, "0")
        @JvmField
        val DEEP_LINK = DatabaseColumn("deepLink", DatabaseColumnType.STRING)

        @JvmField
        val SYNC_STATUS = DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0")
        @JvmField
        val SYNC_TIMESTAMP = DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0")
    }

    override fun getName(): String = TABLE_NAME

    /**
     * These definitions must match the columns added by name in upgradeDatabase, such as
     * alertType, deepLink and the sync columns.
     */
    override fun getColumns(): Array<out DatabaseColumn> = arrayOf(WELNEMEX_ID, DATE, NAME, MESSAGE, EXPIRATION_DATE, ALERT_TYPE, READ, DEEP_LINK, SYNC_STATUS, SYNC_TIMESTAMP)

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Each branch runs only for its exact version number. Versions without a branch leave this
        // table unchanged.
        when(newVersion) {
            16 -> {
                // Integer.MIN_VALUE is the default for every existing row. Only rows with read = 1
                // are overwritten by the step below, which needs the column to already exist.
                addColumn(database, DatabaseColumn("originallyReadAt", DatabaseColumnType.INTEGER, Integer.MIN_VALUE.toString()))
                upgradeToVersion16(database)
            }
            25 -> {
                // Alerts whose `message` field is null get the empty string instead.
                replaceNullWithEmptyStringForColumn(database, "message")
            }
            50 -> {
                addColumn(database, DatabaseForeignColumn("externalTransferAccountId", DatabaseColumnType.INTEGER, "transferAccounts", "_id"))
            }
            62 -> {
                // Delete the Unknown and Needs User Intervention alerts before shifting the
                // remaining alert types.
                removeUnknownAndNeedsUserInterventionAlertTypeRows(database)
                // This must run after the deletion above, otherwise type 5 rows would become 3 and
                // type 7 rows would merge into type 5.
                migrateExistingAlertTypes(database)
            }
            92 -> {
                addColumn(database, DatabaseColumn("messageWelnemexId", DatabaseColumnType.STRING))
                migrateMessageRowIdToWelnemexId(database)
            }
            96 -> {
                addColumn(database, DatabaseColumn("paymentWelnemexId", DatabaseColumnType.STRING))
                migratePaymentRowIdToWelnemexId(database)
            }
            101 -> {
                //Remove Payment Processing type alerts
                removePaymentProcessingAlertTypeRowsAndMigrateOtherTypes(database)
            }
            103 -> {
                //Remove Message type alerts
                removeMessageAlertTypeRowsAndMigrateOtherTypes(database)
            }
            115 -> {
                // Delete incomplete and duplicate alerts, then recreate the unique index.
                database.delete(TABLE_NAME, "name IS NULL OR welnemexId IS NULL", null)

                // The index is dropped so it can be recreated under the same name as UNIQUE.
                // CREATE INDEX fails if an index with that name already exists.
                database.execSQL("DROP INDEX alerts_welnemexId_index")
                // Keeps only the lowest rowid for each welnemexId so the unique index below can be
                // built. Null welnemexIds were removed at the previous step, so they are not
                // collapsed into a single surviving row here.
                database.execSQL("DELETE FROM alerts WHERE rowid NOT IN (SELECT MIN(rowid) FROM alerts GROUP BY welnemexId)")
                database.execSQL("CREATE UNIQUE INDEX alerts_welnemexId_index ON alerts(welnemexId)")
            }
            117 -> {
                addColumn(database, DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING))
                migrateAccountRowIdToWelnemexId(database)
            }
            121 -> {
                addColumn(database, DatabaseColumn("billWelnemexId", DatabaseColumnType.STRING))
                migrateBillRowIdToWelnemexId(database)
            }
            128 -> {
                addColumn(database, DatabaseColumn("transactionWelnemexId", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("externalTransferAccountWelnemexId", DatabaseColumnType.STRING))
                // Both columns are added before either migration runs. Each migration may delete
                // alerts whose linked row cannot be resolved.
                migrateTransactionRowIdToWelnemexId(database)
                migrateExternalTransferAccountRowIdToWelnemexId(database)
            }
            137 -> {
                // The defaults of 0 match the SYNC_STATUS and SYNC_TIMESTAMP definitions above, so
                // upgraded rows look the same as newly created ones.
                addColumn(database, DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0"))
            }
            182 -> {
                // Every alert is deleted before the two columns are added, so no existing row is
                // left with alertType or deepLink null.
                database.delete(TABLE_NAME, null, null)
                addColumn(database, DatabaseColumn("alertType", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("deepLink", DatabaseColumnType.STRING))
            }
        }
    }

    //Remove payment processing type alerts and migrate other alert types
    private fun removePaymentProcessingAlertTypeRowsAndMigrateOtherTypes(database: AndroidDatabase) {
        database.delete(TABLE_NAME, "type = ?", arrayOf("7"))
        val contentValues = DatabaseColumnContentValues()
        // Type 7 rows are deleted just above, so 8→7 runs first into the freed value, then 9→8.
        // Descending order would move the 9s to 8 and then carry them on to 7 with the original
        // 8s.
        for(i in 8..9) {
            val newValue = i - 1
            contentValues.put("type", newValue)
            database.update(TABLE_NAME, contentValues, "type = ?", arrayOf(i.toString()))
        }
    }

    // Remove message type alerts and migrate other alert types
    private fun removeMessageAlertTypeRowsAndMigrateOtherTypes(database: AndroidDatabase) {
        database.delete(TABLE_NAME, "type = ?", arrayOf("6"))
        val contentValues = DatabaseColumnContentValues()
        // Type 6 rows are deleted just above, so 7→6 runs first, then 8→7. Reversing the order
        // would merge the two groups into 6.
        for(i in 7..8) {
            val newValue = i - 1
            contentValues.put("type", newValue)
            database.update(TABLE_NAME, contentValues, "type = ?", arrayOf(i.toString()))
        }
    }

    private fun migrateMessageRowIdToWelnemexId(database: AndroidDatabase) {
        val idToContentValuesMap = mutableMapOf<String, DatabaseColumnContentValues>()
        val welnemexIdsToBeDeleted = mutableListOf<String>()
        // Changes are collected first and applied only after the cursor is closed, so the table is
        // not modified while it is being read.
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val alertWelnemexId = cursor.getString(cursor.getColumnIndex("welnemexId"))
                    val messageId = cursor.getLong(cursor.getColumnIndex("messageId"))
                    // Android cursors return 0 for a NULL integer, so alerts with no linked
                    // message are skipped and keep a null messageWelnemexId.
                    if (messageId != 0L) {
                        val values = buildUpdatedValues("messages", "messageWelnemexId", database, messageId)
                        //We couldn't match the row id to a welnemex id, delete the row.
                        if (values == null) {
                            welnemexIdsToBeDeleted += alertWelnemexId
                        } else {
                            // Keyed by the alert's welnemexId. If two alerts share one, the last
                            // values win and the update below applies to both rows.
                            idToContentValuesMap[alertWelnemexId] = values
                        }
                    }
                } while(cursor.moveToNext())
            }
        }
        // The update runs before the deletes below. A welnemexId that lands in both collections
        // therefore ends up deleted.
        idToContentValuesMap.forEach { (welnemexId, values) ->
            database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
        }
        //Delete any rows where we couldn't resolve the welnemex id.
        welnemexIdsToBeDeleted.forEach { welnemexId ->
            database.delete(TABLE_NAME, "welnemexId =?", arrayOf(welnemexId))
        }
    }

    private fun migratePaymentRowIdToWelnemexId(database: AndroidDatabase) {
        val idToContentValuesMap = mutableMapOf<String, DatabaseColumnContentValues>()
        val welnemexIdsToBeDeleted = mutableListOf<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val alertWelnemexId = cursor.getString(cursor.getColumnIndex("welnemexId"))
                    val paymentId = cursor.getLong(cursor.getColumnIndex("paymentId"))
                    if (paymentId != 0L) {
                        val values = buildUpdatedValues("payments", "paymentWelnemexId", database, paymentId)
                        //We couldn't match the row id to a welnemex id, delete the row.
                        if (values == null) {
                            welnemexIdsToBeDeleted += alertWelnemexId
                        } else {
                            idToContentValuesMap[alertWelnemexId] = values
                        }
                    }
                } while(cursor.moveToNext())
            }
        }
        idToContentValuesMap.forEach { (welnemexId, values) ->
            database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
        }
        //Delete any rows where we couldn't resolve the welnemex id.
        welnemexIdsToBeDeleted.forEach { welnemexId ->
            database.delete(TABLE_NAME, "welnemexId =?", arrayOf(welnemexId))
        }
    }

    private fun migrateAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val idToContentValuesMap = mutableMapOf<String, DatabaseColumnContentValues>()
        val welnemexIdsToBeDeleted = mutableListOf<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val alertWelnemexId = cursor.getString(cursor.getColumnIndex("welnemexId"))
                    // A zero or NULL accountId means no linked account. Such rows are left with a
                    // null accountWelnemexId.
                    val rowId = cursor.getLong(cursor.getColumnIndex("accountId"))
                    if (rowId != 0L) {
                        val values = buildUpdatedValues("accounts", "accountWelnemexId", database, rowId)
                        //We couldn't match the row id to a welnemex id, delete the row.
                        if (values != null) {
                            idToContentValuesMap[alertWelnemexId] = values
                        } else {
                            welnemexIdsToBeDeleted += alertWelnemexId
                        }
                    }
                } while(cursor.moveToNext())
            }
        }
        idToContentValuesMap.forEach { (welnemexId, values) ->
            database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
        }
        //Delete any rows where couldn't be resolved the welnemex id.
        welnemexIdsToBeDeleted.forEach { welnemexId ->
            database.delete(TABLE_NAME, "welnemexId = ?", arrayOf(welnemexId))
        }
    }

    private fun migrateBillRowIdToWelnemexId(database: AndroidDatabase) {
        val idToContentValuesMap = mutableMapOf<String, DatabaseColumnContentValues>()
        val welnemexIdsToBeDeleted = mutableListOf<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val alertWelnemexId = cursor.getString(cursor.getColumnIndex("welnemexId"))
                    // A zero or NULL billId means no linked bill. Such rows are left with a null
                    // billWelnemexId.
                    val rowId = cursor.getLong(cursor.getColumnIndex("billId"))
                    if (rowId != 0L) {
                        val values = buildUpdatedValues("bills", "billWelnemexId", database, rowId)
                        //We couldn't match the row id to a welnemex id, delete the row.
                        if (values != null) {
                            idToContentValuesMap[alertWelnemexId] = values
                        } else {
                            welnemexIdsToBeDeleted += alertWelnemexId
                        }
                    }
                } while(cursor.moveToNext())
            }
        }
        idToContentValuesMap.forEach { (welnemexId, values) ->
            database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
        }
        //Delete any rows where couldn't be resolved the welnemex id.
        welnemexIdsToBeDeleted.forEach { welnemexId ->
            database.delete(TABLE_NAME, "welnemexId = ?", arrayOf(welnemexId))
        }
    }

    private fun migrateTransactionRowIdToWelnemexId(database: AndroidDatabase) {
        val idToContentValuesMap = mutableMapOf<String, DatabaseColumnContentValues>()
        val welnemexIdsToBeDeleted = mutableListOf<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val alertWelnemexId = cursor.getString(cursor.getColumnIndex("welnemexId"))
                    // A zero or NULL transactionId means no linked transaction. Such rows are left
                    // with a null transactionWelnemexId.
                    val rowId = cursor.getLong(cursor.getColumnIndex("transactionId"))
                    if (rowId != 0L) {
                        val values = buildUpdatedValues("transactions", "transactionWelnemexId", database, rowId)
                        //We couldn't match the row id to a welnemex id, delete the row.
                        if (values != null) {
                            idToContentValuesMap[alertWelnemexId] = values
                        } else {
                            welnemexIdsToBeDeleted += alertWelnemexId
                        }
                    }
                } while(cursor.moveToNext())
            }
        }
        idToContentValuesMap.forEach { (welnemexId, values) ->
            database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
        }
        //Delete any rows where couldn't be resolved the welnemex id.
        welnemexIdsToBeDeleted.forEach { welnemexId ->
            database.delete(TABLE_NAME, "welnemexId = ?", arrayOf(welnemexId))
        }
    }

    private fun migrateExternalTransferAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val idToContentValuesMap = mutableMapOf<String, DatabaseColumnContentValues>()
        val welnemexIdsToBeDeleted = mutableListOf<String>()
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val alertWelnemexId = cursor.getString(cursor.getColumnIndex("welnemexId"))
                    // This column was added at version 50 with a foreign key to
                    // transferAccounts._id, which is the table looked up below.
                    val rowId = cursor.getLong(cursor.getColumnIndex("externalTransferAccountId"))
                    if (rowId != 0L) {
                        val values = buildUpdatedValues("transferAccounts", "externalTransferAccountWelnemexId", database, rowId)
                        //We couldn't match the row id to a welnemex id, delete the row.
                        if (values != null) {
                            idToContentValuesMap[alertWelnemexId] = values
                        } else {
                            welnemexIdsToBeDeleted += alertWelnemexId
                        }
                    }
                } while(cursor.moveToNext())
            }
        }
        idToContentValuesMap.forEach { (welnemexId, values) ->
            database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(welnemexId))
        }
        //Delete any rows where couldn't be resolved the welnemex id.
        welnemexIdsToBeDeleted.forEach { welnemexId ->
            database.delete(TABLE_NAME, "welnemexId = ?", arrayOf(welnemexId))
        }
    }

    //builds a DatabaseColumnContentValues with the welnemex id as the single value, or null when no welnemex id is found.
    private fun buildUpdatedValues(otherTable: String, newColumn: String, database: AndroidDatabase, rowId: Long): DatabaseColumnContentValues?{
        val welnemexId = database.query(otherTable, arrayOf("welnemexId"), "_id = ?", arrayOf(rowId.toString()), null, null, null).use { cursor ->
            var id: String? = null
            if (cursor.moveToFirst()) {
                do {
                    // Checked on the first row, so two rows sharing one _id abort the whole
                    // migration instead of picking one silently.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    id = cursor.getString(cursor.getColumnIndex("welnemexId"))
                } while (cursor.moveToNext())
            }
            id
        }
        // Null covers both no row with that _id and a row whose welnemexId is null. Callers delete
        // the alert in either case.
        if (welnemexId == null) {
            return null
        }
        return DatabaseColumnContentValues().apply {
            put(newColumn, welnemexId)
        }
    }

    private fun replaceNullWithEmptyStringForColumn(database: AndroidDatabase, column: String) {
        val values = ContentValues()
        values.put(column, "")
        database.update(TABLE_NAME, values, "$column IS NULL", null)
    }

    private fun removeUnknownAndNeedsUserInterventionAlertTypeRows(database: AndroidDatabase) {
        // Alert type 5 represents Unknown alerts, 7 represents Needs user intervention alerts.
        database.delete(TABLE_NAME, "type = ?", arrayOf("5"))
        // Both types are deleted before migrateExistingAlertTypes renumbers the remaining ones.
        database.delete(TABLE_NAME, "type = ?", arrayOf("7"))
    }

    private fun migrateExistingAlertTypes(database: AndroidDatabase) {
        // Rows with types 5 and 7 were removed, so the remaining types shift down to close the gaps.
        val contentValues = DatabaseColumnContentValues()
        for(i in 5..11) {
            // Ascending order keeps a shifted row from being matched again: 6→5, 8→6, 9→7, 10→8,
            // 11→9, and each new value is below every type still to be visited. The passes for 5
            // (→3) and 7 (→5) match nothing only because those rows were deleted first.
            val newValue = if (i == 6) i - 1 else i - 2
            contentValues.put("type", newValue)
            database.update(TABLE_NAME, contentValues, "type = ?", arrayOf(i.toString()))
        }
    }

    private fun upgradeToVersion16(database: AndroidDatabase) {
        database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Only a stored value of exactly 1 counts as read. Any other value leaves
                    // originallyReadAt at its default.
                    val currentAlertIsRead = cursor.getInt(cursor.getColumnIndex("read")) == 1
                    if (currentAlertIsRead) {
                        populateReadAtColumn(cursor, database)
                    }
                } while(cursor.moveToNext())
            }
        }
    }

    private fun populateReadAtColumn(cursor: Cursor, database: AndroidDatabase) {
        // The alert's own date is used as its read time, because the real read time was never
        // stored.
        val date = cursor.getLong(cursor.getColumnIndex("date"))
        val values = DatabaseColumnContentValues()
        values.put("originallyReadAt", date)
        val row = cursor.getLong(cursor.getColumnIndex("_id"))
        // A zero _id is skipped so that no update targets a row id that cannot match.
        if (row != 0L) {
            database.update(TABLE_NAME, values, "_id = ?", arrayOf(row.toString()))
        }
    }

}
