/*
 * Loads more transactions for one account when the paged list reaches its last item or loads
 * nothing at all. It publishes the loading, error and end-of-data state as a flow. A Factory holds
 * the shared use case and dispatchers, and create supplies the account and the coroutine scope
 * that runs each sync. The sync itself runs on the io dispatcher. A single state value keeps a new
 * sync from starting while one is already running or once the end has been reached.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PagedList
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The constructor is private, so instances come only from Factory.create.
 */
class AccountTransactionBoundaryCallback private constructor(
    internal val syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    internal val accountId: AccountId,
    private val dispatchers: DispatcherProvider,
    private val scope: CoroutineScope
) : PagedList.BoundaryCallback<GroupedTransaction>() {
    class Factory(
        private val syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(
            accountId: AccountId,
            viewModelScope: CoroutineScope
        ): AccountTransactionBoundaryCallback {
            return AccountTransactionBoundaryCallback(
                syncMoreTransactionsUseCase,
                accountId,
                dispatchers,
                viewModelScope
            )
        }
    }

    /**
     * It starts as not loading and not at the end, so the first boundary event does start a sync.
     */
    private val networkState = MutableStateFlow(
        NetworkState(
            state = NetworkState.LoadState.NOT_LOADING,
            hasReachedEnd = false
        )
    )

    /**
     * The state is exposed as a read-only Flow, so only this class can change it.
     */
    fun observeNetworkState(): Flow<NetworkState> = networkState

    /**
     * Nothing is loaded before the first item, so paging only ever extends the list at its end.
     */
    override fun onItemAtFrontLoaded(itemAtFront: GroupedTransaction) {
    }

    override fun onItemAtEndLoaded(itemAtEnd: GroupedTransaction) {
        syncMoreTransactions()
    }

    override fun onZeroItemsLoaded() {
        syncMoreTransactions()
    }

    /**
     * Retry passes through the same guard. After an ERROR it goes ahead, because ERROR is neither
     * LOADING nor at the end.
     */
    fun retry() {
        syncMoreTransactions()
    }

    private fun syncMoreTransactions() = scope.launch {
        // This check makes repeated end-loaded callbacks a no-op while a request is running or
        // after the server has reported the end.
        if (networkState.value.state == NetworkState.LoadState.LOADING ||
            networkState.value.hasReachedEnd
        ) {
            return@launch
        }
        // LOADING is set before switching dispatcher, so triggers that arrive during the request
        // see it and return early.
        networkState.value = networkState.value.copy(
            state = NetworkState.LoadState.LOADING
        )
        networkState.value = withContext(dispatchers.io) {
            // run takes a list of accounts and returns results keyed by account. A missing entry
            // for this account gives null, which is handled below the same way as a failure.
            when (val result = syncMoreTransactionsUseCase.run(listOf(accountId))[accountId]) {
                is SyncMoreTransactionsUseCase.AccountResult.Success -> {
                    NetworkState(
                        state = NetworkState.LoadState.NOT_LOADING,
                        hasReachedEnd = result.hasReachedEnd
                    )
                }
                is SyncMoreTransactionsUseCase.AccountResult.Failure,
                null -> {
                    // hasReachedEnd is reset to false here so that a later retry is not blocked by
                    // the guard.
                    NetworkState(
                        state = NetworkState.LoadState.ERROR,
                        hasReachedEnd = false
                    )
                }
            }
        }
    }
}
