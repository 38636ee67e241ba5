/*
 * Combines three streams for one account into one screen state: the header, the paged content, and
 * the network state reported by a boundary callback. The view also pushes paging load states into
 * it. Each source changes only its own field by copying the current state, so updates do not
 * overwrite one another. Retry requests go to the same boundary callback.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadType
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.transaction.usecase.list.AccountTransactionBoundaryCallback
import com.welnemex.android.transaction.usecase.list.NetworkState
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCaseV2
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCaseV2
import com.welnemex.android.utils.DispatcherProvider

/**
 * View model for the transaction list of a single account.
 */
class TransactionListViewModelV2(
    private val accountId: AccountId,
    private val observeTransactionListHeaderViewStateUseCase: ObserveTransactionListHeaderViewStateUseCaseV2,
    private val observeTransactionListContentViewStateUseCase: ObserveTransactionListContentViewStateUseCaseV2,
    private val boundaryCallbackFactory: AccountTransactionBoundaryCallback.Factory,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * The screen starts with no header, content or load state, and a network state of NOT_LOADING
     * with false, so observers have a value before any stream emits.
     */
    val viewState = NonNullMutableLiveData(
        TransactionListViewStateV2(
            header = null,
            content = null,
            dataLoadState = null,
            networkState = NetworkState(NetworkState.LoadState.NOT_LOADING, false)
        )
    )

    val accountNotFound = SingleLiveEvent<Unit>()

    private val boundaryCallback: AccountTransactionBoundaryCallback

    init {
        // This has to run before the observations below, because the content stream takes this
        // callback and the last observation reads its network state.
        boundaryCallback = boundaryCallbackFactory.create(accountId, viewModelScope)
        observeTransactionListHeaderViewStateUseCase.observe(accountId)
            .observeWithViewModel(this, dispatchers) { header ->
                if (header != null) {
                    viewState.update { it.copy(header = header) }
                } else {
                    // A null header counts as a missing account: the state is left unchanged and a
                    // one-shot event is sent instead.
                    accountNotFound.call()
                }
            }
        observeTransactionListContentViewStateUseCase.observe(accountId, boundaryCallback)
            .observeWithViewModel(this, dispatchers) { content ->
                viewState.update { it.copy(content = content) }
            }
        boundaryCallback.observeNetworkState().observeWithViewModel(this, dispatchers) {
            viewState.update { vs -> vs.copy(networkState = it) }
        }
    }

    fun onLoadStateChanged(loadType: LoadType, loadState: LoadState) {
        viewState.update { it.copy(dataLoadState = loadType to loadState) }
    }

    fun retryLoad() {
        boundaryCallback.retry()
    }
}
