/*
 * Bundles the transaction-search use cases and a DispatcherProvider so that search view models can
 * be built from starting values known only when a screen opens. Each call to create returns a
 * ViewModelProvider.Factory from viewModelFactory. The lambda it passes builds a
 * TransactionSearchViewModelV2 from the given starting query, merchant id and account id plus the
 * dependencies held here.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider

class TransactionSearchViewModelFactoryV2(
    private val observeTransactionQueryUseCase: ObserveTransactionQueryUseCase,
    private val observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
    private val syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    private val getNoSearchResultsInfoUseCase: GetNoSearchResultsInfoUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Any of the three starting values may be null and is forwarded unchanged; the arguments are
     * positional, so their order must match the view model's constructor.
     */
    fun create(
        startingQuery: String?,
        startingMerchantId: String?,
        startingAccountId: AccountId?,
    ): ViewModelProvider.Factory = viewModelFactory {
        TransactionSearchViewModelV2(
            startingQuery,
            startingMerchantId,
            startingAccountId,
            observeTransactionQueryUseCase,
            observeAccountsAndTagsUseCase,
            syncMoreTransactionsUseCase,
            getNoSearchResultsInfoUseCase,
            dispatchers,
        )
    }
}
