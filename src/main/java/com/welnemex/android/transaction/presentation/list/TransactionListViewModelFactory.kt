/*
 * Produces a ViewModelProvider.Factory that builds a TransactionListViewModel for a given account.
 * The shared use cases and dispatchers are injected once into this class, while the account id is
 * supplied on each create call.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

class TransactionListViewModelFactory(
    internal val observeTransactionListHeaderViewStateUseCase: ObserveTransactionListHeaderViewStateUseCase,
    internal val observeTransactionListContentViewStateUseCase: ObserveTransactionListContentViewStateUseCase,
    internal val backfillTransactionsUseCase: BackfillTransactionsUseCase,
    internal val dispatchers: DispatcherProvider,
) {

    /**
     * Each call returns a new factory bound to accountId. The lambda passed to viewModelFactory
     * builds the view model and passes its five arguments positionally, so their order must match
     * the constructor.
     */
    fun create(accountId: AccountId): ViewModelProvider.Factory {
        return viewModelFactory {
            TransactionListViewModel(
                accountId,
                observeTransactionListHeaderViewStateUseCase,
                observeTransactionListContentViewStateUseCase,
                backfillTransactionsUseCase,
                dispatchers
            )
        }
    }
}
