/*
 * Produces a ViewModelProvider.Factory for TransactionListViewModelV2. It passes the V2 header and
 * content use cases, plus a boundary-callback factory, where the first factory passes a backfill
 * use case.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.usecase.list.AccountTransactionBoundaryCallback
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCaseV2
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCaseV2
import com.welnemex.android.utils.DispatcherProvider

class TransactionListViewModelFactoryV2(
    private val accountTransactionBoundaryCallbackFactory: AccountTransactionBoundaryCallback.Factory,
    private val observeTransactionListHeaderViewStateUseCaseV2: ObserveTransactionListHeaderViewStateUseCaseV2,
    private val observeTransactionListContentViewStateUseCaseV2: ObserveTransactionListContentViewStateUseCaseV2,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Returns a new factory bound to accountId. The arguments go positionally to
     * TransactionListViewModelV2 as account id, header use case, content use case,
     * boundary-callback factory and dispatchers, so reordering the constructor requires the same
     * change here.
     */
    fun create(accountId: AccountId): ViewModelProvider.Factory {
        return viewModelFactory {
            TransactionListViewModelV2(
                accountId,
                observeTransactionListHeaderViewStateUseCaseV2,
                observeTransactionListContentViewStateUseCaseV2,
                accountTransactionBoundaryCallbackFactory,
                dispatchers
            )
        }
    }
}
