/*
 * Declares the persistence contract for transactions: bulk writes from sync, single-row updates,
 * lookups, paged searches and withdrawal or deposit counts. Observation methods mix RxJava
 * Flowable and coroutine Flow, and single lookups return Arrow Option instead of null. Search and
 * count methods share filter parameters, so a caller can fetch one page with offset and limit and
 * size the pager from the matching total.
 */
package com.welnemex.android.transaction.persistence

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface TransactionDao {
    /**
     * The only suspend write in this interface; the other writes are ordinary functions.
     */
    suspend fun setTransactionsForAccount(
        accountId: AccountId,
        transactions: List<Transaction>,
    )

    /**
     * Takes the same two lists that TransactionResults carries, so a mapped sync result can be
     * written in one call.
     */
    fun updateTransactionsWhereNoSyncNeeded(
        transactions: List<Transaction>,
        inactivatedTransactionIds: List<TransactionId>,
    )

    fun updateTransactionWhereNoSyncNeeded(transaction: Transaction)

    @Throws(InterruptedException::class)
    fun updateTransactionEnrichmentWhereNoSyncNeeded(transactionEnrichment: TransactionEnrichment)

    fun deleteTransaction(transactionId: TransactionId)

    fun observeAllActiveAccountsTransactionsByDateWithLimit(limit: Int): Flowable<List<Transaction>>

    fun observeTransactionsFromAccounts(
        accountIds: List<AccountId>,
        limit: Int,
    ): Flowable<List<Transaction>>

    fun observeTransaction(transactionId: TransactionId): Flowable<Option<Transaction>>

    fun readAllPendingTransactionIds(): List<TransactionId>

    fun searchForTransactions(searchString: String): List<Transaction>

    /**
     * Unlike searchTransactions, merchantId may be null here and account ids come as a Set.
     */
    fun searchForLimitedTransactions(
        searchString: String,
        merchantId: String?,
        accountIds: Set<AccountId>,
        tags: Set<String>,
        offset: Int,
        limit: Int,
    ): List<Transaction>

    fun searchTransactions(
        searchString: String,
        merchantId: String,
        accountIds: List<AccountId>,
        tags: Set<String>,
        offset: Int,
        limit: Int,
    ): List<Transaction>

    /**
     * Takes the filters of searchTransactions without offset and limit, giving the total across
     * all pages.
     */
    fun searchTransactionsTotalCount(
        searchString: String,
        merchantId: String,
        accountIds: List<AccountId>,
        tags: Set<String>,
    ): Int

    fun readTransaction(transactionId: TransactionId): Option<Transaction>

    fun readTransactionsForAccountOrderedByDateWithLimit(
        accountId: AccountId,
        limit: Int,
    ): List<Transaction>

    fun observeTransactionQuery(query: String): Flowable<List<Transaction>>

    /**
     * Emits a Transaction rather than an Option, unlike readOldestTransactionForAccount.
     */
    fun observeOldestTransactionForAccount(accountId: AccountId): Flow<Transaction>

    fun observeTransactionContentChanges(): Flow<Unit>

    fun observeAccountTransactionContentChanges(): Flowable<Unit>

    fun observeDisplayTransactionsByMerchantOrMemoWithoutTransaction(
        merchantId: String?,
        filteredMemo: String?,
        transactionId: TransactionId,
        limit: Int,
    ): Flowable<List<Transaction>>

    /**
     * The Flowable form takes no account list, while readWithdrawalCountFromPastDays narrows the
     * count to given accounts.
     */
    fun observeWithdrawalCountFromPastDays(
        now: Long,
        numberOfDays: Int,
    ): Flowable<Int>

    fun readWithdrawalCountFromPastDays(
        accountIds: List<AccountId>,
        now: Long,
        numberOfDays: Int,
    ): Int

    fun observeDepositCountFromPastDays(
        now: Long,
        numberOfDays: Int,
    ): Flowable<Int>

    fun readDepositCountFromPastDays(
        accountIds: List<AccountId>,
        now: Long,
        numberOfDays: Int,
    ): Int

    fun observeTotalTransactionCountByAccounts(accountIds: List<AccountId>): Flow<Int>

    fun readTotalTransactionCountByAccount(accountId: AccountId): Int

    fun readLimitedTransactionsByAccount(
        accountId: AccountId,
        offset: Int,
        limit: Int,
    ): List<Transaction>

    fun readOldestTransactionForAccount(accountId: AccountId): Option<Transaction>
    fun readOtherSimilarTransactions(
        accountIds: List<AccountId>,
        merchantId: String,
        filteredMemo: String,
        excludingTransaction: TransactionId,
        limit: Int
    ): List<Transaction>

    companion object {
        // Constant -1 that callers can pass to the Int limit parameters above.
        const val NO_LIMIT: Int = -1
    }
}
