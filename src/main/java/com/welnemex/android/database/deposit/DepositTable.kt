package com.welnemex.android.database.deposit

import android.annotation.SuppressLint
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DepositTable @Inject constructor(
    schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {

    override fun getName() = TABLE_NAME

    override fun getColumns() = arrayOf(
        WELNEMEX_ID,
        DEPOSIT_ACCOUNT_WELNEMEX_ID,
        STATUS,
        AMOUNT,
        ERROR_MESSAGE,
        CREATED_AT,
    )

    override fun upgradeDatabase(
        database: AndroidDatabase,
        newVersion: Int
    ) {
        // Each branch runs only when newVersion equals its number; any other version leaves this
        // table untouched.
        when (newVersion) {
            104 -> {
                // add depositAccountWelnemexId column and migrate the existing data
                addColumn(database, DatabaseColumn("depositAccountWelnemexId", DatabaseColumnType.STRING))
                // The column is added first because the migration below writes
                // depositAccountWelnemexId into every surviving row.
                migrateDepositAccountRowIdToWelnemexId(database)
            }
            116 -> upgradeWelnemexIdColumnToBeUnique(database)
            126 -> {
                // Deposits without an amount are removed.
                database.delete(
                    TABLE_NAME,
                    "${AMOUNT.columnName} IS NULL",
                    null
                )
            }
            // Amounts are stored as strings, so the sentinel is matched by its text.
            158 -> {
                replaceGripDecimalNullWithZero(database)
            }
        }
    }

    // A null grip decimal is stored as Int.MIN_VALUE; it is replaced with zero
    @SuppressLint("AddDebugLog")
    private fun replaceGripDecimalNullWithZero(database: AndroidDatabase) {
        val contentValues = DatabaseColumnContentValues()
        // This yields "-2147483648", the exact text a null amount was stored as.
        val gripDecimalNull = BigDecimal(Int.MIN_VALUE).toString()
        // Matching rows get "0".
        contentValues.put(AMOUNT, BigDecimal.ZERO.toPlainString())
        database.update(
            TABLE_NAME,
            contentValues,
            "${AMOUNT.columnName} = ?",
            arrayOf(gripDecimalNull)
        )
    }

    // Removes null and duplicate welnemexIds, then recreates the welnemexId index as a unique index
    private fun upgradeWelnemexIdColumnToBeUnique(database: AndroidDatabase) {
        val removeNullWelnemexIdsSql = "DELETE FROM $TABLE_NAME WHERE ${WELNEMEX_ID.columnName} IS NULL"
        // The old index must be dropped before a unique index with the same name can be created.
        val removeIndexSql = "DROP INDEX ${TABLE_NAME}_${WELNEMEX_ID.columnName}_index"
        // Keeps the lowest rowid for each welnemexId; with rowids 3 and 7 sharing one welnemexId, row 7
        // is deleted.
        val overwriteTableWithoutDuplicateWelnemexIdsSql = "DELETE FROM $TABLE_NAME WHERE rowid NOT IN " +
                "(SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY ${WELNEMEX_ID.columnName})"
        val createUniqueIndexSql = "CREATE UNIQUE INDEX " +
                "${TABLE_NAME}_${WELNEMEX_ID.columnName}_index " +
                "ON $TABLE_NAME(${WELNEMEX_ID.columnName})"
        // Nulls go first. GROUP BY would keep one null row, and a unique index still accepts
        // several nulls.
        database.execSQL(removeNullWelnemexIdsSql)
        database.execSQL(removeIndexSql)
        // Duplicates must be gone before the unique index is built, or CREATE UNIQUE INDEX fails.
        database.execSQL(overwriteTableWithoutDuplicateWelnemexIdsSql)
        database.execSQL(createUniqueIndexSql)
    }

    /**
     * Since depositAccounts used many internal id's. We need to migrate from storing the internal id to the welnemex id
     * @param database the app database
     */
    @SuppressLint("AddDebugLog")
    private fun migrateDepositAccountRowIdToWelnemexId(
        database: AndroidDatabase
    ) {
        // Keyed by welnemexId, so a repeated welnemexId keeps only the last row's values. Writes wait
        // until the cursor is closed, so the table is not changed while it is being read.
        val contentValuesMap = mutableMapOf<String, DatabaseColumnContentValues>()
        val failedDepositsList = mutableListOf<String>()

        database.query(
            TABLE_NAME,
            arrayOf("*"),
            null,
            null,
            null,
            null,
            null
        ).use {
            if (it.moveToFirst()) {
                do {
                    val depositWelnemexId = it.getString(it.getColumnIndex(WELNEMEX_ID.columnName))
                    val rdcAccountRowId = it.getLong(it.getColumnIndex("rdcAccountId"))

                    // A zero row id links to no deposit account; the deposit is deleted later.
                    if (rdcAccountRowId == 0L) {
                        failedDepositsList.add(depositWelnemexId)
                        // In a do-while, continue jumps to the loop condition, so moveToNext still
                        // runs.
                        continue
                    }

                    val updatedValues = buildUpdatedValues(
                        otherTable = "depositAccounts",
                        newColumn = DEPOSIT_ACCOUNT_WELNEMEX_ID.columnName,
                        database = database,
                        rowId = rdcAccountRowId
                    )

                    if (updatedValues == null) {
                        failedDepositsList.add(depositWelnemexId)
                    } else {
                        contentValuesMap[depositWelnemexId] = updatedValues
                    }

                } while (it.moveToNext())
            }
        }

        contentValuesMap.forEach {
            database.update(
                TABLE_NAME,
                it.value,
                "${WELNEMEX_ID.columnName} = ?",
                arrayOf(it.key)
            )
        }
        failedDepositsList.forEach {
            database.delete(
                TABLE_NAME,
                "${WELNEMEX_ID.columnName} =?",
                arrayOf(it)
            )
        }
    }

    /**
     * Returns null when no row has that _id or its welnemexId is null. If several rows match, the
     * last value read wins.
     */
    private fun buildUpdatedValues(
        otherTable: String,
        newColumn: String,
        database: AndroidDatabase,
        rowId: Long
    ): DatabaseColumnContentValues? {

        var updatedValue: String? = null

        database.query(
            otherTable,
            arrayOf(WELNEMEX_ID.columnName),
            "_id = ?",
            arrayOf(rowId.toString()),
            null,
            null,
            null
        ).use {
            if (it.moveToFirst()) {
                do {
                    updatedValue = it.getString(it.getColumnIndex(WELNEMEX_ID.columnName))
                } while (it.moveToNext())
            }
        }

        return if (updatedValue == null) {
            null
        } else {
            DatabaseColumnContentValues().apply {
                put(newColumn, updatedValue)
            }
        }
    }

    companion object {
        const val TABLE_NAME = "deposits"
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField val DEPOSIT_ACCOUNT_WELNEMEX_ID = DatabaseColumn("depositAccountWelnemexId", DatabaseColumnType.STRING)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val AMOUNT = DatabaseColumn("amount", DatabaseColumnType.STRING)
        val ERROR_MESSAGE = DatabaseColumn("errorMessage", DatabaseColumnType.STRING)
        val CREATED_AT = DatabaseColumn("createdAt", DatabaseColumnType.INTEGER)
    }
}
