/*
 * Holds the state of one account's transaction list screen as a single live-data value. It merges
 * a header stream and a content stream from two observe use cases, and drives the load-more button
 * through the backfill use case. Both streams are subscribed in init, and each update copies only
 * its own field, so neither emission overwrites the other. A null header fires a one-shot
 * accountNotFound event and leaves the state as it is. onCleared releases the backfill use case.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.lifecycle.ViewModel

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.transaction.presentation.TransactionListLoadMoreButtonState
import com.welnemex.android.transaction.usecase.BackFillTransactionsInput
import com.welnemex.android.transaction.usecase.BackfillTransactionsResult
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

class TransactionListViewModel(
    private val accountId: AccountId,
    private val observeTransactionListHeaderViewStateUseCase: ObserveTransactionListHeaderViewStateUseCase,
    private val observeTransactionListContentViewStateUseCase: ObserveTransactionListContentViewStateUseCase,
    private val backfillTransactionsUseCase: BackfillTransactionsUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Starts with no header or content and a visible load-more button, so the screen can render
     * before either stream emits.
     */
    val viewState: NonNullMutableLiveData<TransactionListViewState> = NonNullMutableLiveData(
        TransactionListViewState(
            header = null,
            content = null,
            loadMoreButtonState = TransactionListLoadMoreButtonState.SHOWING
        )
    )

    val accountNotFound = SingleLiveEvent<Unit>()

    init {
        observeTransactionListHeaderViewStateUseCase.observe(accountId).observeWithViewModel(this, dispatchers) { header ->
            // A missing header means the account no longer exists
            if (header != null) {
                viewState.update { it.copy(header = header) }
            } else {
                accountNotFound.call()
            }
        }
        observeTransactionListContentViewStateUseCase.observe(accountId).observeWithViewModel(this, dispatchers) { content ->
            viewState.update { it.copy(content = content) }
        }
    }

    fun backfillTransactions() {
        // The button enters PROGRESS before the request starts. The callback then replaces it:
        // HIDDEN on success, or SHOWING_WITH_ERROR on failure, which lets the user retry. The when
        // covers both results with no else branch.
        viewState.update { it.copy(loadMoreButtonState = TransactionListLoadMoreButtonState.PROGRESS) }
        backfillTransactionsUseCase.execute(BackFillTransactionsInput.SingleAccount(accountId)) { result ->
            viewState.update {
                it.copy(loadMoreButtonState = when (result) {
                    BackfillTransactionsResult.SUCCESS -> TransactionListLoadMoreButtonState.HIDDEN
                    BackfillTransactionsResult.FAILURE -> TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR
                })
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Called after super.onCleared(), so the use case's pending work is cleared once the view
        // model is gone.
        backfillTransactionsUseCase.clear()
    }
}
