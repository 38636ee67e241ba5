/*
 * Reads and writes deposits in SQLite through an Android database manager. Reads query a view that
 * joins each deposit with its deposit account, and the cursor helpers at the bottom rebuild both
 * objects from one row. Writes go to the deposit table after the deposit account is saved through
 * its own data source. The date-bounded reads share one cutoff from daysAgo, taken from the
 * injected time provider at each call.
 */
package com.welnemex.android.database.deposit

import android.database.Cursor

import arrow.core.Option

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.persistence.DepositDao
import com.welnemex.android.deposit.persistence.mappers.toDatabase
import com.welnemex.android.deposit.persistence.mappers.toDepositStatus
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import com.welnemex.android.depositaccount.persistence.mappers.toDepositAccountStatus
import com.welnemex.android.depositaccount.persistence.mappers.toDepositAccountType
import com.welnemex.android.utils.DateUtil

import io.reactivex.Flowable

import kotlinx.coroutines.runBlocking

class SqliteDepositDao internal constructor(
        private val databaseManager: AndroidDatabaseManager,
        private val depositTable: DepositTable,
        private val depositAccountTable: DepositAccountTable,
        private val depositWithAccountView: DepositWithAccountView,
        private val depositAccountLocalDataSource: DepositAccountLocalDataSource,
        private val timeProvider: DateUtil.CurrentTimeProvider
) : DepositDao {

    companion object {
        /**
         * Size in days of the window that daysAgo turns into the lower bound on CREATED_AT.
         */
        private const val NUMBER_OF_DAYS = 30
    }

    /**
     * A getter rather than a stored value, so every access goes back to the manager's current
     * database.
     */
    private val database get() = databaseManager.database

    override fun observeDepositsFromPast30Days(): Flowable<List<Deposit>> {
        // Passes readDepositsFromPast30Days to observingRead on the joined view, so each emitted
        // list is built by that same query.
        return depositWithAccountView.observingRead { readDepositsFromPast30Days() }
    }

    override fun readDeposit(depositId: DepositId): Option<Deposit> {
        // The filter uses the deposit table's column name, which the view is expected to expose,
        // because the view is what is queried.
        val cursor = database.query(
                depositWithAccountView.name,
                depositWithAccountView.columns,
                "${depositTable.getColumnName(DepositTable.WELNEMEX_ID)} = ?",
                arrayOf(depositId.id),
                null,
                null,
                null
        )

        var deposit: Deposit? = null
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    // A cursor's count is fixed once it is open, so two matching rows make this
                    // throw IllegalStateException on the first pass. Zero rows skip the loop and
                    // leave deposit null, which becomes None.
                    check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                    deposit = cursor.toDeposit()
                } while (cursor.moveToNext())
            }
        }

        return Option.fromNullable(deposit)
    }

    /**
     * Same filter and order as readDepositsFromPast30Days, plus an optional row cap. NO_LIMIT
     * sends a null limit, so every matching row comes back. A limit of 5 becomes "5", which
     * returns the five newest deposits.
     */
    override fun readDepositsOrderedByDateWithLimit(limit: Int): List<Deposit> {
        val cursor = database.query(
                false,
                depositWithAccountView.name,
                depositWithAccountView.columns,
                "${depositTable.getColumnName(DepositTable.CREATED_AT)} >=? AND ${depositTable.getColumnName(DepositTable.AMOUNT)} IS NOT NULL",
                arrayOf(daysAgo()),
                null,
                null,
                "${depositTable.getColumnName(DepositTable.CREATED_AT)} DESC",
                if (limit == DepositDao.NO_LIMIT) null else limit.toString()
        )

        val list = mutableListOf<Deposit>()
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.toDeposit())
                } while (cursor.moveToNext())
            }
        }

        return list.toList()
    }

    override fun readDepositsFromPast30Days(): List<Deposit> {
        val cursor = database.query(
                depositWithAccountView.name,
                depositWithAccountView.columns,
                "${depositTable.getColumnName(DepositTable.CREATED_AT)} >=? AND ${depositTable.getColumnName(DepositTable.AMOUNT)} IS NOT NULL",
                arrayOf(daysAgo()),
                null,
                null,
                "${depositTable.getColumnName(DepositTable.CREATED_AT)} DESC"
        )

        val list = mutableListOf<Deposit>()
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.toDeposit())
                } while (cursor.moveToNext())
            }
        }

        return list.toList()
    }

    override fun updateDeposit(deposit: Deposit) {
        // AMOUNT is written as the BigDecimal's string form, and toDeposit parses it back with
        // toBigDecimal.
        val contentValues = DatabaseColumnContentValues().apply {
            put(DepositTable.WELNEMEX_ID, deposit.id.id)
            put(DepositTable.STATUS, deposit.status.toDatabase())
            put(DepositTable.AMOUNT, deposit.amount.toString())
            put(DepositTable.ERROR_MESSAGE, deposit.errorMessage)
            put(DepositTable.CREATED_AT, deposit.createdAt)
            put(DepositTable.DEPOSIT_ACCOUNT_WELNEMEX_ID, deposit.depositAccount.welnemexId)
        }

        // The deposit account is stored before the deposit that refers to it.
        runBlocking { depositAccountLocalDataSource.updateDepositAccount(deposit.depositAccount) }

        // Upsert keyed on the welnemex id, so saving the same deposit again overwrites the existing
        // row instead of adding a second one.
        database.updateOrInsertByWelnemexId(depositTable.name, contentValues, deposit.id.id, DepositTable.WELNEMEX_ID.columnName)
    }

    /**
     * Makes the table match the given list. Each deposit is upserted, then rows whose id is not in
     * the list are deleted.
     */
    override fun setDeposits(deposits: List<Deposit>) {
        // Captured once so that begin, mark-successful and end all act on the same database
        // object.
        val database = database
        try {
            database.beginTransaction()
            deposits.forEach { updateDeposit(it) }
            // Remove deposits not found in incoming list.
            this.database.deleteWhereNotInList(depositTable.name, DepositTable.WELNEMEX_ID, deposits.map { it.id.id })
            // Reached only if every upsert and the delete finished. If any of them throws,
            // endTransaction rolls back the whole batch.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reads each column by its table-qualified name from a row of the joined view. The deposit
     * account is rebuilt from the same row. A missing error message becomes null.
     */
    private fun Cursor.toDeposit(): Deposit {
        val depositId = DepositId(getString(depositTable.getColumnName(DepositTable.WELNEMEX_ID)))
        val depositAccount = toDepositAccount()
        val status = getInt(depositTable.getColumnName(DepositTable.STATUS)).toDepositStatus()
        val amount = getString(depositTable.getColumnName(DepositTable.AMOUNT)).toBigDecimal()
        val errorMessage = getOptionString(depositTable.getColumnName(DepositTable.ERROR_MESSAGE)).orNull()
        val createdAt = getLong(depositTable.getColumnName(DepositTable.CREATED_AT))

        return Deposit(depositId,
                depositAccount,
                status,
                amount,
                errorMessage,
                createdAt)
    }

    /**
     * Account columns are looked up through the account table's names. A missing ACCOUNT_ID gives
     * a null accountId instead of an AccountId.
     */
    private fun Cursor.toDepositAccount(): DepositAccount =
            DepositAccount(
                    welnemexId = getString(depositAccountTable.getColumnName(DepositAccountTable.WELNEMEX_ID)),
                    name = getString(depositAccountTable.getColumnName(DepositAccountTable.NAME)),
                    rdcAccountType = getInt(depositAccountTable.getColumnName(DepositAccountTable.RDC_ACCOUNT_TYPE)).toDepositAccountType(),
                    status = getInt(depositAccountTable.getColumnName(DepositAccountTable.STATUS)).toDepositAccountStatus(),
                    accountId = getOptionString(depositAccountTable.getColumnName(DepositAccountTable.ACCOUNT_ID)).map { AccountId(it) }.orNull()
            )

    /**
     * Builds the lower bound for the `>= ?` placeholder as a string from the current time and
     * NUMBER_OF_DAYS.
     */
    private fun daysAgo() = DateUtil.getDateTimeFromNumberOfDaysAgo(
            timeProvider.currentTime(),
            NUMBER_OF_DAYS).toString()
}
