package com.welnemex.android.transaction.usecase.list

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.withContext

/**
 * Appends pages of remote transactions for one account to the local store. Refresh and prepend
 * never reach the network, so the list only grows at its end.
 */
class AccountTransactionRemoteMediator(
    private val accountId: AccountId,
    private val userDao: UserDao,
    private val transactionDao: TransactionDao,
    private val transactionNetworkService: TransactionNetworkService,
    private val dispatcherProvider: DispatcherProvider
) : RemoteMediator<Int, GroupedTransaction>() {

    // Data is only fetched from the network when appending, never on the initial load
    override suspend fun initialize(): InitializeAction =
        InitializeAction.SKIP_INITIAL_REFRESH

    /**
     * Fetches the next page of transactions for the account, using the number of transactions
     * already stored as the offset. Refresh and prepend end immediately.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, GroupedTransaction>
    ): MediatorResult {
        // The requested page size is also the threshold for detecting the last page.
        val pageSize = state.config.pageSize
        val offset = when (loadType) {
            // Reporting end of pagination here stops Paging from asking again for this direction.
            LoadType.REFRESH -> return MediatorResult.Success(true)
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                // The offset is the number of transactions already stored for the account
                withContext(dispatcherProvider.io) { transactionDao.readTotalTransactionCountByAccount(accountId) }
            }
        }

        // A page shorter than pageSize ends pagination. For example, with pageSize 100 and offset
        // 250, a reply of 37 items means no further appends. Stored rows change only on success.
        // Any failure surfaces as FailedToGetTransactionsException.
        return withContext(dispatcherProvider.io) {
            transactionNetworkService.getPagedTransactionsForAccount(
                userDao.readCurrentUserId(),
                accountId,
                pageSize,
                offset
            )
        }.fold(
            ifLeft = {
                MediatorResult.Error(FailedToGetTransactionsException)
            },
            ifRight = {
                transactionDao.updateTransactionsWhereNoSyncNeeded(
                    transactions = it,
                    inactivatedTransactionIds = emptyList()
                )
                MediatorResult.Success(it.size < pageSize)
            }
        )
    }
}
