/*
 * Stores and reads transfer accounts in a SQLite table behind the TransferAccountDao interface.
 * Each read builds a TransferAccountCursor from a filtered query and turns it into a list or an
 * Option through the private toList and toSingleRowItem helpers, which close the cursor. The
 * observe methods wrap those same reads in the table's observingRead to produce Flowables. Writes
 * fill the columns every account shares, then let contentValuesVisitor add the columns of the
 * account's own subtype. External accounts carry a sync status and timestamp: a local rename marks
 * the row pending, server upserts only match rows whose status is NONE, and clearing the pending
 * mark needs the timestamp taken when the mark was set.
 */
package com.welnemex.android.database.transferaccount

import arrow.core.Option

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.transfer.toDatabaseString
import com.welnemex.android.database.transfer.toDatabaseValue
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.ExternalTransferAccountSyncStatus
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferAccountType
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.toDatabase

import io.reactivex.Flowable

/**
 * Relies on databaseManager for the open database, on the table for its name, columns and change
 * observation, and on timeProvider for sync timestamps.
 */
class SqliteTransferAccountDao(
    private val databaseManager: AndroidDatabaseManager,
    private val transferAccountTable: TransferAccountTable,
    private val timeProvider: DateUtil.CurrentTimeProvider
) : TransferAccountDao {

    /**
     * Read through the manager on every access instead of being cached, so each call uses whatever
     * database the manager holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * The read runs inside observingRead, so each emitted list comes from readTransferAccounts,
     * ordered by stored type value.
     */
    override fun observeTransferAccounts(): Flowable<List<TransferAccount>> = transferAccountTable.observingRead {
        readTransferAccounts()
    }

    /**
     * Selects external accounts whose sync status is anything other than NONE, which are the rows
     * holding a local change, such as a rename, not yet marked as synced.
     */
    override fun externalTransferAccountsWithPendingStatus(): Flowable<List<ExternalTransferAccount>> = transferAccountTable.observingRead {
        TransferAccountCursor.forTable(
            database.query(
                transferAccountTable.name,
                transferAccountTable.columns,
                "${TransferAccountTable.TYPE} = ? AND ${TransferAccountTable.SYNC_STATUS} != ?",
                arrayOf(
                    TransferAccountType.EXTERNAL_ACCOUNT.toDatabaseValue().toString(),
                    pendingStatusMapping.toDatabase(ExternalTransferAccountSyncStatus.NONE).toString()
                ),
                null,
                null,
                null
            )
        ).use { cursor ->
            val list = mutableListOf<ExternalTransferAccount>()
            if (cursor.moveToFirst()) {
                do {
                    // The cast relies on the TYPE filter in the query above, which limits the rows
                    // to external accounts.
                    list.add(cursor.transferAccount as ExternalTransferAccount)
                } while (cursor.moveToNext())
            }
            list.toList()
        }
    }

    /**
     * Saves a local rename and flags it for sync by setting status NAME and the current time as
     * SYNC_TIMESTAMP, the value markExternalTransferAccountAsNotPending later compares against.
     */
    override fun updateExternalTransferAccountName(transferAccountId: TransferAccountId, accountName: String) {
        val values = DatabaseColumnContentValues().apply {
            put(TransferAccountTable.SYNC_STATUS, pendingStatusMapping.toDatabase(ExternalTransferAccountSyncStatus.NAME))
            put(TransferAccountTable.SYNC_TIMESTAMP, timeProvider.currentTime())
            put(TransferAccountTable.ACCOUNT_NAME, accountName)
        }
        database.update(transferAccountTable.name, values, "${TransferAccountTable.WELNEMEX_ID} = ?", arrayOf(transferAccountId.id))
    }

    /**
     * Clears the pending mark to NONE only while the row's SYNC_TIMESTAMP still equals
     * pendingTimestamp. For example, a rename at time 100 is sent for sync with 100, and a second
     * rename at 150 sets the timestamp to 150. Clearing with 100 then matches no row, so the
     * second rename stays pending.
     */
    override fun markExternalTransferAccountAsNotPending(transferAccountId: TransferAccountId, pendingTimestamp: Long) {
        val values = DatabaseColumnContentValues().apply {
            put(TransferAccountTable.SYNC_STATUS, pendingStatusMapping.toDatabase(ExternalTransferAccountSyncStatus.NONE))
            put(TransferAccountTable.SYNC_TIMESTAMP, timeProvider.currentTime())
        }
        database.update(transferAccountTable.name, values, "${TransferAccountTable.WELNEMEX_ID} = ? AND ${TransferAccountTable.SYNC_TIMESTAMP} = ?", arrayOf(transferAccountId.id, pendingTimestamp.toString()))
    }

    /**
     * Writes one account: the shared columns are set here, and the subtype columns come from
     * contentValuesVisitor, whose accept result is the same values instance, now filled in.
     */
    override fun updateTransferAccount(transferAccount: TransferAccount, isTransferToAccount: Boolean) {
        val values = DatabaseColumnContentValues()
            .apply {
                put(TransferAccountTable.WELNEMEX_ID, transferAccount.id.id)
                // Stored as 1 or 0. reconcileTransferAccounts works this flag out from the other
                // accounts' transfer-to lists.
                put(TransferAccountTable.IS_TRANSFER_TO_ACCOUNT, if (isTransferToAccount) 1 else 0)
                put(TransferAccountTable.TYPE, transferAccount.type.toDatabaseValue())
                putList(TransferAccountTable.FROM_SCHEDULE_OPTIONS, transferAccount.transferFromScheduleOptions) { it.toDatabaseString() }
                putList(TransferAccountTable.TO_SCHEDULE_OPTIONS, transferAccount.transferToScheduleOptions) { it.toDatabaseString() }
                putList(TransferAccountTable.TRANSFER_TYPES, transferAccount.transferTypes) { it.toDatabaseString() }
                // Stores the ids of the accounts this one can transfer to.
                putList(TransferAccountTable.TRANSFER_TO_ACCOUNTS, transferAccount.transferToAccounts) { it.id }
            }
            .run { transferAccount.accept(contentValuesVisitor, this) }

        // The where clause only matches a row with this id whose sync status is NONE, so a row
        // holding a pending local rename is not matched by this update.
        database.insertIfNewOrUpdateWhereMatches(
            transferAccountTable.name,
            values,
            "${TransferAccountTable.WELNEMEX_ID} = ? AND ${TransferAccountTable.SYNC_STATUS} = ?",
            arrayOf(transferAccount.id.id, pendingStatusMapping.toDatabase(ExternalTransferAccountSyncStatus.NONE).toString())
        )
    }

    /**
     * Brings the table in line with the given list inside one transaction: it upserts each
     * account, then deletes rows whose id is absent from the list. If any step throws,
     * setTransactionSuccessful is skipped and the transaction ends without being marked
     * successful.
     */
    override fun reconcileTransferAccounts(transferAccounts: List<TransferAccount>) {
        // Builds a hash set of every id that appears in any account's transferToAccounts. For
        // example, if A lists [B] and B lists nothing, the set is {B}, so B is stored with
        // IS_TRANSFER_TO_ACCOUNT 1 and A with 0.
        val transferToAccounts = transferAccounts.flatMap { it.transferToAccounts }.toHashSet()
        // Captured once so begin, success and end are all called on the same instance, even though
        // the database getter rereads the manager on each access.
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            transferAccounts.forEach { account ->
                updateTransferAccount(account, transferToAccounts.contains(account.id))
            }
            database.deleteWhereNotInList(transferAccountTable.name, TransferAccountTable.WELNEMEX_ID, transferAccounts.map { it.id.id })
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    override fun deleteTransferAccount(transferAccountId: TransferAccountId) {
        database.delete(transferAccountTable.name, "${TransferAccountTable.WELNEMEX_ID} = ?", arrayOf(transferAccountId.id))
    }

    /**
     * Zero rows or a null mapping gives an empty Option, and more than one row with this id
     * throws.
     */
    override fun readTransferAccount(transferAccountId: TransferAccountId): Option<TransferAccount> =
        readTransferAccountById(transferAccountId).run {
            toSingleRowItem { it.transferAccount }
        }

    private fun readTransferAccounts(): List<TransferAccount> =
        readTransferAccountOrderByType().run {
            toList(addToListFunction = {
                add(transferAccount)
            })
        }

    /**
     * The query filters on ACCOUNT_ID and the LINKED_ACCOUNT type, which the cast below relies on.
     */
    override fun getLinkedTransferAccountByAccountId(accountId: AccountId): Option<LinkedTransferAccount> =
        readTransferAccountByAccountId(accountId).run {
            toSingleRowItem { it.transferAccount as LinkedTransferAccount }
        }

    /**
     * Runs the same single-row lookup again each time observingRead triggers a re-read.
     */
    override fun observeLinkedTransferAccountByAccountId(accountId: AccountId): Flowable<Option<LinkedTransferAccount>> =
        transferAccountTable.observingRead {
            getLinkedTransferAccountByAccountId(accountId)
        }

    /**
     * Matches both the id and the EXTERNAL_ACCOUNT type, so a row of another type with this id
     * gives an empty Option instead of a failed cast.
     */
    override fun getExternalTransferAccount(id: TransferAccountId): Option<ExternalTransferAccount> =
        readExternalTransferAccountById(id).run {
            toSingleRowItem { it.transferAccount as ExternalTransferAccount }
        }

    /**
     * Uses the same query and mapping as readTransferAccounts, but reads once without observation.
     */
    override fun transferAccountsOrderedByType(): List<TransferAccount> = readTransferAccountOrderByType().run {
        toList(
            addToListFunction = {
                add(transferAccount)
            }
        )
    }

    /**
     * The TYPE filter for EXTERNAL_ACCOUNT is what makes the cast on each row hold.
     */
    override fun allExternalTransferAccounts(): List<ExternalTransferAccount> = readTransferAccountsByType(TransferAccountType.EXTERNAL_ACCOUNT).run {
        toList(addToListFunction = {
            add(transferAccount as ExternalTransferAccount)
        })
    }

    /**
     * Types are compared by their database value turned into text, since query arguments are
     * passed as strings.
     */
    private fun readTransferAccountsByType(transferAccountType: TransferAccountType): TransferAccountCursor = TransferAccountCursor.forTable(
        database.query(
            transferAccountTable.name,
            transferAccountTable.columns,
            "${TransferAccountTable.TYPE} = ?",
            arrayOf(transferAccountType.toDatabaseValue().toString()),
            null,
            null,
            null
        )
    )

    private fun readTransferAccountById(id: TransferAccountId): TransferAccountCursor = TransferAccountCursor.forTable(
        database.query(
            transferAccountTable.name,
            transferAccountTable.columns,
            "${TransferAccountTable.WELNEMEX_ID} = ?",
            arrayOf(id.id),
            null,
            null,
            null
        )
    )

    private fun readExternalTransferAccountById(id: TransferAccountId): TransferAccountCursor = TransferAccountCursor.forTable(
        database.query(
            transferAccountTable.name,
            transferAccountTable.columns,
            "${TransferAccountTable.WELNEMEX_ID} = ? AND ${TransferAccountTable.TYPE} = ?",
            arrayOf(id.id, TransferAccountType.EXTERNAL_ACCOUNT.toDatabaseValue().toString()),
            null,
            null,
            null
        )
    )

    private fun readTransferAccountByAccountId(accountId: AccountId): TransferAccountCursor = TransferAccountCursor.forTable(
        database.query(
            transferAccountTable.name,
            transferAccountTable.columns,
            "${TransferAccountTable.ACCOUNT_ID} = ? AND ${TransferAccountTable.TYPE} = ?",
            arrayOf(accountId.id, TransferAccountType.LINKED_ACCOUNT.toDatabaseValue().toString()),
            null,
            null,
            null
        )
    )

    /**
     * Rows with a null TYPE are left out, and the rest come back in ascending order of stored type
     * value.
     */
    private fun readTransferAccountOrderByType(): TransferAccountCursor = TransferAccountCursor.forTable(
        database.query(
            transferAccountTable.name,
            transferAccountTable.columns,
            "${TransferAccountTable.TYPE} IS NOT NULL",
            null,
            null,
            null,
            "${TransferAccountTable.TYPE} ASC"
        )
    )

    /** Collects every row of the cursor into a list, then closes the cursor. */
    private inline fun <T> TransferAccountCursor.toList(addToListFunction: MutableList<T>.() -> Unit): List<T> {
        val list = mutableListOf<T>()
        use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Because the function is inline, the lambda at the call site reads
                    // transferAccount from this same cursor, which is positioned on the current
                    // row.
                    list.addToListFunction()
                } while (cursor.moveToNext())
            }
        }
        return list.toList()
    }

    /** Reads a single row from the cursor, then closes it; more than one row is an error. */
    private inline fun <T> TransferAccountCursor.toSingleRowItem(mapper: (TransferAccountCursor) -> T?): Option<T> {
        var item: T? = null
        use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // The total row count is checked while on the first row, so a multi-row result
                    // throws before mapper runs even once.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    item = mapper(cursor)
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(item)
    }

    /**
     * Each override adds its subtype's columns to the given values and returns the same instance.
     * Only linked accounts write ACCOUNT_ID, while the other three clear it to null, so lookups by
     * ACCOUNT_ID only find linked rows. Only external accounts write the sync columns.
     */
    private val contentValuesVisitor = object : TransferAccount.Visitor<DatabaseColumnContentValues, DatabaseColumnContentValues> {
        override fun visit(account: LinkedTransferAccount, values: DatabaseColumnContentValues): DatabaseColumnContentValues = values.also {
            it.put(TransferAccountTable.ACCOUNT_ID, account.accountId.id)
            it.putOptionString(TransferAccountTable.ACCOUNT_HOLDER_NAME, account.accountHolderName)
        }

        override fun visit(account: TransferOnlyAccount, values: DatabaseColumnContentValues): DatabaseColumnContentValues = values.also {
            it.put(TransferAccountTable.MASKED_ACCOUNT_NUMBER, account.maskedAccountNumber)
            it.putOptionString(TransferAccountTable.ACCOUNT_NAME, account.accountName)
            it.putOptionString(TransferAccountTable.ACCOUNT_HOLDER_NAME, account.accountHolderName)
            it.putOptionString(TransferAccountTable.BALANCE, account.balance.map { balance -> balance.toPlainString() })
            it.putNull(TransferAccountTable.ACCOUNT_ID)
        }

        override fun visit(account: UnrecognizedTransferAccount, values: DatabaseColumnContentValues): DatabaseColumnContentValues = values.also {
            it.putNull(TransferAccountTable.ACCOUNT_ID)
        }

        override fun visit(account: ExternalTransferAccount, values: DatabaseColumnContentValues): DatabaseColumnContentValues = values.also {
            it.put(TransferAccountTable.MASKED_ACCOUNT_NUMBER, account.maskedAccountNumber)
            it.put(TransferAccountTable.ACCOUNT_NAME, account.accountName)
            it.putOptionString(TransferAccountTable.ROUTING_NUMBER, account.routingNumber.map { routingNum -> routingNum.value })
            it.putOptionString(TransferAccountTable.INSTITUTION_NAME, account.institutionName)
            it.put(TransferAccountTable.ROUTING_NUMBER_DISASSOCIATED, if (account.routingNumberDisassociated) 1 else 0)
            it.put(TransferAccountTable.EXTERNAL_TRANSFER_ACCOUNT_TYPE, account.externalTransferAccountType.toDatabaseValue())
            it.putOptionLong(TransferAccountTable.DEPOSIT_VERIFICATION_DATE, account.depositVerificationDate)
            it.putOptionLong(TransferAccountTable.DEPOSIT_VERIFICATION_INITIATION_DATE, account.depositVerificationInitiationDate)
            it.put(TransferAccountTable.DEPOSIT_VERIFICATION_STATUS, account.depositVerificationStatus.toDatabaseValue())
            it.putNull(TransferAccountTable.ACCOUNT_ID)
            it.put(TransferAccountTable.ACTIVE, if (account.active) 1 else 0)
            // The incoming model's own status and timestamp are written, so an upsert that does
            // match a row stores whatever sync state the incoming account holds.
            it.put(TransferAccountTable.SYNC_STATUS, pendingStatusMapping.toDatabase(account.syncStatus))
            it.put(TransferAccountTable.SYNC_TIMESTAMP, account.syncTimestamp)
        }
    }

    companion object{
        @JvmField
        val pendingStatusMapping: Map<Int, ExternalTransferAccountSyncStatus> = mapOf(
            0 to ExternalTransferAccountSyncStatus.NONE,
            1 to ExternalTransferAccountSyncStatus.NAME
        )
    }
}
