/*
 * Builds an androidx Paging Pager of GroupedTransaction items for one account, keyed by Int. A
 * remote mediator fills the local store from the network service using the user and transaction
 * DAOs. A paging source reads pages back from the transaction DAO.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.usecase.list.AccountTransactionRemoteMediator
import com.welnemex.android.transaction.usecase.list.TransactionListPagingSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.CoroutineScope

class TransactionListPagerFactory(
    internal val transactionDao: TransactionDao,
    private val userDao: UserDao,
    private val transactionNetworkService: TransactionNetworkService,
    internal val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Each call returns a new Pager with one mediator. Paging runs the factory lambda again for
     * each new paging source, and every source shares the given scope. Pages hold 30 items and
     * placeholders are off, so only loaded rows are shown.
     */
    fun create(accountId: AccountId, viewModelScope: CoroutineScope): Pager<Int, GroupedTransaction> {
        return Pager(
            config = PagingConfig(pageSize = 30, enablePlaceholders = false),
            remoteMediator = AccountTransactionRemoteMediator(accountId, userDao, transactionDao, transactionNetworkService, dispatcherProvider),
            pagingSourceFactory = {
                TransactionListPagingSource(accountId, transactionDao, viewModelScope, dispatcherProvider)
            }
        )
    }
}
