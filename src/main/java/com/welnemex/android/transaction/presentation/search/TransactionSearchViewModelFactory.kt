/*
 * Builds a ViewModelProvider.Factory for TransactionSearchViewModel. The factory holds the shared
 * use cases and dispatchers, and each create call supplies that screen's starting query, merchant
 * and account.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider

class TransactionSearchViewModelFactory(
    val observeTransactionQueryUseCase: ObserveTransactionQueryUseCase,
    val observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
    val backfillTransactionsUseCase: BackfillTransactionsUseCase,
    val dispatchers: DispatcherProvider
) {

    fun create(
        startingQuery: String?,
        startingMerchantId: String?,
        startingAccountId: AccountId?
    ): ViewModelProvider.Factory {
        // Each view model built by this factory receives the same use case instances, while the
        // starting values captured here set up only that view model's initial filter.
        return viewModelFactory {
            TransactionSearchViewModel(
                startingQuery,
                startingMerchantId,
                startingAccountId,
                observeTransactionQueryUseCase,
                observeAccountsAndTagsUseCase,
                backfillTransactionsUseCase,
                dispatchers
            )
        }
    }
}
