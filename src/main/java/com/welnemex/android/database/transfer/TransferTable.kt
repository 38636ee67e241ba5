/*
 * Defines the transfer table's current columns and the steps that move an older transfer table
 * forward to them. The column objects in the companion object are used both for the schema and for
 * building SQL in the migrations. Each upgradeDatabase call handles exactly one version number and
 * does nothing for versions it does not list. Version 134 adds account columns keyed by welnemexId
 * and copies each old row-id reference into them. Version 135 clears placeholder rows and
 * duplicates so welnemexId can carry a unique index, and version 158 removes rows whose amount
 * holds the sentinel value.
 */
package com.welnemex.android.database.transfer

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single injected instance is shared, and the scheduler provider is only handed on to the
 * DatabaseTable base class.
 */
@Singleton
class TransferTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {

    /**
     * The raw SQL for version 19 and deletePlaceHolders spells out transfer literally, so changing
     * TABLE_NAME alone would leave those statements working on the old table.
     */
    override fun getName() = TABLE_NAME

    /**
     * Lists the current schema only. The row-id columns fromTransferAccountId and
     * toTransferAccountId added at version 36 are not here, though they stay in upgraded tables.
     */
    override fun getColumns() = arrayOf(
        WELNEMEX_ID,
        FROM_TRANSFER_ACCOUNT_ID,
        TO_TRANSFER_ACCOUNT_ID,
        AMOUNT,
        START_DATE,
        NEXT_TRANSFER_DATE,
        FREQUENCY_UNIT,
        FREQUENCY_DAY_ONE,
        FREQUENCY_DAY_TWO,
        FREQUENCY_INTERVAL,
        TRANSFER_TYPE,
        ACTIVE,
        READ_ONLY,
        CAN_DELETE
    )

    /**
     * A when expression matches by value, so the order of the branches in the source does not
     * matter; a call with 47 runs only that branch.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            19 -> {
                database.execSQL("DROP TABLE IF EXISTS transfer")
                // The table created here has neither canDelete nor the transferAccounts reference
                // columns. Those come from the 36 and 37 branches.
                database.execSQL("CREATE TABLE transfer (_id integer primary key autoincrement, welnemexId text, userId integer references user(_id), fromAccountId integer references accounts(_id), toAccountId integer references accounts(_id), amount text, startDate integer, nextTransferDate integer, frequencyUnit text, frequencyDayOne integer, frequencyDayTwo integer, frequencyInterval integer, transferType integer, active integer, readOnly integer)")
            }

            47 -> updateColumn(database, TABLE_NAME, NEXT_TRANSFER_DATE.name, 0L, null)

            30 -> {
                updateColumn(database, TABLE_NAME, FREQUENCY_DAY_ONE.name, -1L, null)
                updateColumn(database, TABLE_NAME, FREQUENCY_DAY_TWO.name, -1L, null)
                updateColumn(database, TABLE_NAME, FREQUENCY_INTERVAL.name, -1L, null)
            }

            36 -> {
                // These columns hold transferAccounts row ids. Version 134 copies them into the
                // welnemexId-based columns.
                addColumn(
                    database,
                    DatabaseForeignColumn("fromTransferAccountId", DatabaseColumnType.INTEGER, "transferAccounts", "_id")
                )
                addColumn(
                    database,
                    DatabaseForeignColumn("toTransferAccountId", DatabaseColumnType.INTEGER, "transferAccounts", "_id")
                )
            }

            // canDelete is the one current column missing from the version-19 CREATE statement,
            // which is why it is added on its own.
            37 -> addColumn(database, CAN_DELETE)

            // The new columns must exist before either migration writes to them. The from pass
            // runs first, and any transfer it deletes is gone before the to pass reads the table.
            // For example, a transfer whose fromTransferAccountId is 5, with no transferAccounts
            // row 5, is removed by the first pass and never looked at by the second.
            134 -> {
                addColumn(database, FROM_TRANSFER_ACCOUNT_ID)
                addColumn(database, TO_TRANSFER_ACCOUNT_ID)
                migrateFromTransferAccountRowIdToWelnemexId(database)
                migrateToTransferAccountRowIdToWelnemexId(database)
            }

            135 -> {
                // Placeholder removal runs before deduplication so that rows with a null welnemexId
                // are gone before GROUP BY, which would otherwise lump all the nulls together and
                // keep one.
                deletePlaceHolders(database)
                upgradeWelnemexIdColumnToBeUnique(database)
            }

            158 -> deleteTransfersWillGripDecimalNullAmount(database)
        }
    }

    /**
     * Deletes transfers whose amount was stored as Int.MIN_VALUE.
     */
    private fun deleteTransfersWillGripDecimalNullAmount(database: AndroidDatabase) {
        // This gives "-2147483648". The DELETE compares it as text against the stored amount
        // string, so only amounts stored in exactly that form match.
        val decimalNullString = BigDecimal(Int.MIN_VALUE).toString()
        database.delete(TABLE_NAME, "${AMOUNT.name} = ?", arrayOf(decimalNullString))
    }

    /**
     * Every transfer row is read once. The map is keyed by the transfer's welnemexId, so a later
     * row with the same welnemexId replaces the earlier row's pending update.
     */
    private fun migrateFromTransferAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val updatedContentValues = mutableMapOf<String, DatabaseColumnContentValues>()
        val toTransfersToDelete = mutableListOf<String>()
        database.query(
            TABLE_NAME,
            arrayOf("*"),
            null,
            null,
            null,
            null,
            null
        ).use { transferCursor ->
            if (transferCursor.moveToFirst()) {
                do {
                    val transferWelnemexId = transferCursor.getString(transferCursor.getColumnIndex(WELNEMEX_ID.name))
                    val transferRowId = transferCursor.getLong(transferCursor.getColumnIndex("fromTransferAccountId"))

                    // getLong reads a NULL column as 0, so 0 means there is no account reference.
                    // Such rows are left as they are, with the new welnemexId column still null.
                    if (transferRowId != 0L) {
                        val updatedValues = buildUpdatedValues(
                            "transferAccounts",
                            FROM_TRANSFER_ACCOUNT_ID.name,
                            database,
                            transferRowId
                        )

                        if (updatedValues != null) {
                            updatedContentValues[transferWelnemexId] = updatedValues
                        } else {
                            // The referenced transferAccounts row is missing or has no welnemexId, so
                            // the transfer is removed rather than left pointing at nothing.
                            toTransfersToDelete.add(transferWelnemexId)
                        }
                    }
                } while (transferCursor.moveToNext())
            }
        }

        // Writes happen only after the cursor is closed, so the table is not changed while it is
        // being read. Rows that share a welnemexId are all updated by one statement.
        updatedContentValues.forEach { entry ->
            database.update(
                TABLE_NAME,
                entry.value,
                "${WELNEMEX_ID.name} = ?",
                arrayOf(entry.key)
            )
        }

        // The delete matches on welnemexId, so every row sharing that id is removed, not only the
        // row that had the broken reference.
        toTransfersToDelete.forEach {
            database.delete(
                TABLE_NAME,
                "${WELNEMEX_ID.name} = ?",
                arrayOf(it)
            )
        }
    }

    /**
     * Works the same way as migrateFromTransferAccountRowIdToWelnemexId, but reads
     * toTransferAccountId and writes toTransferAccountWelnemexId. The rules noted there about 0
     * row ids, missing accounts, and writing after the cursor closes apply here too.
     */
    private fun migrateToTransferAccountRowIdToWelnemexId(database: AndroidDatabase) {
        val updatedContentValues = mutableMapOf<String, DatabaseColumnContentValues>()
        val toTransfersToDelete = mutableListOf<String>()
        database.query(
            TABLE_NAME,
            arrayOf("*"),
            null,
            null,
            null,
            null,
            null
        ).use { transferCursor ->
            if (transferCursor.moveToFirst()) {
                do {
                    val transferWelnemexId = transferCursor.getString(transferCursor.getColumnIndex(WELNEMEX_ID.name))
                    val transferRowId = transferCursor.getLong(transferCursor.getColumnIndex("toTransferAccountId"))

                    // 0 means the column was NULL, so no lookup is made and the row keeps a null
                    // toTransferAccountWelnemexId.
                    if (transferRowId != 0L) {
                        val updatedValues = buildUpdatedValues(
                            "transferAccounts",
                            TO_TRANSFER_ACCOUNT_ID.name,
                            database,
                            transferRowId
                        )

                        if (updatedValues != null) {
                            updatedContentValues[transferWelnemexId] = updatedValues
                        } else {
                            // A missing target account removes the transfer, just as a missing
                            // source account does in the from pass.
                            toTransfersToDelete.add(transferWelnemexId)
                        }
                    }
                } while (transferCursor.moveToNext())
            }
        }

        updatedContentValues.forEach { entry ->
            database.update(
                TABLE_NAME,
                entry.value,
                "${WELNEMEX_ID.name} = ?",
                arrayOf(entry.key)
            )
        }

        toTransfersToDelete.forEach {
            database.delete(
                TABLE_NAME,
                "${WELNEMEX_ID.name} = ?",
                arrayOf(it)
            )
        }
    }

    /**
     * Looks up the welnemexId of the row with _id rowId in otherTableName. It returns content
     * values holding that id under newReferenceColumnName. For example, rowId 7 whose
     * transferAccounts row has welnemexId "A", with the from column name, gives a single entry
     * mapping fromTransferAccountWelnemexId to "A".
     */
    private fun buildUpdatedValues(
        otherTableName: String,
        newReferenceColumnName: String,
        database: AndroidDatabase,
        rowId: Long
    ): DatabaseColumnContentValues? {
        // The row id is bound as a string argument, and the query reads only the welnemexId
        // column.
        val welnemexId = database.query(
            otherTableName,
            arrayOf(WELNEMEX_ID.name),
            "_id = ?",
            arrayOf(rowId.toString()),
            null,
            null,
            null
        ).use { referenceCursor ->
            var welnemexId: String? = null
            // _id is the primary key, so at most one row matches. The loop keeps the last welnemexId
            // read.
            if (referenceCursor.moveToFirst()) {
                do {
                    welnemexId = referenceCursor.getString(referenceCursor.getColumnIndex(WELNEMEX_ID.name))
                } while (referenceCursor.moveToNext())
            }
            welnemexId
        }

        return when (welnemexId) {
            // Null when there is no row with that _id or its welnemexId is null. The caller then
            // deletes the transfer.
            null -> null
            else -> DatabaseColumnContentValues().apply {
                put(newReferenceColumnName, welnemexId)
            }
        }
    }

    /**
     * This runs at version 135, after the 134 migrations have filled or deleted references. It
     * goes by startDate and welnemexId only, so the account columns play no part here.
     */
    private fun deletePlaceHolders(database: AndroidDatabase) {
        // A placeholder is any row that lacks a startDate or a welnemexId.
        database.execSQL("DELETE FROM transfer WHERE ${START_DATE.name} IS NULL OR ${WELNEMEX_ID.name} IS NULL")
    }

    private fun upgradeWelnemexIdColumnToBeUnique(database: AndroidDatabase) {
        // This requires an index named transfer_welnemexId_index to exist already, since the DROP
        // has no IF EXISTS and fails otherwise. The index is then rebuilt under the same name.
        database.execSQL("DROP INDEX ${TABLE_NAME}_${WELNEMEX_ID.name}_index")
        // Keeps only the lowest-rowid row for each welnemexId. Duplicates have to go before the
        // unique index is created, or CREATE UNIQUE INDEX fails on the first repeated value.
        database.execSQL("DELETE FROM $TABLE_NAME WHERE rowid NOT IN (SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY ${WELNEMEX_ID.name})")
        // From here on, any insert or update that repeats a welnemexId is rejected by SQLite.
        database.execSQL("CREATE UNIQUE INDEX ${TABLE_NAME}_${WELNEMEX_ID.name}_index ON $TABLE_NAME(${WELNEMEX_ID.name})")
    }

    /**
     * These column objects are the single source for the names used in queries, the getColumns
     * list, and addColumn calls.
     */
    companion object {
        const val TABLE_NAME = "transfer"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField
        val FROM_TRANSFER_ACCOUNT_ID = DatabaseColumn("fromTransferAccountWelnemexId", DatabaseColumnType.STRING)
        @JvmField
        val TO_TRANSFER_ACCOUNT_ID = DatabaseColumn("toTransferAccountWelnemexId", DatabaseColumnType.STRING)
        @JvmField
        val AMOUNT = DatabaseColumn("amount", DatabaseColumnType.STRING)
        /**
         * The INDEXED setting is applied by the framework's column handling, and the 135
         * placeholder delete filters on this column.
         */
        @JvmField
        val START_DATE = DatabaseColumn("startDate", DatabaseColumnType.INTEGER, DatabaseColumnConfiguration.INDEXED)
        @JvmField
        val NEXT_TRANSFER_DATE = DatabaseColumn("nextTransferDate", DatabaseColumnType.INTEGER)
        @JvmField
        val FREQUENCY_UNIT = DatabaseColumn("frequencyUnit", DatabaseColumnType.STRING)
        @JvmField
        val FREQUENCY_DAY_ONE = DatabaseColumn("frequencyDayOne", DatabaseColumnType.INTEGER)
        @JvmField
        val FREQUENCY_DAY_TWO = DatabaseColumn("frequencyDayTwo", DatabaseColumnType.INTEGER)
        @JvmField
        val FREQUENCY_INTERVAL = DatabaseColumn("frequencyInterval", DatabaseColumnType.INTEGER)
        @JvmField
        val TRANSFER_TYPE = DatabaseColumn("transferType", DatabaseColumnType.INTEGER)
        @JvmField
        val ACTIVE = DatabaseColumn("active", DatabaseColumnType.INTEGER)
        @JvmField
        val READ_ONLY = DatabaseColumn("readOnly", DatabaseColumnType.INTEGER)
        /**
         * Added by the version 37 branch, so rows that existed before that version get whatever
         * default addColumn gives them.
         */
        @JvmField
        val CAN_DELETE = DatabaseColumn("canDelete", DatabaseColumnType.INTEGER)
    }
}
