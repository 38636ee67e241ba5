/*
 * Describes the accounts table to the database framework: the companion object holds one column
 * constant per stored field, getColumns lists them and getName supplies the table name.
 * upgradeDatabase takes a target version and runs only the step written for that version, adding
 * columns, rewriting stored values or rebuilding the welnemexId index. The private helpers each
 * perform one data rewrite with update, delete or query calls on the database passed in, and keep
 * no state of their own. The version 26 step reads institution row ids first and then scans
 * accounts against them.
 */
package com.welnemex.android.database.account

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.utils.SchedulerProvider

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The accounts table
 */
@Singleton
class AccountTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    /**
     * Builds a new array on each call; every column constant in the companion object appears in
     * it.
     */
    override fun getColumns() = arrayOf(
            WELNEMEX_ID,
            NAME,
            TYPE,
            SUB_TYPE,
            CAN_CREATE_PAYMENTS,
            CAN_TRANSFER_FROM,
            HAS_REWARDS,
            SHOW_BALANCE_AND_ACTIVITY,
            ACCOUNT_HOLDER_NAME,
            NUMBERS,
            BALANCE,
            AVAILABLE_BALANCE,
            PAYMENT_DUE_DATE,
            PAYMENT_DUE_AMOUNT,
            MINIMUM_PAYMENT_DUE,
            CREDIT_LIMIT,
            AVAILABLE_CREDIT,
            FETCHED_DATE,
            AGGREGATION_STATUS,
            ACCOUNT_STATUS,
            AVAILABLE_UNTIL_DATE,
            SHOW_IN_APP,
            LOW_FUNDS_ALERT_ENABLED,
            LOW_FUNDS_ALERT_THRESHOLD,
            INTEREST_RATE,
            PRINCIPAL_AMOUNT,
            ORIGINATION_DATE,
            INTEREST_BALANCE,
            PAYOFF_BALANCE,
            FAVORITE,
            INSTITUTION_WELNEMEX_ID,
            SORT_INDEX,
            FORMATTED_META_DATA,
            REG_D_RESTRICTED,
            REG_D_COUNT,
            HOLD_AMOUNT,
            FLOAT_AMOUNT,
            ACCRUED_INTEREST,
            AVAILABLE_SWEEP_AMOUNT,
            OVERDRAFT_PROTECTION_AMOUNT,
            OVERDRAFT_LIMIT,
            BOUNCE_PROTECTION_AMOUNT)

    /**
     * Only the versions named below change anything; any other newVersion leaves the table
     * untouched. Each branch works on the database passed in and on nothing stored in the class.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            5 -> addColumn(database, DatabaseColumn("favorite", DatabaseColumnType.INTEGER))
            19 -> {
                // The two string columns get "" as their default, while isTransferToAccount is
                // added with none.
                addColumn(database, DatabaseColumn("transferToAccounts", DatabaseColumnType.STRING, ""))
                addColumn(database, DatabaseColumn("availableTransferTypes", DatabaseColumnType.STRING, ""))
                addColumn(database, DatabaseColumn("isTransferToAccount", DatabaseColumnType.INTEGER))
            }
            26 -> {
                // Institution ids are read first and passed in, so the accounts scan is one pass
                // comparing each institutionId with that list. With no institution rows the list
                // is empty and any account row counts as de-linked; with no accounts the check
                // passes.
                if (hasDelinkedAccounts(database, readValidInstitutionIds(database))) {
                    // This step changes no data; it only checks, and the exception propagates to
                    // the caller of upgradeDatabase.
                    throw IllegalStateException("De-linked accounts found")
                }
            }
            63 -> {
                addColumn(database, DatabaseColumn("accountHolderName", DatabaseColumnType.STRING))
            }
            75 -> {
                addColumn(database, DatabaseColumn("sortedIndex", DatabaseColumnType.INTEGER))
            }
            84 -> migrateExistingAccountTypes(database)
            85 -> {
                // The two helpers touch disjoint columns, nine amount columns and then two date
                // columns, so their order does not change the result.
                migrateGripDecimalNullsToActualNulls(database)
                migrateZeroDatesToNulls(database)
            }
            87 -> {
                // accountStatus defaults to "0" and formattedMetaData to the text {}, while
                // closedAccountAvailableUntil is added with no default.
                addColumn(database, DatabaseColumn("accountStatus", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("closedAccountAvailableUntil", DatabaseColumnType.INTEGER))
                addColumn(database, DatabaseColumn("formattedMetaData", DatabaseColumnType.STRING, "{}"))
            }
            107 -> {
                addColumn(database, DatabaseColumn("regDRestricted", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("regDCount", DatabaseColumnType.INTEGER))
            }
            118 -> {
                // Rows with a null name or welnemexId are removed first, so the GROUP BY below cannot
                // keep one of the NULL-welnemexId rows.
                deletePlaceHolders(database)
                // Dropped without IF EXISTS, so this statement throws if accounts_welnemexId_index
                // is absent at this version.
                database.execSQL("DROP INDEX accounts_welnemexId_index")
                // Duplicates must be gone before the unique index is rebuilt, or CREATE UNIQUE
                // INDEX fails. For each welnemexId only the lowest rowid survives; rowids 3, 7 and 9
                // sharing one id leave only 3.
                database.execSQL("DELETE FROM accounts WHERE rowid NOT IN (SELECT MIN(rowid) FROM accounts GROUP BY welnemexId)")
                // Once built, any later insert or update that repeats a welnemexId fails on this
                // index.
                database.execSQL("CREATE UNIQUE INDEX accounts_welnemexId_index ON accounts(${WELNEMEX_ID.columnName})")
            }
            127 -> {
                addColumn(database, DatabaseColumn("hasRewards", DatabaseColumnType.INTEGER, "0"))
            }
            158 -> {
                // lowFundsThreshold is not in the version 85 list, so its placeholder survives
                // until this step, which writes zero rather than NULL.
                replaceGripDecimalNullWithZero(database)
            }
            186 -> {
                addColumn(database, DatabaseColumn("holdAmount", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("floatAmount", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("accruedInterest", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("availableSweepAmount", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("overdraftProtectionAmount", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("overdraftLimit", DatabaseColumnType.STRING))
                addColumn(database, DatabaseColumn("bounceProtectionAmount", DatabaseColumnType.STRING))
            }
        }
    }

    /**
     * Replaces the Int.MIN_VALUE placeholder in the low funds threshold with zero.
     */
    private fun replaceGripDecimalNullWithZero(database: AndroidDatabase) {
        val convertWelnemexNullToAndroidZeroValues = DatabaseColumnContentValues()
        // BigDecimal(Int.MIN_VALUE).toString() gives "-2147483648", the exact text matched in the
        // stored string column.
        val welnemexNullString = BigDecimal(Int.MIN_VALUE).toString()
        // BigDecimal.ZERO.toPlainString() is "0", the new threshold text.
        convertWelnemexNullToAndroidZeroValues.put(LOW_FUNDS_ALERT_THRESHOLD.columnName, BigDecimal.ZERO.toPlainString())
        // The placeholder is a bound argument, so only rows whose threshold equals it change; NULL
        // and real amounts are left alone.
        database.update(TABLE_NAME, convertWelnemexNullToAndroidZeroValues, "${LOW_FUNDS_ALERT_THRESHOLD.columnName} = ?", arrayOf(welnemexNullString))
    }

    /**
     * Reads every institution row and keeps each _id as a Long; an empty table yields an empty
     * list. The return inside use leaves the function after use has closed the cursor.
     */
    private fun readValidInstitutionIds(database: AndroidDatabase): List<Long> = database.query("institutions", arrayOf("*"), null, null, null, null, null)
            .use { institutionsCursor ->
                val institutionIds = mutableListOf<Long>()
                if (institutionsCursor.moveToFirst()) {
                    do {
                        institutionIds.add(institutionsCursor.getLong(institutionsCursor.getColumnIndex("_id")))
                    } while (institutionsCursor.moveToNext())
                }
                return institutionIds.toList()
            }

    /**
     * Scans every account row and returns true at the first institutionId missing from
     * institutionIds, false if all match or the table is empty. contains on a List is linear, so
     * the cost is rows times institutions comparisons.
     */
    private fun hasDelinkedAccounts(database: AndroidDatabase, institutionIds: List<Long>): Boolean = database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
            .use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        // institutionId is read by a literal name because no column constant here
                        // holds it; it is compared with institution row _id values, unlike
                        // INSTITUTION_WELNEMEX_ID.
                        val linkId = cursor.getLong(cursor.getColumnIndex("institutionId"))
                        if (!institutionIds.contains(linkId)) {
                            return true
                        }
                    } while (cursor.moveToNext())
                }
                return false
            }

    /**
     * Renumbers stored apiType codes: 0 through 4 each go up by one, rows that held 5 become 0,
     * and rows that held 6 become 5. For example, rows typed 2, 5 and 6 end as 3, 0 and 5.
     */
    private fun migrateExistingAccountTypes(database: AndroidDatabase) {
        // Counting down keeps a row from being moved twice. Counting up, a 0 turned into 1 would
        // then be turned into 2 by the next pass.
        // Rows that start as 5 are remembered, so rows shifted from 4 to 5 below keep 5.
        val typeFiveRowIds = database.query(TABLE_NAME, arrayOf("rowid"), "${TYPE.columnName} = ?", arrayOf("5"), null, null, null)
                .use { cursor ->
                    val rowIds = mutableListOf<Long>()
                    // moveToNext from the start position before the first row visits each row, and
                    // column 0 is the only projected column, rowid.
                    while (cursor.moveToNext()) {
                        rowIds.add(cursor.getLong(0))
                    }
                    rowIds.toList()
                }
        for (i in 4 downTo 0) { // start from the end to avoid overwriting
            val cv = DatabaseColumnContentValues()
            // A fresh content value set is made each pass, holding just the target code i + 1.
            cv.put(TYPE.columnName, i + 1)
            database.update(TABLE_NAME, cv, "${TYPE.columnName} = ?", arrayOf(i.toString()))
        }
        // Update 5->0 AND prevent 6->0 from happening by updating 5 later
        var cv = DatabaseColumnContentValues()
        cv.put(TYPE.columnName, 0)
        for (rowId in typeFiveRowIds) {
            database.update(TABLE_NAME, cv, "rowid = ?", arrayOf(rowId.toString()))
        }

        cv = DatabaseColumnContentValues()
        cv.put(TYPE.columnName, 5) // Move 6->5
        // The loop writes at most 5, so only rows that held 6 from the start still hold 6 here.
        database.update(TABLE_NAME, cv, "${TYPE.columnName} = ?", arrayOf("6"))
    }

    /**
     * Replaces amounts stored as the Int.MIN_VALUE placeholder with real NULLs.
     */
    private fun migrateGripDecimalNullsToActualNulls(database: AndroidDatabase) {
        // Names are literals rather than column constants; each is used both in putNull and in the
        // where clause, one update per column.
        val bigDecimalColumns = listOf(
                "availableBalance",
                "availableCredit",
                "creditLimit",
                "paymentDueAmount",
                "minimumPaymentDue",
                "interestRate",
                "principalAmount",
                "interestBalance",
                "payoffBalance"
        )
        // Compared through its toString text "-2147483648"; rows with any other value, NULL
        // included, are not changed.
        val nullValue = BigDecimal(Int.MIN_VALUE)
        for (bigDecimalColumn in bigDecimalColumns) {
            val contentValues = DatabaseColumnContentValues()
            contentValues.putNull(bigDecimalColumn)
            database.update(TABLE_NAME, contentValues, "$bigDecimalColumn = ?", arrayOf(nullValue.toString()))
        }
    }

    /**
     * Replaces dates stored as 0 with real NULLs.
     */
    private fun migrateZeroDatesToNulls(database: AndroidDatabase) {
        // Only these two date columns are handled, so fetchedDate keeps any 0 it holds.
        val nullDates = listOf(
                "paymentDueDate",
                "originationDate"
        )
        val nullValue = "0"
        for (nullDate in nullDates) {
            val contentValues = DatabaseColumnContentValues()
            contentValues.putNull(nullDate)
            database.update(TABLE_NAME, contentValues, "$nullDate = ?", arrayOf(nullValue))
        }
    }

    /**
     * Deletes rows that have no name or no welnemex id.
     */
    private fun deletePlaceHolders(database: AndroidDatabase) {
        // A row is deleted when either column is SQL NULL; whereArgs is null because the clause
        // has no placeholders.
        database.delete(TABLE_NAME, "${NAME.columnName} IS NULL OR ${WELNEMEX_ID.columnName} IS NULL", null)
    }

    override fun getName() = TABLE_NAME

    companion object {
        /**
         * Most statements here go through this constant, but the version 118 SQL names accounts
         * literally, so a rename must change both.
         */
        const val TABLE_NAME = "accounts"

        /**
         * Uniqueness is enforced by accounts_welnemexId_index, rebuilt as unique at version 118 once
         * duplicates are deleted.
         */
        @JvmField val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        /**
         * Points at institutions by their welnemexId, not by the institution row _id that the version
         * 26 check compares.
         */
        @JvmField val INSTITUTION_WELNEMEX_ID: DatabaseColumn = DatabaseForeignColumn("institutionWelnemexId", DatabaseColumnType.STRING, "institutions", InstitutionTable.WELNEMEX_ID.columnName)
        @JvmField val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        /**
         * Stored as apiType; its values are the codes migrateExistingAccountTypes renumbered at
         * version 84.
         */
        @JvmField val TYPE = DatabaseColumn("apiType", DatabaseColumnType.INTEGER)
        @JvmField val SUB_TYPE = DatabaseColumn("subtype", DatabaseColumnType.STRING)
        /**
         * Several constants differ from their stored names, such as this one
         * (contributesToAggregateTotal), AGGREGATION_STATUS (status) and SHOW_IN_APP (active), so
         * raw SQL must use columnName.
         */
        @JvmField val SHOW_BALANCE_AND_ACTIVITY = DatabaseColumn("contributesToAggregateTotal", DatabaseColumnType.INTEGER)
        @JvmField val CAN_CREATE_PAYMENTS = DatabaseColumn("canCreatePayments", DatabaseColumnType.INTEGER)
        @JvmField val CAN_TRANSFER_FROM = DatabaseColumn("canTransferFrom", DatabaseColumnType.INTEGER)
        @JvmField val HAS_REWARDS = DatabaseColumn("hasRewards", DatabaseColumnType.INTEGER)
        @JvmField val ACCOUNT_HOLDER_NAME = DatabaseColumn("accountHolderName", DatabaseColumnType.STRING)
        @JvmField val NUMBERS = DatabaseColumn("numbers", DatabaseColumnType.STRING)
        @JvmField val BALANCE = DatabaseColumn("balance", DatabaseColumnType.STRING)
        @JvmField val AVAILABLE_BALANCE = DatabaseColumn("availableBalance", DatabaseColumnType.STRING)
        @JvmField val CREDIT_LIMIT = DatabaseColumn("creditLimit", DatabaseColumnType.STRING)
        @JvmField val AVAILABLE_CREDIT = DatabaseColumn("availableCredit", DatabaseColumnType.STRING)
        @JvmField val PAYMENT_DUE_AMOUNT = DatabaseColumn("paymentDueAmount", DatabaseColumnType.STRING)
        @JvmField val PAYMENT_DUE_DATE = DatabaseColumn("paymentDueDate", DatabaseColumnType.INTEGER)
        @JvmField val MINIMUM_PAYMENT_DUE = DatabaseColumn("minimumPaymentDue", DatabaseColumnType.STRING)
        @JvmField val FETCHED_DATE = DatabaseColumn("fetchedDate", DatabaseColumnType.INTEGER)
        @JvmField val AGGREGATION_STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        @JvmField val ACCOUNT_STATUS = DatabaseColumn("accountStatus", DatabaseColumnType.INTEGER)
        /**
         * Stored as closedAccountAvailableUntil, which version 87 added.
         */
        @JvmField val AVAILABLE_UNTIL_DATE = DatabaseColumn("closedAccountAvailableUntil", DatabaseColumnType.INTEGER)
        @JvmField val SHOW_IN_APP = DatabaseColumn("active", DatabaseColumnType.INTEGER)
        @JvmField val LOW_FUNDS_ALERT_ENABLED = DatabaseColumn("lowFundsEnabled", DatabaseColumnType.INTEGER)
        /**
         * Held as text; version 158 rewrote its Int.MIN_VALUE placeholder to "0".
         */
        @JvmField val LOW_FUNDS_ALERT_THRESHOLD = DatabaseColumn("lowFundsThreshold", DatabaseColumnType.STRING)
        @JvmField val INTEREST_RATE = DatabaseColumn("interestRate", DatabaseColumnType.STRING)
        @JvmField val PRINCIPAL_AMOUNT = DatabaseColumn("principalAmount", DatabaseColumnType.STRING)
        @JvmField val ORIGINATION_DATE = DatabaseColumn("originationDate", DatabaseColumnType.INTEGER)
        @JvmField val INTEREST_BALANCE = DatabaseColumn("interestBalance", DatabaseColumnType.STRING)
        @JvmField val PAYOFF_BALANCE = DatabaseColumn("payoffBalance", DatabaseColumnType.STRING)
        @JvmField val FAVORITE = DatabaseColumn("favorite", DatabaseColumnType.INTEGER)
        /**
         * Stored as sortedIndex, which version 75 added.
         */
        @JvmField val SORT_INDEX = DatabaseColumn("sortedIndex", DatabaseColumnType.INTEGER)
        @JvmField val FORMATTED_META_DATA = DatabaseColumn("formattedMetaData", DatabaseColumnType.STRING)
        /**
         * Carries the same "0" default that version 107 used when adding the column.
         */
        @JvmField val REG_D_RESTRICTED = DatabaseColumn("regDRestricted", DatabaseColumnType.INTEGER, "0")
        @JvmField val REG_D_COUNT = DatabaseColumn("regDCount", DatabaseColumnType.INTEGER)
        /**
         * This and the six amount columns below it were added as strings at version 186.
         */
        @JvmField val HOLD_AMOUNT = DatabaseColumn("holdAmount", DatabaseColumnType.STRING)
        @JvmField val FLOAT_AMOUNT = DatabaseColumn("floatAmount", DatabaseColumnType.STRING)
        @JvmField val ACCRUED_INTEREST = DatabaseColumn("accruedInterest", DatabaseColumnType.STRING)
        @JvmField val AVAILABLE_SWEEP_AMOUNT = DatabaseColumn("availableSweepAmount", DatabaseColumnType.STRING)
        @JvmField val OVERDRAFT_PROTECTION_AMOUNT = DatabaseColumn("overdraftProtectionAmount", DatabaseColumnType.STRING)
        @JvmField val OVERDRAFT_LIMIT = DatabaseColumn("overdraftLimit", DatabaseColumnType.STRING)
        @JvmField val BOUNCE_PROTECTION_AMOUNT = DatabaseColumn("bounceProtectionAmount", DatabaseColumnType.STRING)
    }
}
