/*
 * Fetches the next page of transactions for each given account and stores it locally. run reads
 * the user once and starts one concurrent sync per account. Each sync uses the account's stored
 * transaction count as the network offset, so paging resumes where local data ends. A network Left
 * becomes Failure rather than an exception.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.TransactionSyncModel
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserLocalDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SyncMoreTransactionsUseCase(
    private val transactionDao: TransactionDao,
    private val userLocalDataSource: UserLocalDataSource,
    private val transactionNetworkService: TransactionNetworkService,
    private val transactionSyncModel: TransactionSyncModel
) {
    /**
     * Failure carries no error detail; Success.hasReachedEnd tells callers whether more paging is
     * useful.
     */
    sealed class AccountResult() {
        object Failure: AccountResult()
        data class Success(val hasReachedEnd: Boolean): AccountResult()
    }

    suspend fun run(accounts: List<AccountId>): Map<AccountId, AccountResult> = coroutineScope {
        val userId = userLocalDataSource.requireCurrentUserId()
        // An exception in one async cancels the others within coroutineScope. An empty list yields
        // an empty map, and a repeated account keeps its last result.
        accounts.map { accountId -> async { accountId to syncTransactionsForAccount(accountId, userId) } }
            .awaitAll()
            .associate { it }
    }

    private suspend fun syncTransactionsForAccount(accountId: AccountId, userId: UserId) =
        transactionSyncModel.runLockedOperation(accountId) {
            // With 2500 stored, the request starts at offset 2500.
            val firstOffset = transactionDao.readTotalTransactionCountByAccount(accountId)
            val result =
                transactionNetworkService.getPagedTransactionsForAccount(userId, accountId, PAGE_SIZE, firstOffset)
            when (result) {
                is Either.Left -> AccountResult.Failure
                is Either.Right -> {
                    val transactionsFromNetwork = result.value
                    transactionDao.updateTransactionsWhereNoSyncNeeded(transactionsFromNetwork, emptyList())
                    // A short page marks the end: 400 of 1000 gives true, while a full 1000 gives
                    // false even if nothing remains.
                    AccountResult.Success(transactionsFromNetwork.size < PAGE_SIZE)
                }
            }
        }

    companion object {
        private const val PAGE_SIZE = 1000
    }
}
