/*
 * Replaces the stored transactions of one account with a list fetched from the network. Both entry
 * points run inside the sync model's locked operation, keyed by account id; the shorter one first
 * resolves the current user id. A failed fetch yields FAILURE without writing to the dao, while a
 * successful one saves the list and yields SUCCESS.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.TransactionSyncModel
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserLocalDataSource

/**
 * Updates transactions for a particular account. This does not get transaction for all accounts
 */
class SyncAccountsTransactionsUseCase(
    private val userLocalDataSource: UserLocalDataSource,
    private val transactionDao: TransactionDao,
    private val transactionNetworkService: TransactionNetworkService,
    private val transactionSyncModel: TransactionSyncModel
) {
    /**
     * The user id is resolved before entering the lock.
     */
    suspend fun run(accountId: AccountId): Result =
        run(accountId, userId = userLocalDataSource.requireCurrentUserId())

    suspend fun run(accountId: AccountId, userId: UserId): Result =
        transactionSyncModel.runLockedOperation(accountId = accountId) {
            // Makes one call with the fixed arguments 1000 and 0 and requests no further pages.
            // The fold turns the left side into FAILURE and the right side into a write followed
            // by SUCCESS.
            transactionNetworkService.getPagedTransactionsForAccount(
                userId,
                accountId,
                1000,
                0
            ).fold(
                ifLeft = { Result.FAILURE },
                ifRight = { list ->
                    transactionDao.setTransactionsForAccount(accountId, list)
                    Result.SUCCESS
                }
            )
        }

    /**
     * Failures are returned as a value rather than thrown, so callers branch on these two
     * outcomes.
     */
    enum class Result {
        SUCCESS, FAILURE
    }
}
