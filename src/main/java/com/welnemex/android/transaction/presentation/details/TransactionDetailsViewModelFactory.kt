/*
 * Builds a ViewModelProvider.Factory for the details ViewModel of one transaction. The three use
 * cases are given to this class once and passed to every ViewModel it creates, while the
 * transaction id comes from each create call.
 */
package com.welnemex.android.transaction.presentation.details

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase

class TransactionDetailsViewModelFactory(
    private val observeTransactionDetailsStateUseCase: ObserveTransactionDetailsStateUseCase,
    private val getProviderCheckImagesUseCase: GetProviderCheckImagesUseCase,
    private val editTransactionUseCase: EditTransactionUseCase
) {
    /**
     * Returns a new factory on each call; the lambda given to viewModelFactory constructs the
     * ViewModel with this transactionId.
     */
    fun create(transactionId: TransactionId): ViewModelProvider.Factory =
        viewModelFactory {
            TransactionDetailsViewModel(
                observeTransactionDetailsStateUseCase = observeTransactionDetailsStateUseCase,
                getProviderCheckImagesUseCase = getProviderCheckImagesUseCase,
                editTransactionUseCase = editTransactionUseCase,
                transactionId = transactionId
            )
        }
}
