/*
 * Persists pending external transfer accounts in the table above and reads them back as domain
 * objects. saveAccounts replaces the whole stored set inside one transaction: each account is
 * upserted through saveAccount, then rows with ids missing from the list are removed. getAccounts
 * and getAccount run cursor queries and map each row through toPendingExternalTransferAccount. The
 * observe methods hand those same reads to the table's observingRead. Enum fields are stored as
 * integers through two fixed maps, and toContentValues and the cursor mapper must agree on those
 * maps and on the column names.
 */
package com.welnemex.android.database.pendingexternaltransferaccount

import android.database.Cursor

import arrow.core.Option

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import com.welnemex.android.utils.datetime.toInstant

import io.reactivex.Flowable

class SqlitePendingExternalTransferAccountDao(
    private val databaseManager: AndroidDatabaseManager,
    private val pendingExternalTransferAccountTable: PendingExternalTransferAccountTable
) : PendingExternalTransferAccountDao {
    /**
     * Pairs each stored integer with an account type, for example CHECKING with 0 and SAVINGS with
     * 1. -1 is reserved for NOT_RECOGNIZED_BY_CLIENT. Changing an existing pairing changes the
     * meaning of rows that are already stored.
     */
    private val accountTypeMapping = mapOf(
        -1 to ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT,
        0 to ExternalTransferAccountType.CHECKING,
        1 to ExternalTransferAccountType.SAVINGS
    )

    /**
     * This is the same scheme as the type map, used for the deposit verification status: PENDING
     * is 0, VERIFICATION_FAILED is 1, LOCKED_OUT is 2 and NOT_RECOGNIZED_BY_CLIENT is -1.
     */
    private val depositVerificationMapping = mapOf(
        -1 to DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT,
        0 to DepositVerificationStatus.PENDING,
        1 to DepositVerificationStatus.VERIFICATION_FAILED,
        2 to DepositVerificationStatus.LOCKED_OUT
    )

    /**
     * The database is fetched from the manager on each access rather than held in a field.
     */
    private val database: AndroidDatabase
        get() = databaseManager.getDatabase()

    /**
     * Replaces the stored set with the given list. Each account is upserted, then every row whose
     * welnemexId is not in the list is deleted, all in one transaction.
     */
    override fun saveAccounts(accounts: List<PendingExternalTransferAccount>) {
        val database = this.database

        try {
            // If saveAccount or the delete throws, setTransactionSuccessful is skipped, but
            // endTransaction still runs in the finally block.
            database.beginTransaction()

            for (account in accounts) {
                saveAccount(account)
            }

            // The delete runs after all the upserts, so the ids being kept are already present in
            // the table when the rows outside the list are removed.
            this.database.deleteWhereNotInList(
                pendingExternalTransferAccountTable.name,
                PendingExternalTransferAccountTable.WELNEMEX_ID,
                accounts.map { it.id.id }
            )

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getAccounts(): List<PendingExternalTransferAccount> {
        val accounts = mutableListOf<PendingExternalTransferAccount>()
        // Every column in getColumns is requested, so the cursor mapper can find each field by
        // name.
        database.query(
            pendingExternalTransferAccountTable.name, pendingExternalTransferAccountTable.columns,
            "${PendingExternalTransferAccountTable.TYPE} IS NOT NULL", null, null, null, null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    accounts.add(cursor.toPendingExternalTransferAccount())
                } while (cursor.moveToNext())
            }
        }
        // toList returns a new list, so callers never hold the mutable builder list.
        return accounts.toList()
    }

    override fun observeAccounts(): Flowable<List<PendingExternalTransferAccount>> {
        // The read handed to observingRead is getAccounts itself, so observers get rows filtered
        // and mapped exactly as a direct call would return them.
        return pendingExternalTransferAccountTable.observingRead { getAccounts() }
    }

    override fun observeAccount(id: PendingExternalTransferAccountId): Flowable<Option<PendingExternalTransferAccount>> {
        return pendingExternalTransferAccountTable.observingRead { getAccount(id) }
    }

    override fun getAccount(id: PendingExternalTransferAccountId): Option<PendingExternalTransferAccount> {
        var account: PendingExternalTransferAccount? = null

        database.query(
            pendingExternalTransferAccountTable.name,
            pendingExternalTransferAccountTable.columns,
            "${PendingExternalTransferAccountTable.WELNEMEX_ID} = ?", arrayOf(id.id), null, null, null
        ).use {
            // When no row has this welnemexId, account stays null.
            if (it.moveToFirst()) {
                do {
                    // welnemexId is unique, so at most one row is expected. A second row throws
                    // instead of silently returning either one.
                    if (it.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    account = it.toPendingExternalTransferAccount()
                } while (it.moveToNext())
            }
        }
        // A missing row becomes None instead of null. Because of the check above, this is reached
        // with at most one mapped row.
        return Option.fromNullable(account)
    }

    override fun saveAccount(account: PendingExternalTransferAccount) {
        // Updates the row with this welnemexId or inserts one, so saving the same id twice never
        // leaves duplicate rows.
        database.updateOrInsertByWelnemexId(
            pendingExternalTransferAccountTable.name,
            toContentValues(account),
            account.id.id,
            PendingExternalTransferAccountTable.WELNEMEX_ID.columnName
        )
    }

    override fun deleteAccount(accountId: PendingExternalTransferAccountId) {
        // An id that matches no row deletes nothing.
        database.delete(
            pendingExternalTransferAccountTable.name,
            "${PendingExternalTransferAccountTable.WELNEMEX_ID.columnName} = ?", arrayOf(accountId.id)
        )
    }

    /**
     * Fields are read by column name, not by position, so column order in the query does not
     * matter. Integer columns go back through the same maps that toContentValues uses to write
     * them.
     */
    private fun Cursor.toPendingExternalTransferAccount(): PendingExternalTransferAccount {
        return PendingExternalTransferAccount(
            id = PendingExternalTransferAccountId(getString(PendingExternalTransferAccountTable.WELNEMEX_ID.columnName)),
            maskedAccountNumber = getString(PendingExternalTransferAccountTable.MASKED_ACCOUNT_NUMBER.columnName),
            name = getString(PendingExternalTransferAccountTable.NAME.columnName),
            institutionName = getString(PendingExternalTransferAccountTable.INSTITUTION_NAME.columnName),
            routingNumber = RoutingNumber(getString(PendingExternalTransferAccountTable.ROUTING_NUMBER.columnName)),
            type = accountTypeMapping.toDomain(getInt(PendingExternalTransferAccountTable.TYPE.columnName)),
            depositVerificationStatus = depositVerificationMapping.toDomain(
                getInt(PendingExternalTransferAccountTable.DEPOSIT_VERIFICATION_STATUS.columnName)
            ),
            expirationDate = getString(PendingExternalTransferAccountTable.EXPIRATION_DATE.columnName).toInstant()
        )
    }

    private fun toContentValues(account: PendingExternalTransferAccount): DatabaseColumnContentValues {
        return DatabaseColumnContentValues().apply {
            // The id is written with the other values, so when updateOrInsertByWelnemexId inserts
            // a new row, that row carries its key.
            put(PendingExternalTransferAccountTable.WELNEMEX_ID, account.id.id)
            put(PendingExternalTransferAccountTable.NAME, account.name)
            put(PendingExternalTransferAccountTable.MASKED_ACCOUNT_NUMBER, account.maskedAccountNumber)
            put(PendingExternalTransferAccountTable.TYPE, accountTypeMapping.toDatabase(account.type))
            put(PendingExternalTransferAccountTable.INSTITUTION_NAME, account.institutionName)
            // The routing number is stored as its raw value and wrapped back into RoutingNumber
            // when read.
            put(PendingExternalTransferAccountTable.ROUTING_NUMBER, account.routingNumber.value)
            put(PendingExternalTransferAccountTable.EXPIRATION_DATE, account.expirationDate.toString())
            put(
                PendingExternalTransferAccountTable.DEPOSIT_VERIFICATION_STATUS,
                depositVerificationMapping.toDatabase(account.depositVerificationStatus)
            )
        }
    }
}
