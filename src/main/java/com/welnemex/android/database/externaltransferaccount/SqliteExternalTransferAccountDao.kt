/*
 * Stores ExternalTransferAccount objects as rows of the ExternalTransferAccountTable schema and
 * turns rows back into accounts. A pair of private converters does this, one for cursors and one
 * for content values, and both use the same column constants. Account types are stored as integers
 * through one mapping that works in both directions. Bulk saves upsert and prune inside one
 * transaction, and the observe methods wrap the synchronous reads in the table's observingRead to
 * produce Flowables.
 */
package com.welnemex.android.database.externaltransferaccount

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable

/**
 * Reads and writes externalTransferAccounts. Rows are keyed by the welnemexId column.
 */
class SqliteExternalTransferAccountDao(
    private val databaseManager: AndroidDatabaseManager,
    private val externalTransferAccountTable: ExternalTransferAccountTable
) : ExternalTransferAccountDao {

    /**
     * The database is fetched from the manager on every access rather than cached.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Both converters use this mapping, so a type reads back the same way it was written. For
     * example, SAVINGS is stored as 1, and a row value of 1 becomes SAVINGS.
     */
    private val accountTypeMapping = mapOf(
        -1 to ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT,
        0 to ExternalTransferAccountType.CHECKING,
        1 to ExternalTransferAccountType.SAVINGS
    )

    /**
     * Upserts every account, then deletes rows whose welnemexId is not among the saved ids, all
     * within one transaction. setTransactionSuccessful runs only if both steps finish without
     * throwing, and the finally block ends the transaction on every path. For example, with stored
     * ids A and B, saving [A, C] rewrites A, writes C and leaves B to the deletion step.
     */
    override fun saveAccounts(accounts: List<ExternalTransferAccount>) {
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            accounts.map(::saveAccount)
            // Remove stored accounts that are no longer in the saved list
            database.deleteWhereNotInList(
                externalTransferAccountTable.name,
                ExternalTransferAccountTable.WELNEMEX_ID,
                accounts.map { account -> account.id.id }
            )
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    override fun getAccounts(): List<ExternalTransferAccount> {
        val cursor = database.query(
            externalTransferAccountTable.name,
            externalTransferAccountTable.columns,
            "${ExternalTransferAccountTable.TYPE} IS NOT NULL",
            null,
            null,
            null,
            null
        )
        val accounts = mutableListOf<ExternalTransferAccount>()
        // cursor.use closes the cursor even if a row fails to convert. An empty result skips the
        // loop and returns an empty list.
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    accounts.add(it.toExternalTransferAccount())
                } while (it.moveToNext())
            }
        }
        return accounts.toList()
    }

    override fun getAccount(id: ExternalTransferAccountId): Option<ExternalTransferAccount> {
        // The id is bound as a selection argument rather than concatenated into the SQL.
        val cursor = database.query(
            externalTransferAccountTable.name,
            externalTransferAccountTable.columns,
            "${ExternalTransferAccountTable.WELNEMEX_ID} = ?",
            arrayOf(id.id),
            null,
            null,
            null
        )
        var account: ExternalTransferAccount? = null
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    // A welnemexId matches at most one row under the unique column. More than one row
                    // fails loudly rather than silently picking one.
                    if (it.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    account = it.toExternalTransferAccount()
                } while (it.moveToNext())
            }
        }
        // When no row matches, account stays null, which becomes an empty Option.
        return Option.fromNullable(account)
    }

    /**
     * Writes the account's full column values, keyed by its id and the welnemexId column name.
     * saveAccounts calls this once per account inside its transaction.
     */
    override fun saveAccount(account: ExternalTransferAccount) {
        database.updateOrInsertByWelnemexId(
            externalTransferAccountTable.name,
            account.toContentValues(),
            account.id.id,
            ExternalTransferAccountTable.WELNEMEX_ID.columnName
        )
    }

    override fun observeAccounts(): Flowable<List<ExternalTransferAccount>> {
        // Wraps the synchronous getAccounts in the table's observingRead to give a Flowable of the
        // whole list; observeAccount does the same with getAccount.
        return externalTransferAccountTable.observingRead {
            getAccounts()
        }
    }

    override fun observeAccount(id: ExternalTransferAccountId): Flowable<Option<ExternalTransferAccount>> {
        return externalTransferAccountTable.observingRead { getAccount(id) }
    }

    override fun deleteAccount(verifiedAccountId: ExternalTransferAccountId) {
        database.delete(
            externalTransferAccountTable.name,
            "${ExternalTransferAccountTable.WELNEMEX_ID.columnName} = ?",
            arrayOf(verifiedAccountId.id)
        )
    }

    /**
     * Reads each field by column name, wraps the id and routing number in their value types, and
     * decodes the type integer through accountTypeMapping.
     */
    private fun Cursor.toExternalTransferAccount(): ExternalTransferAccount =
        ExternalTransferAccount(
            id = ExternalTransferAccountId(getString(ExternalTransferAccountTable.WELNEMEX_ID.columnName)),
            maskedAccountNumber = getString(ExternalTransferAccountTable.MASKED_ACCOUNT_NUMBER.columnName),
            name = getString(ExternalTransferAccountTable.NAME.columnName),
            institutionName = getString(ExternalTransferAccountTable.INSTITUTION_NAME.columnName),
            routingNumber = RoutingNumber(getString(ExternalTransferAccountTable.ROUTING_NUMBER.columnName)),
            type = accountTypeMapping.toDomain(getInt(ExternalTransferAccountTable.TYPE.columnName))
        )

    /**
     * Mirrors toExternalTransferAccount column for column. The type is encoded with
     * accountTypeMapping, and the routing number is stored as its raw value.
     */
    private fun ExternalTransferAccount.toContentValues(): DatabaseColumnContentValues {
        val values = DatabaseColumnContentValues()
        values.put(ExternalTransferAccountTable.WELNEMEX_ID, id.id)
        values.put(ExternalTransferAccountTable.NAME, name)
        values.put(ExternalTransferAccountTable.MASKED_ACCOUNT_NUMBER, maskedAccountNumber)
        values.put(ExternalTransferAccountTable.TYPE, accountTypeMapping.toDatabase(type))
        values.put(ExternalTransferAccountTable.INSTITUTION_NAME, institutionName)
        values.put(ExternalTransferAccountTable.ROUTING_NUMBER, routingNumber.value)
        return values
    }
}
