/*
 * Stores and reads bank transactions in SQLite and turns them into Transaction models. Most reads
 * query a transaction-merchant view, a filtering view or the raw transaction table, then pass each
 * cursor row through toTransaction, which also loads tags, merchant and user image ids through
 * other DAOs. Observe methods wrap these reads in table change streams (observingRead for RxJava,
 * flowingRead for coroutine Flow), so a change to the watched table re-runs the read. Writes
 * insert or upsert the transaction row and then do extended writes for merchant, tags and images,
 * inside a begin/setTransactionSuccessful/end block where the method opens one. getSortOrder and
 * the inner FilterTransactionQuery builder are shared by many of the queries.
 */
package com.welnemex.android.database.transaction

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.toDatabaseValue
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.table.onContentsChangedFlow
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.database.framework.util.deleteWhereMatchesList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.database.merchant.MerchantTable
import com.welnemex.android.merchant.model.Merchant
import com.welnemex.android.merchant.persistence.MerchantLocalDataSource
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionEnrichmentDisplayName
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.persistence.TagDao
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.transaction.persistence.mappers.toDatabase
import com.welnemex.android.transaction.persistence.mappers.toTransactionPendingStatus
import com.welnemex.android.transaction.persistence.mappers.toTransactionType
import io.reactivex.Flowable
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime

/**
 * Implements TransactionDao over the given tables and views. It takes no lock of its own and
 * leaves threading to its callers and to the change-stream helpers.
 */
class SqliteTransactionDao internal constructor(
    private val databaseManager: AndroidDatabaseManager,
    private val transactionTable: TransactionTable,
    private val merchantTable: MerchantTable,
    private val accountTable: AccountTable,
    internal val merchantLocalDataSource: MerchantLocalDataSource,
    private val tagDao: TagDao,
    private val tagTable: TagTable,
    private val transactionImageDao: TransactionImageDao,
    private val transactionMerchantView: TransactionMerchantView,
    private val filteringView: FilteringView,
    private val transactionMerchantAccountView: TransactionMerchantAccountView,
    private val transactionImageTable: TransactionImageTable
) : TransactionDao {

    /**
     * Looked up on the manager at each access rather than held in a field, so every call uses
     * whatever database the manager currently exposes.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     *
     * @param transactionId The transactionId associated with the requested transaction
     * @return The transaction if it can be found; empty otherwise.
     */
    override fun readTransaction(transactionId: TransactionId): Option<Transaction> {
        // Matches on the transaction's own id column, so at most one row is expected back from the
        // view.
        val where = "${transactionTable.getColumnName(TransactionTable.WELNEMEX_ID)} = ?"
        val args = arrayOf(transactionId.id)
        // Seven-argument form: no grouping, having or ordering, so the check below is the only
        // guard against duplicate rows.
        return database.query(
            transactionMerchantView.name,
            transactionMerchantView.columns,
            where,
            args,
            null,
            null,
            null
        ).use { cursor ->
            var result: Transaction? = null
            if (cursor.moveToFirst()) {
                do {
                    // Throws IllegalStateException on the first pass if the id matched more than
                    // one row, instead of silently returning one of them. When it passes, the loop
                    // body runs exactly once.
                    check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                    result = toTransaction(cursor)
                } while (cursor.moveToNext())
            }
            // Gives None when the cursor was empty and Some otherwise.
            Option.fromNullable(result)
        }
    }

    /**
     * Re-reads the transaction whenever the filtering view or the image table reports a change, so
     * edits to the row or to its images both reach subscribers. onBackpressureLatest keeps only
     * the newest pending signal, so a burst of changes yields one read. observeOn moves those
     * re-reads onto the io scheduler.
     */
    override fun observeTransaction(transactionId: TransactionId): Flowable<Option<Transaction>> =
        Flowable.merge(
            filteringView.onContentsChanged(),
            transactionImageTable.onContentsChanged()
        )
        .onBackpressureLatest()
        .observeOn(filteringView.mSchedulerProvider.io())
        .map { readTransaction(transactionId) }
        .startWith {
            // startWith is placed after observeOn, so this first read runs on the subscribing
            // thread and gives subscribers the current value before any change arrives.
            try {
                it.onNext(readTransaction(transactionId))
                it.onComplete()
            } catch (t: Throwable) {
                // A failure in the initial read is passed downstream as an error and is not thrown
                // out of subscribe.
                it.onError(t)
            }
        }

    /**
     *
     * @param accountId The accountId associated with the requested transaction
     * @return The transaction if it can be found; empty otherwise.
     */
    override fun readOldestTransactionForAccount(accountId: AccountId): Option<Transaction> {
        // Every transaction of the account can match here. The DATE ASC order and the "1" limit
        // below reduce that to the earliest one.
        val where = "${transactionTable.getColumnName(TransactionTable.ACCOUNT_ID)} = ?"
        val args = arrayOf(accountId.id)
        return database.query(
            false,
            transactionMerchantView.name,
            transactionMerchantView.columns,
            where,
            args,
            null,
            null,
            "${transactionTable.getColumnName(TransactionTable.DATE)} ASC",
            "1"
        ).use { cursor ->
            var result: Transaction? = null
            if (cursor.moveToFirst()) {
                do {
                    // With LIMIT 1 in place, this check never sees more than one row.
                    check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                    result = toTransaction(cursor)
                } while (cursor.moveToNext())
            }
            Option.fromNullable(result)
        }
    }

    /**
     * flowingRead emits null while the account has no transactions. filterNotNull drops those
     * nulls, so collectors receive nothing until a first transaction exists.
     */
    override fun observeOldestTransactionForAccount(accountId: AccountId): Flow<Transaction> =
        transactionTable.flowingRead {
            readOldestTransactionForAccount(accountId).orNull()
        }.filterNotNull()

    /**
     * Counts outgoing transactions from accounts that are visible, not bill-pay, and have balance
     * and activity shown. The count is re-run on every transaction-table change.
     */
    override fun observeWithdrawalCountFromPastDays(now: Long, numberOfDays: Int): Flowable<Int> =
        transactionTable.observingRead {
            // run makes the new query the receiver, so each add call below extends the same
            // selection and argument list.
            FilterTransactionQuery().run {
                addShowBalanceAndActivityArgument()
                // The window starts at midnight, not at now. For example, now at 15:00 on the 10th
                // with numberOfDays 7 gives a bound of 00:00 on the 3rd in the default time zone,
                // so the rest of today is included as well.
                addAfterMillisArgument(DateTime(now).withTimeAtStartOfDay().minusDays(numberOfDays).millis)
                addIsNegativeArgument()
                // execute groups rows by transaction id, so the cursor's row count is the number
                // of distinct matching transactions. The cursor is closed once it has been
                // counted.
                execute().use { c -> c.count }
            }
        }

    override fun readWithdrawalCountFromPastDays(
        accountIds: List<AccountId>,
        now: Long,
        numberOfDays: Int
    ): Int {
        // Same start-of-day window as above, but with no account-visibility filter: only the
        // listed accounts are counted.
        val days = DateTime(now).withTimeAtStartOfDay().minusDays(numberOfDays).millis
        // Builds one placeholder per account. Three accounts give "?,?,?", and the ids are then
        // bound in the same order, with the day bound as the last argument.
        val query = accountIds.joinToString(",") { "?" }
        return database.query(
            false,
            transactionTable.name,
            transactionTable.columns,
            "${TransactionTable.ACCOUNT_ID} IN (" + query + ") AND " + TransactionTable.DATE + " >= ?" +
                    " AND CAST(" + TransactionTable.AMOUNT + " as integer) < 0.0",
            ((accountIds.map { it.id }) + days.toString()).toTypedArray(),
            "${TransactionTable.WELNEMEX_ID.columnName}",
            null,
            null,
            null
        ).use { c -> c.count }
    }

    /**
     * Mirror of the withdrawal count, using the positive-amount clause instead of the negative
     * one.
     */
    override fun observeDepositCountFromPastDays(now: Long, numberOfDays: Int): Flowable<Int> =
        transactionTable.observingRead {
            FilterTransactionQuery().run {
                addShowBalanceAndActivityArgument()
                addAfterMillisArgument(DateTime(now).withTimeAtStartOfDay().minusDays(numberOfDays).millis)
                addIsPositiveArgument()
                execute().use { c -> c.count }
            }
        }

    /**
     * Grouping on the id column makes the row count equal to the number of distinct transactions
     * on the account.
     */
    override fun readTotalTransactionCountByAccount(accountId: AccountId): Int =
        database.query(
            false,
            transactionTable.name,
            transactionTable.columns,
            "${TransactionTable.ACCOUNT_ID} = ?",
            arrayOf(accountId.id),
            "${TransactionTable.WELNEMEX_ID.columnName}",
            null,
            null,
            null
        ).use { c ->c.count}

    /**
     * The placeholder list is built once, outside the read, because the account list is fixed for
     * the life of the flow. Every transaction-table change then re-runs the count.
     */
    override fun observeTotalTransactionCountByAccounts(accountIds: List<AccountId>): Flow<Int> {
        val query = accountIds.joinToString(",") { "?" }
        return transactionTable.flowingRead {
            database.query(
                false,
                transactionTable.name,
                transactionTable.columns,
                "${TransactionTable.ACCOUNT_ID} IN ($query)",
                accountIds.map {it.id}.toTypedArray(),
                TransactionTable.WELNEMEX_ID.columnName,
                null,
                null,
                null
            ).use { c ->c.count}
        }
    }

    /**
     * Counts transactions with a positive amount on the listed accounts, using the same window and
     * argument order as readWithdrawalCountFromPastDays.
     */
    override fun readDepositCountFromPastDays(
        accountIds: List<AccountId>,
        now: Long,
        numberOfDays: Int
    ): Int {
        val days = DateTime(now).withTimeAtStartOfDay().minusDays(numberOfDays).millis
        val query = accountIds.joinToString(",") { "?" }
        return database.query(
            false,
            transactionTable.name,
            transactionTable.columns,
            "${TransactionTable.ACCOUNT_ID} IN (" + query + ") AND " + TransactionTable.DATE + " >= ?" +
                    " AND CAST(" + TransactionTable.AMOUNT + " as integer) > 0.0",
            ((accountIds.map { it.id }) + days.toString()).toTypedArray(),
            "${TransactionTable.WELNEMEX_ID.columnName}",
            null,
            null,
            null
        ).use { c -> c.count }
    }

    /**
     * Returns only ids, so it avoids the tag, merchant and image lookups that full conversion
     * would trigger for each row.
     */
    override fun readAllPendingTransactionIds(): List<TransactionId> {
        val where = "${transactionTable.getColumnName(
            TransactionTable.PENDING_STATUS
        )} = ? OR ${transactionTable.getColumnName(TransactionTable.PENDING_STATUS)} = ?"
        // Both pending states are mapped to their database value and then to strings, so they bind
        // in the same order as the two placeholders.
        val args = arrayOf(TransactionPendingStatus.INSTITUTION_PENDING.toDatabase().toString(),
            TransactionPendingStatus.WELNEMEX_PENDING.toDatabase().toString())
        return database.query(
            transactionMerchantView.name,
            transactionMerchantView.columns,
            where,
            args,
            null,
            null,
            null
        ).use { cursor ->
            val result: MutableList<TransactionId> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    // Only the id column is read from each row. An empty cursor gives an empty
                    // list.
                    result.add(TransactionId(cursor.getString(transactionTable.getColumnName(TransactionTable.WELNEMEX_ID))))
                } while (cursor.moveToNext())
            }
            result.toList()
        }
    }

    /**
     *
     * @param limit If set to -1 no limit will be applied.
     */
    override fun observeTransactionsFromAccounts(
        accountIds: List<AccountId>,
        limit: Int
    ): Flowable<List<Transaction>> =
        transactionTable.observingRead {
            // Re-runs the limited read on each transaction-table change.
            readLimitedTransactionsForAccounts(accountIds, limit)
        }

    /**
     * Rows come from the transaction-merchant view and are grouped by id so that joined rows
     * collapse to one per transaction. They are ordered by getSortOrder, and the limit string is
     * left out when limit equals NO_LIMIT.
     */
    private fun readLimitedTransactionsForAccounts(
        accountIds: List<AccountId>,
        limit: Int
    ): List<Transaction> {
        val query = accountIds.joinToString(",") { "?" }
        return database.query(
            false,
            transactionMerchantView.name,
            transactionMerchantView.columns,
            "${transactionTable.getColumnName(TransactionTable.ACCOUNT_ID)} IN (" + query + ")",
            accountIds.map { it.id }.toTypedArray(),
            transactionTable.getColumnName(TransactionTable.WELNEMEX_ID),
            null,
            getSortOrder(),
            if (limit != TransactionDao.NO_LIMIT) "$limit" else null
        ).use { cursor ->
            val result: MutableList<Transaction> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    result.add(toTransaction(cursor))
                } while (cursor.moveToNext())
            }
            result.toList()
        }
    }

    /**
     * Driven by the filtering view, so changes to the account visibility flags re-run the read as
     * well as transaction changes.
     */
    override fun observeAllActiveAccountsTransactionsByDateWithLimit(limit: Int): Flowable<List<Transaction>> =
        filteringView.observingRead {
            readAllActiveAccountsTransactionsByDateWithLimit(limit)
        }

    /**
     * Keeps transactions that have an account which is visible, has balance and activity shown,
     * and is not bill-pay. The three bound values line up with the three placeholders in order.
     */
    private fun readAllActiveAccountsTransactionsByDateWithLimit(limit: Int): List<Transaction> =
        database.query(
            false,
            filteringView.name,
            filteringView.columns,
            "${transactionTable.getColumnName(TransactionTable.ACCOUNT_ID)} IS NOT NULL AND " +
                    "${accountTable.getColumnName(AccountTable.TYPE)} != ? AND " +
                    "${accountTable.getColumnName(AccountTable.SHOW_IN_APP)} = ? AND " +
                    "${accountTable.getColumnName(AccountTable.SHOW_BALANCE_AND_ACTIVITY)} = ?",
            arrayOf("${AccountType.BILL_PAY.toDatabaseValue()}", "1", "1"),
            transactionTable.getColumnName(TransactionTable.WELNEMEX_ID),
            null,
            getSortOrder(),
            if (limit != TransactionDao.NO_LIMIT) "$limit" else null
        ).use { cursor ->
            val result: MutableList<Transaction> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    result.add(toTransaction(cursor))
                } while (cursor.moveToNext())
            }
            result.toList()
        }

    /**
     * Has no visibility or bill-pay filter, so hidden accounts still return their transactions
     * when asked for directly.
     */
    override fun readTransactionsForAccountOrderedByDateWithLimit(
        accountId: AccountId,
        limit: Int
    ): List<Transaction> =
        database.query(
            false,
            filteringView.name,
            filteringView.columns,
            "${transactionTable.getColumnName(TransactionTable.ACCOUNT_ID)} = ?",
            arrayOf(accountId.id),
            transactionTable.getColumnName(TransactionTable.WELNEMEX_ID),
            null,
            getSortOrder(),
            if (limit != TransactionDao.NO_LIMIT) "$limit" else null
        ).use { cursor ->
            val result: MutableList<Transaction> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    result.add(toTransaction(cursor))
                } while (cursor.moveToNext())
            }
            result.toList()
        }

    /**
     * Called once per converted row, so a list of N transactions makes N image-id reads.
     */
    private fun getUserImageIds(transactionId: TransactionId) =
        transactionImageDao.readAllUserImageIdsForTransaction(transactionId)

    /**
     * runBlocking lets the non-suspending toTransaction call the suspending fetchMerchant, and it
     * blocks the current thread until that call returns.
     */
    private fun getMerchant(merchantId: Option<String>): Option<Merchant> =
        runBlocking { fetchMerchant(merchantId, this@SqliteTransactionDao) }

    /**
     * Also called once per converted row.
     */
    private fun getTags(transactionId: TransactionId) =
        tagDao.readTags(transactionId)

    /**
     * Reads transactions on the given accounts that share the merchant id or the filtered memo,
     * leaving out the excluded transaction.
     */
    override fun readOtherSimilarTransactions(
        accountIds: List<AccountId>,
        merchantId: String,
        filteredMemo: String,
        excludingTransaction: TransactionId,
        limit: Int
    ): List<Transaction> {
        // A NULL column never equals a bound value, so a row with no merchant id can match only
        // through its memo.
        val query = accountIds.joinToString(",") { "?" }
        // Bound values follow placeholder order: account ids, then the merchant id, then the memo,
        // then the excluded id.
        return database.query(
            false,
            transactionMerchantView.name,
            transactionMerchantView.columns,
            "${transactionTable.getColumnName(TransactionTable.ACCOUNT_ID)} IN (" + query + ")" +
                    " AND (${transactionTable.getColumnName(TransactionTable.MERCHANT_ID)} = ? OR " +
                    "${transactionTable.getColumnName(TransactionTable.FILTERED_MEMO)} = ?)" +
                    " AND ${transactionTable.getColumnName(TransactionTable.WELNEMEX_ID)} != ?",
            (accountIds.map { it.id } + listOf(
                merchantId,
                filteredMemo,
                excludingTransaction.id
            )).toTypedArray(),
            transactionTable.getColumnName(TransactionTable.WELNEMEX_ID),
            null,
            getSortOrder(),
            if (limit != TransactionDao.NO_LIMIT) "$limit" else null
        ).use { cursor ->
            val result: MutableList<Transaction> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    result.add(toTransaction(cursor))
                } while (cursor.moveToNext())
            }
            result.toList()
        }
    }

    /**
     * Re-runs on changes to the transaction-merchant-account view.
     */
    override fun observeDisplayTransactionsByMerchantOrMemoWithoutTransaction(
        merchantId: String?,
        filteredMemo: String?,
        transactionId: TransactionId,
        limit: Int
    ): Flowable<List<Transaction>> =
        transactionMerchantAccountView.observingRead {
            readDisplayTransactionsByMerchantOrMemoWithoutTransaction(merchantId, filteredMemo, transactionId, limit)
        }

    private fun readDisplayTransactionsByMerchantOrMemoWithoutTransaction(
        merchantId: String?,
        filteredMemo: String?,
        transactionId: TransactionId,
        limit: Int
    ): List<Transaction> {
        // Null inputs become empty strings so the bind array holds no nulls. A null merchant id
        // can then match only rows whose merchant id column holds an empty string, leaving the
        // memo as the real match.
        val merchantIdOrEmpty = merchantId ?: ""
        val filteredMemoOrEmpty = filteredMemo ?: ""
        // Uses its own order, newest date first with memo as the tie-break, instead of
        // getSortOrder, and passes no group-by.
        return database.query(
            false,
            transactionMerchantAccountView.name,
            transactionMerchantAccountView.columns,
            "(${accountTable.getColumnName(AccountTable.SHOW_IN_APP)} = ? AND " +
                    "${accountTable.getColumnName(AccountTable.TYPE)} != ? AND " +
                    "${accountTable.getColumnName(AccountTable.SHOW_BALANCE_AND_ACTIVITY)} = ?)" +
                    " AND (${transactionTable.getColumnName(TransactionTable.MERCHANT_ID)} = ? OR " +
                    "${transactionTable.getColumnName(TransactionTable.FILTERED_MEMO)} = ?)" +
                    " AND ${transactionTable.getColumnName(TransactionTable.WELNEMEX_ID)} != ?",
            arrayOf(
                "1",
                "${AccountType.BILL_PAY.toDatabaseValue()}",
                "1",
                merchantIdOrEmpty,
                filteredMemoOrEmpty,
                transactionId.id
            ),
            null,
            null,
            "${transactionTable.getColumnName(TransactionTable.DATE)} DESC, " +
                    "${transactionTable.getColumnName(TransactionTable.FILTERED_MEMO)} ASC",
            if (limit != TransactionDao.NO_LIMIT) "$limit" else null
        ).use { cursor ->
            val result: MutableList<Transaction> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    result.add(toTransaction(cursor))
                } while (cursor.moveToNext())
            }
            result.toList()
        }
    }

    override fun readLimitedTransactionsByAccount(
        accountId: AccountId,
        offset: Int,
        limit: Int
    ): List<Transaction> {
        // Setting both offset and limit makes execute emit the "offset, limit" form. Offset alone
        // would throw in execute.
        return FilterTransactionQuery().run {
            // The list always holds exactly this one account, so the account clause is always
            // added.
            addAccountIdsArgument(listOfNotNull(accountId))
            addOffsetArgument(offset)
            addLimitArgument(limit)
            execute().use { cursor ->
                val result: MutableList<Transaction> = mutableListOf()
                if (cursor.moveToFirst()) {
                    do {
                        result.add(toTransaction(cursor))
                    } while (cursor.moveToNext())
                }
                result.toList()
            }
        }
    }

    /**
     * Passes through the filtering view's raw change signal without reading anything.
     */
    override fun observeAccountTransactionContentChanges(): Flowable<Unit> =
        filteringView.onContentsChanged()

    /**
     * Passes through the transaction table's raw change signal as a coroutine Flow.
     */
    override fun observeTransactionContentChanges(): Flow<Unit> =
        transactionTable.onContentsChangedFlow()

    /**
     * Display name and merchant name must start with the search text, while the memo may contain
     * it anywhere. For example, "cof" becomes "cof%" and "%cof%". SQLite's LIKE ignores case for
     * ASCII letters. This query is not grouped, so one transaction can appear once per joined row.
     */
    override fun searchForTransactions(searchString: String): List<Transaction> {
        return database.query(
            transactionMerchantAccountView.name,
            transactionMerchantAccountView.minimalColumnNames,
            "(${accountTable.getColumnName(AccountTable.SHOW_IN_APP)} = ? AND " +
                    "${accountTable.getColumnName(AccountTable.TYPE)} != ? AND " +
                    "${accountTable.getColumnName(AccountTable.SHOW_BALANCE_AND_ACTIVITY)} = ?) AND " +
                    "(${transactionTable.getColumnName(TransactionTable.DISPLAY_NAME)} LIKE ? OR " +
                    "${transactionTable.getColumnName(TransactionTable.FILTERED_MEMO)} LIKE ? OR " +
                    "${merchantTable.getColumnName(MerchantTable.NAME)} LIKE ?)",
            arrayOf(
                "1", "${AccountType.BILL_PAY.toDatabaseValue()}", "1",
                "$searchString%", "%$searchString%", "$searchString%"
            ),
            null,
            null,
            getSortOrder()
        ).use { cursor ->
            val result: MutableList<Transaction> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    result.add(toTransaction(cursor))
                } while (cursor.moveToNext())
            }
            result.toList()
        }
    }

    /**
     * The searchForLimitedTransactions method for TransactionDao is used to search Transactions for
     * string matching and is also able to additionally filter by merchant id or by tag. The query
     * includes a LIMIT clause so that only a subset of Transactions will be returned.
     */
    override fun searchForLimitedTransactions(
        searchString: String,
        merchantId: String?,
        accountIds: Set<AccountId>,
        tags: Set<String>,
        offset: Int,
        limit: Int
    ): List<Transaction> {
        // Each optional filter adds a clause and its arguments in the same order: merchant, then
        // tags, then accounts. The argument array below is concatenated in that same order, so
        // each value lands on its placeholder.
        val tagsQuery = tags.joinToString(",") { "?" }
        val accountsQuery = accountIds.joinToString(",") { "?" }
        // A null merchant id adds no clause, and listOfNotNull below then adds no argument.
        val merchantIdQuery = if (merchantId != null) {
            " AND ${merchantTable.getColumnName(MerchantTable.WELNEMEX_ID)} = ?"
        } else {
            ""
        }
        val tagQuery = if (tags.isNotEmpty()) {
            " AND ${tagTable.getColumnName(TagTable.NAME)} IN ($tagsQuery)"
        } else {
            ""
        }
        // An empty account set adds no account filter, so every visible account is searched.
        val accountsIdQuery = if (accountIds.isNotEmpty()) {
            " AND ${accountTable.getColumnName(AccountTable.WELNEMEX_ID)} IN ($accountsQuery)"
        } else {
            ""
        }
        // The six fixed arguments cover the three account flags and the three LIKE patterns.
        // Unlike searchForTransactions, rows whose account type is NULL are excluded here.
        return database.query(
            false,
            filteringView.name,
            filteringView.columns,
            "(${accountTable.getColumnName(AccountTable.SHOW_IN_APP)} = ? AND " +
                    "${accountTable.getColumnName(AccountTable.TYPE)} != ? AND " +
                    "${accountTable.getColumnName(AccountTable.SHOW_BALANCE_AND_ACTIVITY)} = ? AND " +
                    "${accountTable.getColumnName(AccountTable.TYPE)} IS " +
                    "NOT NULL) AND (${transactionTable.getColumnName(TransactionTable.DISPLAY_NAME)} LIKE ? OR " +
                    "${transactionTable.getColumnName(TransactionTable.FILTERED_MEMO)} LIKE ? OR " +
                    "${merchantTable.getColumnName(MerchantTable.NAME)} LIKE ?)" +
                    merchantIdQuery + tagQuery + accountsIdQuery,
            (listOf(
                "1", "${AccountType.BILL_PAY.toDatabaseValue()}", "1",
                "$searchString%", "%$searchString%", "$searchString%"
            ) + listOfNotNull(merchantId) + tags + accountIds.map { it.id.toString() }).toTypedArray(),
            transactionTable.getColumnName(TransactionTable.WELNEMEX_ID),
            null,
            getSortOrder(),
            "$offset, $limit"
        ).use { cursor ->
            val result: MutableList<Transaction> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    result.add(toTransaction(cursor))
                } while (cursor.moveToNext())
            }
            result.toList()
        }
    }

    /**
     * Pairs offset with limit for the shared cursor builder, which turns the pair into an "offset,
     * limit" clause.
     */
    override fun searchTransactions(
        searchString: String,
        merchantId: String,
        accountIds: List<AccountId>,
        tags: Set<String>,
        offset: Int,
        limit: Int,
    ): List<Transaction> =
        searchTransactionsCursor(
            searchString,
            merchantId,
            accountIds,
            tags,
            offset.let { it to limit }
        ).use { cursor ->
            val result: MutableList<Transaction> = mutableListOf()
            if (cursor.moveToFirst()) {
                do {
                    result.add(toTransaction(cursor))
                } while (cursor.moveToNext())
            }
            result.toList()
        }

    /**
     * Uses the same filters with no limit, so the count matches the total number of pages that
     * searchTransactions can return.
     */
    override fun searchTransactionsTotalCount(
        searchString: String,
        merchantId: String,
        accountIds: List<AccountId>,
        tags: Set<String>
    ): Int =
        searchTransactionsCursor(
            searchString,
            merchantId,
            accountIds,
            tags,
            offsetAndLimit = null
        ).use { c -> c.count }

    /**
     * Returns an open cursor, and each caller must close it. The account clause is always present
     * here, while the search, merchant and tag clauses are optional.
     */
    private fun searchTransactionsCursor(
        searchString: String,
        merchantId: String?,
        accountIds: List<AccountId>,
        tags: Set<String>,
        offsetAndLimit: Pair<Int, Int>?
    ): Cursor {
        val tagsQuery = tags.joinToString(",") { "?" }
        val accountsQuery = accountIds.joinToString(",") { "?" }
        // An empty search text drops the LIKE clause and its three arguments, so every transaction
        // on the listed accounts matches the remaining filters.
        val searching = searchString.isNotEmpty()
        val merchantIdQuery = if (merchantId != null) {
            " AND ${merchantTable.getColumnName(MerchantTable.WELNEMEX_ID)} = ?"
        } else {
            ""
        }
        val tagQuery = if (tags.isNotEmpty()) {
            " AND ${tagTable.getColumnName(TagTable.NAME)} IN ($tagsQuery)"
        } else {
            ""
        }
        val searchQuery = if (searching) {
            " AND (${transactionTable.getColumnName(TransactionTable.DISPLAY_NAME)} LIKE ? OR " +
                "${transactionTable.getColumnName(TransactionTable.FILTERED_MEMO)} LIKE ? OR " +
                "${merchantTable.getColumnName(MerchantTable.NAME)} LIKE ?)"
        } else {
            ""
        }
        val searchArgs = if (searching) {
            listOf("$searchString%", "%$searchString%", "$searchString%")
        } else {
            listOf()
        }
        // Arguments are concatenated as account ids, search patterns, merchant id, then tags,
        // which is the order of the clauses in the selection string. A null offsetAndLimit means
        // no LIMIT.
        return database.query(
            false,
            filteringView.name,
            filteringView.columns,
            "${accountTable.getColumnName(AccountTable.WELNEMEX_ID)} IN ($accountsQuery)" +
                searchQuery +
                merchantIdQuery +
                tagQuery,
            (accountIds.map { it.id.toString() } +
                searchArgs +
                listOfNotNull(merchantId) +
                tags)
                .toTypedArray(),
            transactionTable.getColumnName(TransactionTable.WELNEMEX_ID),
            null,
            getSortOrder(),
            offsetAndLimit?.let { (offset, limit) -> "$offset, $limit" }
        )
    }

    /**
     * Re-runs the unlimited search on every filtering-view change.
     */
    override fun observeTransactionQuery(query: String): Flowable<List<Transaction>> =
        filteringView.observingRead {
            searchForTransactions(query)
        }

    /**
     * The deletes and all the upserts share one database transaction. setTransactionSuccessful is
     * reached only if every step completes, and endTransaction runs in finally either way.
     */
    override fun updateTransactionsWhereNoSyncNeeded(
        transactions: List<Transaction>,
        inactivatedTransactionIds: List<TransactionId>
    ) {
        val db = database
        try {
            db.beginTransaction()
            // Removes the inactivated transactions before the upserts, so an id found in both
            // lists ends up present.
            database.deleteWhereMatchesList(
                transactionTable.name,
                TransactionTable.WELNEMEX_ID,
                inactivatedTransactionIds.map { it.id }
            )
            for (transaction in transactions) {
                updateTransaction(transaction)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Wraps a single upsert and its extended writes in one database transaction.
     */
    override fun updateTransactionWhereNoSyncNeeded(transaction: Transaction) {
        val db = database
        try {
            db.beginTransaction()
            updateTransaction(transaction)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The extended writes run only when the upsert call returns true. The merchant is written
     * through runBlocking because this method does not suspend.
     */
    private fun updateTransaction(transaction: Transaction) {
        if (database.insertIfNewOrUpdateWhereMatches(
                transactionTable.name,
                transaction.toValues(),
                "${TransactionTable.WELNEMEX_ID} = ?",
                arrayOf(transaction.id.id)
            )
        ) {
            // Do extended writes
            val merchant = transaction.merchant
            if (merchant is Some) {
                runBlocking {
                    merchantLocalDataSource.updateTransactionMerchant(merchant.value)
                }
            }
            // Replaces this transaction's tags with the model's set.
            tagDao.setTags(transaction.id, transaction.tags)
            // Images are created before the retain call so the ones just created are kept. Any
            // image whose id is not in userImageWelnemexIds is then dropped by
            // retainTransactionImagesIn.
            transaction.userImageWelnemexIds.forEach {
                // Each listed image id gets a record with an empty byte array as its image data.
                transactionImageDao.createUserTransactionImage(transaction.id, it, byteArrayOf())
            }
            transactionImageDao.retainTransactionImagesIn(transaction.id, transaction.userImageWelnemexIds)
        }
    }

    /**
     * runBlocking throws InterruptedException if the blocked thread is interrupted, which is why
     * the throws clause is declared here.
     */
    @Throws(InterruptedException::class)
    override fun updateTransactionEnrichmentWhereNoSyncNeeded(transactionEnrichment: TransactionEnrichment) {
        val db = database
        try {
            db.beginTransaction()
            updateTransactionEnrichment(transactionEnrichment)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @Throws(InterruptedException::class)
    private fun updateTransactionEnrichment(transactionEnrichment: TransactionEnrichment) {
        // Same upsert and extended writes as updateTransaction, but built from the enrichment's
        // values. An absent display name leaves that column out of the values entirely.
        if (database.insertIfNewOrUpdateWhereMatches(
                transactionTable.name,
                transactionEnrichment.toValues(),
                "${TransactionTable.WELNEMEX_ID} = ?",
                arrayOf(transactionEnrichment.id.id)
            )
        ) {
            // Do extended writes
            val merchant = transactionEnrichment.merchant
            if (merchant is Some) {
                runBlocking {
                    merchantLocalDataSource.updateTransactionMerchant(merchant.value)
                }
            }
            tagDao.setTags(transactionEnrichment.id, transactionEnrichment.tags)
            transactionEnrichment.userImageWelnemexIds.forEach {
                transactionImageDao.createUserTransactionImage(transactionEnrichment.id, it, byteArrayOf())
            }
            transactionImageDao.retainTransactionImagesIn(transactionEnrichment.id, transactionEnrichment.userImageWelnemexIds)
        }
    }

    /**
     * Deletes the image records first, then the row. The two steps are not wrapped in a database
     * transaction, and tags are not touched here.
     */
    override fun deleteTransaction(transactionId: TransactionId) {
        transactionImageDao.deleteTransactionImages(transactionId)
        database.delete(transactionTable.name, "${TransactionTable.WELNEMEX_ID} = ?", arrayOf(transactionId.id))
    }

    /**
     * Replaces an account's transactions wholesale: deletes every row for the account, then
     * inserts the new list, all inside one database transaction. It suspends because
     * insertTransaction calls the merchant source directly.
     */
    override suspend fun setTransactionsForAccount(accountId: AccountId, transactions: List<Transaction>) {
        val db = database
        try {
            db.beginTransaction()
            database.delete(transactionTable.name, "${TransactionTable.ACCOUNT_ID} = ?", arrayOf(accountId.id))
            for (transaction in transactions) {
                insertTransaction(transaction)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private suspend fun insertTransaction(transaction: Transaction) {
        // A -1 result from insert skips the extended writes for that transaction only. The loop in
        // the caller moves on to the next one.
        if (database.insert(transactionTable.name, null, transaction.toValues()) == -1L) return

        // Do extended writes
        val merchant = transaction.merchant
        if (merchant is Some) {
            // Called directly, without runBlocking, because this function suspends.
            merchantLocalDataSource.updateTransactionMerchant(merchant.value)
        }
        tagDao.setTags(transaction.id, transaction.tags)
        transaction.userImageWelnemexIds.forEach {
            transactionImageDao.createUserTransactionImage(transaction.id, it, byteArrayOf())
        }
        transactionImageDao.retainTransactionImagesIn(transaction.id, transaction.userImageWelnemexIds)
    }

    /**
     * Convert this transaction into DatabaseColumnContentValues that are suitable to be put into the SQLite store.
     */
    private fun Transaction.toValues(): DatabaseColumnContentValues {
        return DatabaseColumnContentValues().apply {
            put(TransactionTable.WELNEMEX_ID, id.id)
            put(TransactionTable.ACCOUNT_ID, accountId.id)
            put(TransactionTable.DATE, date)
            put(TransactionTable.AMOUNT, amount.toPlainString())
            put(TransactionTable.TYPE, type.toDatabase())
            putOptionString(TransactionTable.CHECK_NUMBER, checkNumber)
            putOptionString(TransactionTable.MEMO, memo)
            putOptionString(TransactionTable.FILTERED_MEMO, filteredMemo)
            putOptionString(TransactionTable.DISPLAY_NAME, displayName)
            putOptionString(TransactionTable.DISPLAY_CITY, displayCity)
            putOptionString(TransactionTable.DISPLAY_STATE, displayState)
            put(TransactionTable.PENDING_STATUS, pendingStatus.toDatabase())
            putOptionString(TransactionTable.NOTES, notes)
            putOptionString(TransactionTable.CURRENCY, currency)
            // The running balance uses toString, which may produce exponent notation. The
            // BigDecimal constructor in toTransaction accepts either form.
            putOptionString(TransactionTable.RUNNING_BALANCE, runningBalance.map { it.toString() })
            putOptionLong(TransactionTable.SEQUENCE, sequence)

            // Only the merchant's id goes into this row. The merchant record itself is written by
            // the extended writes.
            val merchantId = merchant.map { it.welnemexId }
            putOptionString(TransactionTable.MERCHANT_ID, merchantId)
        }
    }

    private fun TransactionEnrichment.toValues(): DatabaseColumnContentValues {
        return DatabaseColumnContentValues().apply {
            put(TransactionTable.WELNEMEX_ID, id.id)
            put(TransactionTable.ACCOUNT_ID, accountId.id)
            put(TransactionTable.DATE, date)
            put(TransactionTable.AMOUNT, amount.toPlainString())
            put(TransactionTable.TYPE, type.toDatabase())
            putOptionString(TransactionTable.CHECK_NUMBER, checkNumber)
            putOptionString(TransactionTable.MEMO, memo)
            putOptionString(TransactionTable.FILTERED_MEMO, filteredMemo)
            // Empty writes an explicit NULL and clears the stored name, NonEmpty overwrites it,
            // and Absent omits the key so an update keeps whatever name is already stored.
            when(val d = displayName) {
                is TransactionEnrichmentDisplayName.Absent -> {
                    // Do nothing, can't set what we don't have
                }
                is TransactionEnrichmentDisplayName.Empty -> putNull(TransactionTable.DISPLAY_NAME)
                is TransactionEnrichmentDisplayName.NonEmpty -> put(TransactionTable.DISPLAY_NAME, d.displayName)
            }
            putOptionString(TransactionTable.DISPLAY_CITY, displayCity)
            putOptionString(TransactionTable.DISPLAY_STATE, displayState)
            put(TransactionTable.PENDING_STATUS, pendingStatus.toDatabase())
            putOptionString(TransactionTable.NOTES, notes)
            putOptionString(TransactionTable.CURRENCY, currency)
            putOptionString(TransactionTable.RUNNING_BALANCE, runningBalance.map { it.toString() })
            putOptionLong(TransactionTable.SEQUENCE, sequence)

            val merchantId = merchant.map { it.welnemexId }
            putOptionString(TransactionTable.MERCHANT_ID, merchantId)
        }
    }

    /**
     * Reads each column by the name from getColumnName, so the cursor must come from a view that
     * exposes those names. Besides the row itself, this makes one tag read, one blocking merchant
     * fetch and one image-id read per call.
     */
    private fun toTransaction(cursor: Cursor): Transaction {
        return Transaction(
            id = TransactionId(cursor.getString(transactionTable.getColumnName(TransactionTable.WELNEMEX_ID))),
            accountId = AccountId(cursor.getString(transactionTable.getColumnName(TransactionTable.ACCOUNT_ID))),
            date = cursor.getLong(transactionTable.getColumnName(TransactionTable.DATE)),
            amount = BigDecimal(cursor.getString(transactionTable.getColumnName(TransactionTable.AMOUNT))),
            type = cursor.getInt(transactionTable.getColumnName(TransactionTable.TYPE)).toTransactionType(),
            checkNumber = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.CHECK_NUMBER)),
            memo = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.MEMO)),
            filteredMemo = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.FILTERED_MEMO)),
            displayName = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.DISPLAY_NAME)),
            displayCity = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.DISPLAY_CITY)),
            displayState = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.DISPLAY_STATE)),
            pendingStatus = cursor.getInt(transactionTable.getColumnName(TransactionTable.PENDING_STATUS)).toTransactionPendingStatus(),
            currency = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.CURRENCY)),
            notes = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.NOTES)),
            tags = getTags(
                TransactionId(
                    cursor.getString(
                        transactionTable.getColumnName(TransactionTable.WELNEMEX_ID)
                    )
                )
            ),
            merchant = getMerchant(
                cursor.getOptionString(transactionTable.getColumnName(TransactionTable.MERCHANT_ID))
            ),
            userImageWelnemexIds = getUserImageIds(
                TransactionId(
                    cursor.getString(
                        transactionTable.getColumnName(
                            TransactionTable.WELNEMEX_ID
                        )
                    )
                )
            ),
            runningBalance = cursor.getOptionString(transactionTable.getColumnName(TransactionTable.RUNNING_BALANCE)).map { BigDecimal(it) },
            sequence = cursor.getOptionLong(transactionTable.getColumnName(TransactionTable.SEQUENCE))
        )
    }

    /**
     * Builds a filtering-view query step by step. It starts with visible, non-bill-pay accounts,
     * and each add call appends an AND clause together with its own arguments, so clauses and
     * arguments stay aligned whatever order the calls come in. execute can be called after any
     * number of adds.
     */
    inner class FilterTransactionQuery {
        private var mSelection: String
        private var mLimit: Int?
        private var mOffset: Int?
        private val mSelectionArgs: MutableList<String>

        /**
         * "1" binds the visibility flag and the second value excludes bill-pay accounts, matching
         * the two placeholders in order.
         */
        init {
            mSelection = "${accountTable.getColumnName(AccountTable.SHOW_IN_APP)} = ? AND " +
                    "${accountTable.getColumnName(AccountTable.TYPE)} != ?"
            mSelectionArgs = mutableListOf("1", "${AccountType.BILL_PAY.toDatabaseValue()}")
            mOffset = null
            mLimit = null
        }

        fun addAccountIdsArgument(accountIds: List<AccountId>) {
            if (accountIds.isNotEmpty()) {
                // The pair's first element is the SQL fragment placed after the column name and
                // its second element is the values to bind. An empty list adds neither.
                val inArgument = DaoUtils.inArgumentConstructor(accountIds) { it.id }
                mSelection += " AND ${transactionTable.getColumnName(TransactionTable.ACCOUNT_ID)} ${inArgument.first}"
                mSelectionArgs += inArgument.second
            }
        }

        fun addAfterMillisArgument(afterMillis: Long) {
            mSelection += " AND ${transactionTable.getColumnName(TransactionTable.DATE)} >= ?"
            mSelectionArgs += afterMillis.toString()
        }

        fun addShowBalanceAndActivityArgument() {
            mSelection += " AND ${accountTable.getColumnName(AccountTable.SHOW_BALANCE_AND_ACTIVITY)} = ?"
            mSelectionArgs += "1"
        }

        /**
         * Adds no bound argument, because the comparison value is written into the SQL.
         */
        fun addIsPositiveArgument() {
            mSelection += " AND CAST(${transactionTable.getColumnName(TransactionTable.AMOUNT)} as integer) > 0.0"
        }

        fun addIsNegativeArgument() {
            mSelection += " AND CAST(${transactionTable.getColumnName(TransactionTable.AMOUNT)} as integer) < 0.0"
        }

        /**
         * A later call replaces the earlier value. The same holds for the offset.
         */
        fun addLimitArgument(limit: Int) {
            mLimit = limit
        }

        fun addOffsetArgument(offset: Int) {
            mOffset = offset
        }

        fun execute(): Cursor {
            // Local copies let the null checks smart-cast the mutable properties.
            val mOffset = mOffset
            val mLimit = mLimit
            // LIMIT "offset, count" needs a count, so an offset without a limit is rejected.
            if (mOffset != null && mLimit == null) throw IllegalStateException("Cannot set offset value without also setting limit")
            // Offset 20 with limit 10 gives "20, 10", the 21st to 30th rows. A limit alone gives
            // "10", and neither gives no LIMIT.
            val limit = when {
                mOffset != null -> "$mOffset, $mLimit"
                mLimit != null -> "$mLimit"
                else -> null
            }
            // Returns an open cursor grouped by transaction id and sorted by getSortOrder. The
            // caller must close it.
            return database.query(
                false,
                filteringView.name,
                filteringView.columns,
                mSelection,
                mSelectionArgs.toTypedArray(),
                transactionTable.getColumnName(TransactionTable.WELNEMEX_ID),
                null,
                getSortOrder(),
                limit
            )
        }
    }

    /**
     * Institution-pending rows sort first ('0' before '1'). Within those, rows are ordered by
     * sequence descending, then by date descending. All other rows are ordered by date descending,
     * then by sequence descending. Filtered memo ascending breaks any remaining ties.
     */
    private fun getSortOrder(): String {
        val pendingStatus = transactionTable.getColumnName(TransactionTable.PENDING_STATUS)
        // The pending value is quoted in the CASE expressions, so it is compared as a string
        // literal.
        val pendingClause = TransactionPendingStatus.INSTITUTION_PENDING.toDatabase()
        return listOf(
            "CASE $pendingStatus WHEN '$pendingClause' THEN '0' ELSE '1' END ASC",
            "CASE $pendingStatus WHEN '$pendingClause' THEN ${transactionTable.getColumnName(TransactionTable.SEQUENCE)} ELSE ${transactionTable.getColumnName(TransactionTable.DATE)} END DESC",
            "CASE $pendingStatus WHEN '$pendingClause' THEN ${transactionTable.getColumnName(TransactionTable.DATE)} ELSE ${transactionTable.getColumnName(TransactionTable.SEQUENCE)} END DESC",
            "${transactionTable.getColumnName(TransactionTable.FILTERED_MEMO)} ASC"
        ).joinToString(", ")
    }
}
