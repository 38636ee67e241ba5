/*
 * Backfills stored transactions for one account or for every enabled display account, by paging
 * backwards through the transaction API in date windows and saving settled results through the
 * DAO. run resolves the account list and the current user id, builds one lazy Deferred per
 * account, and reports SUCCESS only when every account succeeds. Each account's job reads its
 * oldest stored transaction and then requests ever earlier windows. It stops when a long stretch
 * without settled transactions passes, when a request fails, or when the coroutine is cancelled.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.network.NetworkTransaction
import com.welnemex.android.transaction.network.NetworkTransactionResults
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.network.mappers.toDomain
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.datetime.toLocalDate
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive

class BackfillTransactionsUseCase(
    val userDao: UserDao,
    val getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase,
    val transactionDao: TransactionDao,
    val transactionApi: TransactionApi,
    val currentTimeProvider: DateUtil.CurrentTimeProvider,
    val defaultApiErrorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<BackFillTransactionsInput, BackfillTransactionsResult>(dispatchers) {

    override suspend fun run(params: BackFillTransactionsInput): BackfillTransactionsResult {
        // Holds the current user's id, which is sent as the userId argument of every window
        // request for each account.
        val accountsId = userDao.requireCurrentUserWelnemexId()

        val accountsIds: List<AccountId> =
            when (params) {
                is BackFillTransactionsInput.SingleAccount -> listOf(params.accountId)
                BackFillTransactionsInput.AllAccounts -> getEnabledDisplayAccountsUseCase.getEnabledDisplayAccounts().map { account -> account.id }
            }

        // The deferreds are created with CoroutineStart.LAZY, so nothing is fetched while this
        // list is built; awaitAll starts them, and they then run concurrently.
        val backfillResults: MutableList<Deferred<BackfillTransactionsResult>> = mutableListOf()
        accountsIds.forEach { accountId ->
            backfillResults.add(syncAccountTransactionsForDateRange(accountsId, accountId))
        }

        // An empty account list yields SUCCESS, because all is true on an empty list; a single
        // FAILURE from any account makes the whole result FAILURE.
        return if (backfillResults.awaitAll().all { it == BackfillTransactionsResult.SUCCESS }) {
            BackfillTransactionsResult.SUCCESS
        } else {
            BackfillTransactionsResult.FAILURE
        }
    }

    /**
     * For the given [accountId] we fetch any transactions that may be available, going backwards from the date of its
     * oldest transaction. Fetching stops once [DAYS_WITHOUT_TRANSACTIONS_THRESHOLD] days have been covered without
     * finding any transactions, or when a fetch fails.
     */
    private suspend fun syncAccountTransactionsForDateRange(
        userId: String,
        accountId: AccountId,
    ): Deferred<BackfillTransactionsResult> {
        // The job ends with the result left by the last window it processed, so a failure recorded
        // in one pass stops the loop on the next pass.
        return scope.async(start = CoroutineStart.LAZY) {
            var backfillResult: BackfillTransactionsResult = BackfillTransactionsResult.SUCCESS
            val oldestAccountTransaction = transactionDao.readOldestTransactionForAccount(accountId)

            // Use a 7-day rolling window from the oldest transaction date counting backwards
            val oldestTransactionDate =
                when (oldestAccountTransaction) {
                    // With no stored transaction, the backfill starts from today's date, taken
                    // from the injected clock.
                    None -> {
                        Instant.ofEpochMilli(currentTimeProvider.currentTime()).toLocalDate()
                    }
                    is Some -> {
                        Instant.ofEpochMilli(oldestAccountTransaction.value.date).toLocalDate()
                    }
                }
            var startDate = oldestTransactionDate
            var endDate = oldestTransactionDate
            // The loop runs while startDate is later than 180 days before oldestFetchedDate, so
            // each window that yields settled transactions pushes the cut-off further back.
            // Example: if nothing is found, oldestFetchedDate stays at the start date D, the start
            // dates run D-7, D-15, and so on to D-183, and the loop stops after 23 requests.
            var oldestFetchedDate = oldestTransactionDate

            /*
             * This loop iterates backwards, in 7-day increments (i.e. rolling 7 day window count, based on the oldest
             * transaction stored), until [DAYS_WITHOUT_TRANSACTIONS_THRESHOLD] days pass without transactions.
             */
            loop@ do {
                // Cancellation, or a failure in the previous window, breaks out of the loop before
                // any further request is made and returns the result held at that moment.
                if (isActive && backfillResult == BackfillTransactionsResult.SUCCESS) {
                    startDate = endDate.minusDays(7)
                    // Example: with endDate D, startDate is D-7, and the bounds sent are midnight
                    // UTC of D and one millisecond before midnight UTC of D-7, both formatted as
                    // ISO-8601 instants.
                    val networkResponse: WelnemexResponse =
                        transactionApi.getTransactionsByDateRange(
                            userId,
                            accountId.id,
                            endDate
                                .atStartOfDay()
                                .toInstant(ZoneOffset.UTC)
                                .toString(),
                            startDate
                                .atStartOfDay()
                                .minus(1, ChronoUnit.MILLIS)
                                .toInstant(ZoneOffset.UTC)
                                .toString(),
                        ).await()
                    when {
                        networkResponse.code == 200 -> {
                            // endDate moves before the body is parsed, so it shifts to the day
                            // before startDate: with startDate D-7, the next window ends at D-8
                            // and starts at D-15.
                            endDate = startDate.minusDays(1)
                            // A body that cannot be parsed as NetworkTransactionResults sets
                            // FAILURE, which ends the loop at its next check.
                            Either.catch {
                                networkResponse.body(NetworkTransactionResults::class.java)
                            }
                                .fold(
                                    ifLeft = { backfillResult = BackfillTransactionsResult.FAILURE },
                                    ifRight = {
                                        var backfillTransactions = it.transactions.map(NetworkTransaction::toDomain)
                                        backfillTransactions =
                                            backfillTransactions.filterNot { transaction ->
                                                transaction.pendingStatus == TransactionPendingStatus.INSTITUTION_PENDING ||
                                                    transaction.pendingStatus == TransactionPendingStatus.WELNEMEX_PENDING
                                            }
                                        if (backfillTransactions.isNotEmpty()) {
                                            // Only transactions that are neither
                                            // institution-pending nor Welnemex-pending reach the
                                            // DAO, and an empty batch skips the write.
                                            transactionDao.updateTransactionsWhereNoSyncNeeded(backfillTransactions, emptyList())
                                        }
                                        // Remember the oldest window that still returned transactions
                                        oldestFetchedDate = if (backfillTransactions.isEmpty()) oldestFetchedDate else startDate
                                        backfillResult = BackfillTransactionsResult.SUCCESS
                                    },
                                )
                        }

                        else -> {
                            // Any non-200 code is passed to the shared error handler and marks
                            // this account as failed, with endDate unchanged.
                            defaultApiErrorHandler.handleResponse(networkResponse)
                            backfillResult = BackfillTransactionsResult.FAILURE
                        }
                    }
                } else {
                    break@loop
                }
            } while (startDate > oldestFetchedDate.minusDays(DAYS_WITHOUT_TRANSACTIONS_THRESHOLD))
            backfillResult
        }
    }

    companion object {
        /**
         * The length in days of the stretch without settled transactions after which an account's
         * backfill stops.
         */
        private const val DAYS_WITHOUT_TRANSACTIONS_THRESHOLD: Long = 180
    }
}
