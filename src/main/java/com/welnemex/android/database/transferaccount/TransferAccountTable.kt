/*
 * Defines the transfer accounts SQLite table as an injected singleton DatabaseTable and upgrades
 * its schema and data. getName and getColumns give the current schema, built from the companion's
 * column definitions. upgradeDatabase runs the branch that equals the target version: it creates
 * the table, adds columns, copies values between columns, or clears and dedupes rows. Two
 * migrations replace row-id links with welnemexId strings. Each reads all rows through a cursor,
 * collects the updates and deletions, and applies them only after the cursor is closed. Some
 * branches also clear the "transfer" table along with this one.
 */
package com.welnemex.android.database.transferaccount

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injection supplies one shared instance. The scheduler provider is only passed on to
 * DatabaseTable.
 */
@Singleton
class TransferAccountTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override fun getName() = TABLE_NAME

    /**
     * Lists the current columns, including those added by upgrades. The older accountId,
     * transferScheduleOptions and routingNumberDisassociated columns, which upgrades create or
     * keep, are not listed.
     */
    override fun getColumns() = arrayOf(
            WELNEMEX_ID,
            TYPE,
            IS_TRANSFER_TO_ACCOUNT,
            FROM_SCHEDULE_OPTIONS,
            TO_SCHEDULE_OPTIONS,
            TRANSFER_TYPES,
            TRANSFER_TO_ACCOUNTS,
            ACCOUNT_NAME,
            ACCOUNT_HOLDER_NAME,
            MASKED_ACCOUNT_NUMBER,
            BALANCE,
            ACCOUNT_ID,
            ROUTING_NUMBER,
            INSTITUTION_NAME,
            ROUTING_NUMBER_DISASSOCIATED,
            EXTERNAL_TRANSFER_ACCOUNT_TYPE,
            DEPOSIT_VERIFICATION_DATE,
            DEPOSIT_VERIFICATION_INITIATION_DATE,
            DEPOSIT_VERIFICATION_STATUS,
            ACTIVE,
            SYNC_STATUS,
            SYNC_TIMESTAMP
        )

    /**
     * when compares newVersion for equality, so a version with no branch changes nothing. Because
     * of this, the branches can appear out of numeric order, such as 55 before 42.
     */
    override fun upgradeDatabase(
        androidDatabase: AndroidDatabase,
        newVersion: Int
    ) {
        when (newVersion) {
            // createTable drops any existing table first, so rows present before this point are
            // lost.
            33 -> createTable(androidDatabase)
            38 -> {
                // Both columns are added before the copy, because the copy writes
                // fromScheduleOptions. Nothing is copied into toScheduleOptions here.
                createFromScheduleOptionsColumn(androidDatabase)
                createToScheduleOptionsColumn(androidDatabase)
                copyScheduleOptionsToFromScheduleOptions(androidDatabase)
            }
            39 -> {
                addColumn(androidDatabase, ROUTING_NUMBER)
                addColumn(androidDatabase, INSTITUTION_NAME)
                // This integer column is built inline and is named routingNumberDisassociated. It
                // is not ROUTING_NUMBER_DISASSOCIATED, whose name is invalidRoutingNumber and
                // which is added at 43.
                addColumn(
                    androidDatabase,
                    DatabaseColumn(
                        "routingNumberDisassociated",
                        DatabaseColumnType.INTEGER,
                        "0"
                    )
                )
                addColumn(androidDatabase, EXTERNAL_TRANSFER_ACCOUNT_TYPE)
                addColumn(androidDatabase, ACTIVE)
            }
            55 -> {
                addColumn(androidDatabase, DEPOSIT_VERIFICATION_DATE)
                addColumn(androidDatabase, DEPOSIT_VERIFICATION_INITIATION_DATE)
                addColumn(androidDatabase, DEPOSIT_VERIFICATION_STATUS)
            }
            42 -> {
                updateColumn(androidDatabase, TABLE_NAME, "routingNumberDisassociated", null, 0)
            }
            43 -> {
                addColumn(androidDatabase, ROUTING_NUMBER_DISASSOCIATED)
                // The inline column's value is copied into invalidRoutingNumber row by row, and
                // the old column remains in the table.
                copyLongToNewColumn(androidDatabase, "routingNumberDisassociated", ROUTING_NUMBER_DISASSOCIATED.name)
            }
            57,
            73 -> {
                // One repeated accountId clears every row of both tables, with no per-row dedupe.
                // When all accountIds are distinct, nothing is deleted.
                if (containsDuplicateAccountIds(androidDatabase)) {
                    androidDatabase.delete("transfer", null, null)
                    androidDatabase.delete(TABLE_NAME, null, null)
                }
            }
            // ACCOUNT_ID is named "accountWelnemexId", so this adds a new column. The old integer
            // "accountId" column stays in the table and is the one read by the migration.
            117 -> {
                addColumn(androidDatabase, ACCOUNT_ID)
                // This must run after addColumn, because it writes accountWelnemexId.
                migrateAccountRowIdToWelnemexId(androidDatabase)
            }
            // Each transferToAccounts value is a ", "-joined list of _ids of rows in this same
            // table. For example, "3, 7" becomes the welnemexIds of rows 3 and 7, such as "a, b".
            134 -> {
                migrateTransferToAccountsFromRowIdToWelnemexId(androidDatabase)
            }
            139 -> {
                // Both sync columns are declared with a "0" default in the companion.
                addColumn(androidDatabase, SYNC_STATUS)
                addColumn(androidDatabase, SYNC_TIMESTAMP)
            }
            // Rows whose accountId read as 0 at version 117 kept a null accountWelnemexId. Type 0
            // rows among them are removed here.
            142 -> {
                // Removes entries of type 0 that have no linked account welnemexId
                androidDatabase.execSQL(
                    "DELETE FROM " +
                        TABLE_NAME +
                        " WHERE " +
                        TYPE.name +
                        " = 0 AND " +
                        ACCOUNT_ID.name +
                        " IS NULL"
                )
            }
            135 -> {
                // Placeholders must be removed first. GROUP BY puts every null welnemexId into one
                // group, so the dedupe would otherwise keep one null-id row, and the unique index
                // would then allow it.
                deletePlaceHolders(androidDatabase)
                upgradeWelnemexIdColumnToBeUnique(androidDatabase)
            }
            // Same wipe as for 57 and 73, but keyed on accountWelnemexId.
            157 -> {
                if (containsDuplicateAccountWelnemexIds(androidDatabase)) {
                    androidDatabase.delete("transfer", null, null)
                    androidDatabase.delete(TABLE_NAME, null, null)
                }
            }
        }
    }

    /**
     * Reads every row's integer accountId and asks buildUpdatedValues for the welnemexId of the
     * accounts row with that _id. The result goes into accountWelnemexId. For example, accountId 4
     * whose accounts row has welnemexId "k" sets accountWelnemexId to "k". A nonzero accountId
     * with no matching accounts row, or one whose welnemexId is null, gets its transfer account
     * deleted instead.
     */
    private fun migrateAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val updatedRecords = mutableMapOf<String, DatabaseColumnContentValues>() // <welnemexId, contentValues>
        val welnemexIdsToDelete = mutableListOf<String>()

        // Selecting "*" keeps the old accountId column readable by name, even though getColumns no
        // longer lists it.
        val transferAccountsCursor = database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
        transferAccountsCursor.use {
            if (transferAccountsCursor.moveToFirst()) {
                while (true) {
                    val transferAccountWelnemexId =
                        transferAccountsCursor.getString(transferAccountsCursor.getColumnIndex("welnemexId"))
                    val accountIdColumnIndex =
                        transferAccountsCursor.getColumnIndex("accountId")
                    val accountId = transferAccountsCursor.getLong(accountIdColumnIndex)
                    // Only rows linked by a nonzero accountId are migrated. Other rows keep a null
                    // accountWelnemexId.
                    if (accountId != 0L) {
                        val updatedContentValues =
                            buildUpdatedValues("accounts", ACCOUNT_ID.name, database, accountId)
                        if (updatedContentValues != null)
                            updatedRecords[transferAccountWelnemexId] = updatedContentValues
                        else welnemexIdsToDelete.add(transferAccountWelnemexId)
                    }
                    // Leaves the loop after the last row. moveToFirst returning false above skips
                    // empty tables entirely.
                    if (!transferAccountsCursor.moveToNext()) {
                        break
                    }
                }
            }
        }

        // Updates are keyed by welnemexId rather than _id. Rows that share a welnemexId all
        // receive the last value the map stored for that key.
        updatedRecords.forEach {
            database.update(TABLE_NAME, it.value, "${WELNEMEX_ID.name} = ?", arrayOf(it.key))
        }

        welnemexIdsToDelete.forEach {
            database.delete(TABLE_NAME, "${WELNEMEX_ID.name} = ?", arrayOf(it))
        }
    }

    /**
     * Looks up the welnemexId of the row with the given _id in tableName. It returns content values
     * setting columnName to that welnemexId, or null if no row matches.
     */
    private fun buildUpdatedValues(
        tableName: String,
        columnName: String,
        database: AndroidDatabase,
        id: Long
    ): DatabaseColumnContentValues? {
        // The loop keeps the welnemexId of the last matching row when more than one matches.
        val cursor = database.query(tableName, arrayOf("welnemexId"), "_id = ?", arrayOf(id.toString()), null, null, null)
        var accountWelnemexId: String? = null
        cursor.use {
            if (cursor.moveToFirst()) {
                while (true) {
                    accountWelnemexId =
                        cursor.getString(cursor.getColumnIndex("welnemexId"))
                    if (!cursor.moveToNext()) break
                }
            }
        }

        // A matching row whose welnemexId is null also yields null, so the caller treats it the
        // same as a missing row.
        return accountWelnemexId?.let {
            DatabaseColumnContentValues().apply {
                put(columnName, it)
            }
        }
    }

    /**
     * Returns at the first repeated accountId. For example, accountIds 5, 9, 5 return true on the
     * third row.
     */
    private fun containsDuplicateAccountIds(androidDatabase: AndroidDatabase): Boolean {
        val linkedHashSet = HashSet<Long>()
        // The query excludes rows with a null accountId, so nulls never count as duplicates.
        val cursor = androidDatabase.query(TABLE_NAME, arrayOf("*"), "accountId IS NOT NULL", null, null, null, null)
        cursor.use { // closes automatically
            if (cursor.moveToFirst()) { // if it is empty, there aren't duplicates
                while (true) {
                    val id = cursor.getLong(cursor.getColumnIndex("accountId"))
                    if (linkedHashSet.contains(id)) {
                        return true // contains duplicate
                    }
                    linkedHashSet.add(id)
                    if (!cursor.moveToNext()) break
                }
            }
        }

        return false // iterated over the whole thing without finding duplicates
    }

    /**
     * Same check as containsDuplicateAccountIds, on accountWelnemexId instead of accountId.
     */
    private fun containsDuplicateAccountWelnemexIds(androidDatabase: AndroidDatabase): Boolean {
        val linkedHashSet = HashSet<String>()
        // Rows with a null accountWelnemexId are excluded by the query, so they are never
        // compared.
        val cursor = androidDatabase.query(TABLE_NAME, arrayOf("*"), ACCOUNT_ID.name + " IS NOT NULL", null, null, null, null)
        cursor.use { // closes automatically
            if (cursor.moveToFirst()) { // if it is empty, there aren't duplicates
                while (true) {
                    val welnemexId = cursor.getString(cursor.getColumnIndex(ACCOUNT_ID.name))
                    if (linkedHashSet.contains(welnemexId)) {
                        return true // contains duplicate
                    }
                    linkedHashSet.add(welnemexId)
                    if (!cursor.moveToNext()) break
                }
            }
        }

        return false // iterated over the whole thing without finding duplicates
    }

    /**
     * Dropping first means that reaching version 33 always starts with an empty table. accountId
     * here holds an accounts._id, which is later translated to a welnemexId.
     */
    private fun createTable(androidDatabase: AndroidDatabase) {
        androidDatabase.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        // accountId starts as a reference to accounts(_id). transferScheduleOptions is the single
        // schedule column that version 38 copies into fromScheduleOptions.
        androidDatabase.execSQL(
            "CREATE TABLE " +
                TABLE_NAME +
                " (_id integer primary " +
                "key autoincrement, welnemexId text, type integer, isTransferToAccount " +
                "integer, transferScheduleOptions text, " +
                "transferTypes text, transferToAccounts text, accountName text, accountHolderName text, " +
                "maskedAccountNumber text, balance text, accountId integer references accounts(_id));"
        )
    }

    private fun createFromScheduleOptionsColumn(androidDatabase: AndroidDatabase) {
        addColumn(androidDatabase, FROM_SCHEDULE_OPTIONS)
    }

    private fun createToScheduleOptionsColumn(androidDatabase: AndroidDatabase) {
        addColumn(androidDatabase, TO_SCHEDULE_OPTIONS)
    }

    /**
     * Copies each row's transferScheduleOptions string into fromScheduleOptions, updating one row
     * at a time by _id. A row whose _id reads as 0 is skipped.
     */
    private fun copyScheduleOptionsToFromScheduleOptions(androidDatabase: AndroidDatabase) {
        val cursor = androidDatabase.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
        cursor.use {
            if (cursor.moveToFirst()) {
                while (true) {
                    val id = cursor.getLong(cursor.getColumnIndex("_id"))
                    val schedulOptions =
                        cursor.getString(cursor.getColumnIndex("transferScheduleOptions"))
                    val cv = DatabaseColumnContentValues()
                    cv.put(FROM_SCHEDULE_OPTIONS.name, schedulOptions)
                    if (id != 0L) {
                        androidDatabase.update(
                            TABLE_NAME, cv, "_id = ?",
                            arrayOf(id.toString())
                        )
                    }
                    if (!cursor.moveToNext()) break
                }
            }
        }
    }

    /**
     * Copies a long value per row from origColumn into destColumn, matching rows by _id. Version
     * 43 uses it to fill invalidRoutingNumber.
     */
    private fun copyLongToNewColumn(
        androidDatabase: AndroidDatabase,
        origColumn: String,
        destColumn: String
    ) {
        val cursor = androidDatabase.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
        cursor.use {
            if (cursor.moveToFirst()) {
                while (true) {
                    val id = cursor.getLong(cursor.getColumnIndex("_id"))
                    val rn = cursor.getLong(cursor.getColumnIndex(origColumn))
                    val cv = DatabaseColumnContentValues()
                    cv.put(destColumn, rn)
                    // An _id of 0 is skipped, so no update is issued with "_id = 0".
                    if (id != 0L) {
                        androidDatabase.update(
                            TABLE_NAME, cv, "_id = ?",
                            arrayOf(id.toString())
                        )
                    }
                    if (!cursor.moveToNext()) break
                }
            }
        }
    }

    /**
     * For each row, splits transferToAccounts on ", " and replaces each _id with the welnemexId of
     * that row in this same table, then rejoins the result. If any listed _id has no row, or its
     * row has a null welnemexId, the whole transfer account is deleted. Rows whose list is null or
     * blank are left unchanged.
     */
    private fun migrateTransferToAccountsFromRowIdToWelnemexId(database: AndroidDatabase) {
        val updatedCV =
            mutableMapOf<String, DatabaseColumnContentValues>() // <welnemexId, contentValues>
        val welnemexIdsToDelete = mutableListOf<String>()
        val cursor = database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
        cursor.use {
            if (cursor.moveToFirst()) {
                while (true) {
                    val welnemexId =
                        cursor.getString(cursor.getColumnIndex("welnemexId"))
                    val toAccountsString = cursor.getString(cursor.getColumnIndex("transferToAccounts"))
                    // Blank parts are dropped, and parts that are not numbers become 0. For
                    // example, "3, x" becomes [3, 0]. An autoincrement _id is never 0, so this row
                    // would be deleted.
                    val toAccountIds =
                        toAccountsString.orEmpty().split(", ")
                            .filter { it.isNotBlank() }
                            .map { it.toLongOrNull() ?: 0L }
                    if (toAccountIds.isNotEmpty()) {
                        val newToAccountIds = toAccountIds.map { id ->
                            val cursor =
                                database.query(TABLE_NAME, arrayOf("welnemexId"), "_id = ?", arrayOf(id.toString()), null, null, null)

                            cursor.use {
                                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex("welnemexId")) else null
                            }
                        }
                        // One unresolved id rejects the whole list, so no row is saved with a
                        // partly translated list.
                        if (newToAccountIds.all { it != null }) {
                            val cv = DatabaseColumnContentValues().apply {
                                put(TRANSFER_TO_ACCOUNTS.name, newToAccountIds.joinToString(", "))
                            }
                            updatedCV[welnemexId] = cv
                        } else welnemexIdsToDelete.add(welnemexId)
                    }

                    if (!cursor.moveToNext()) break
                }
            }
        }

        // As in the account migration, writes are keyed by welnemexId and happen only after the
        // outer cursor is closed.
        updatedCV.forEach {
            database.update(TABLE_NAME, it.value, "${WELNEMEX_ID.name} = ?", arrayOf(it.key))
        }

        welnemexIdsToDelete.forEach {
            database.delete(TABLE_NAME, "${WELNEMEX_ID.name} = ?", arrayOf(it))
        }
    }

    /**
     * Removes rows that lack a type or a welnemexId before the welnemexId dedupe.
     */
    private fun deletePlaceHolders(database: AndroidDatabase) {
        database.execSQL(
            """
            DELETE FROM $TABLE_NAME WHERE ${TYPE.name} IS NULL OR ${WELNEMEX_ID.name} IS NULL
            """.trimIndent()
        )
    }

    private fun upgradeWelnemexIdColumnToBeUnique(database: AndroidDatabase) {
        // Drops the old index, keeps only the first row per welnemexId and recreates the index as unique
        database.execSQL("DROP INDEX transferAccounts_welnemexId_index")

        // Keeps only the lowest rowid for each welnemexId. For example, if rowids 2 and 5 share
        // welnemexId "x", row 5 is deleted.
        database.execSQL(
            """
            DELETE FROM $TABLE_NAME
                WHERE
                rowid NOT IN
                (
                SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY ${WELNEMEX_ID.name}
                )
            """.trimIndent()
        )

        // The rebuilt name is transferAccounts_welnemexId_index, which matches the index dropped
        // above. SQLite refuses to create a unique index while duplicates remain, so the delete
        // must run first.
        database.execSQL(
            """
            CREATE UNIQUE INDEX
                ${TABLE_NAME}_${WELNEMEX_ID.name}_index ON $TABLE_NAME(${WELNEMEX_ID.name})
            """.trimIndent()
        )
    }

    companion object {
        /**
         * The same name is used in every raw SQL statement and in each update and delete.
         */
        const val TABLE_NAME = "transferAccounts"

        /**
         * Marked UNIQUE in the column definition. Upgraded tables only gain a unique welnemexId index
         * at version 135.
         */
        @JvmField
        val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )

        /**
         * At version 142, rows of type 0 that have no accountWelnemexId are deleted.
         */
        @JvmField
        val TYPE = DatabaseColumn(
            "type",
            DatabaseColumnType.INTEGER
        )

        @JvmField
        val IS_TRANSFER_TO_ACCOUNT = DatabaseColumn(
            "isTransferToAccount",
            DatabaseColumnType.INTEGER
        )

        /**
         * Added at 38 and filled from transferScheduleOptions.
         */
        @JvmField
        val FROM_SCHEDULE_OPTIONS = DatabaseColumn(
            "fromScheduleOptions",
            DatabaseColumnType.STRING
        )

        /**
         * Added at 38 together with fromScheduleOptions, but no data is copied into it.
         */
        @JvmField
        val TO_SCHEDULE_OPTIONS = DatabaseColumn(
            "toScheduleOptions",
            DatabaseColumnType.STRING
        )

        @JvmField
        val TRANSFER_TYPES = DatabaseColumn(
            "transferTypes",
            DatabaseColumnType.STRING
        )

        /**
         * Holds ", "-joined ids of rows in this same table. Since 134 these are welnemexIds
         * instead of _ids.
         */
        @JvmField
        val TRANSFER_TO_ACCOUNTS = DatabaseColumn(
            "transferToAccounts",
            DatabaseColumnType.STRING
        )

        @JvmField
        val ACCOUNT_NAME = DatabaseColumn(
            "accountName",
            DatabaseColumnType.STRING
        )

        @JvmField
        val ACCOUNT_HOLDER_NAME = DatabaseColumn(
            "accountHolderName",
            DatabaseColumnType.STRING
        )

        @JvmField
        val MASKED_ACCOUNT_NUMBER = DatabaseColumn(
            "maskedAccountNumber",
            DatabaseColumnType.STRING
        )

        @JvmField
        val BALANCE = DatabaseColumn(
            "balance",
            DatabaseColumnType.STRING
        )

        /**
         * Added at 39, together with institutionName, externalTransferAccountType and active.
         */
        @JvmField
        val ROUTING_NUMBER = DatabaseColumn(
            "routingNumber",
            DatabaseColumnType.STRING
        )

        @JvmField
        val INSTITUTION_NAME = DatabaseColumn(
            "institutionName",
            DatabaseColumnType.STRING
        )

        /**
         * Named invalidRoutingNumber and defaulting to "0". It is added at 43 and filled from the
         * routingNumberDisassociated column.
         */
        @JvmField
        val ROUTING_NUMBER_DISASSOCIATED = DatabaseColumn(
            "invalidRoutingNumber",
            DatabaseColumnType.INTEGER,
            "0"
        )

        @JvmField
        val EXTERNAL_TRANSFER_ACCOUNT_TYPE = DatabaseColumn(
            "externalTransferAccountType",
            DatabaseColumnType.INTEGER
        )

        /**
         * The three depositVerification columns are added together at 55.
         */
        @JvmField
        val DEPOSIT_VERIFICATION_DATE = DatabaseColumn(
            "depositVerificationDate",
            DatabaseColumnType.INTEGER

        )

        @JvmField
        val DEPOSIT_VERIFICATION_INITIATION_DATE = DatabaseColumn(
            "depositVerificationInitiationDate",
            DatabaseColumnType.INTEGER
        )

        @JvmField
        val DEPOSIT_VERIFICATION_STATUS = DatabaseColumn(
            "depositVerificationStatus",
            DatabaseColumnType.INTEGER
        )

        @JvmField
        val ACTIVE = DatabaseColumn(
            "active",
            DatabaseColumnType.INTEGER
        )

        // This holds the account's string `welnemexId` despite its name
        @JvmField
        val ACCOUNT_ID = DatabaseColumn(
            "accountWelnemexId",
            DatabaseColumnType.STRING
        )

        /**
         * Added at 39 together with syncStatusTimestamp, and both default to "0".
         */
        @JvmField
        val SYNC_STATUS = DatabaseColumn(
            "syncStatus",
            DatabaseColumnType.INTEGER,
            "0"
        )

        @JvmField
        val SYNC_TIMESTAMP = DatabaseColumn(
            "syncStatusTimestamp",
            DatabaseColumnType.INTEGER,
            "0"
        )
    }
}
