/*
 * Holds the use cases shared by every notes editor and hands out a ViewModelProvider.Factory per
 * transaction. Each EditNotesViewModel therefore receives its transaction id at construction.
 */
package com.welnemex.android.transaction.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase

class EditNotesViewModelFactory(
    private val getTransactionNotesUseCase: GetTransactionNotesUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
) {
    /**
     * The lambda given to viewModelFactory builds the view model with this id and the factory's
     * own use case instances.
     */
    fun create(transactionId: TransactionId) :ViewModelProvider.Factory = viewModelFactory {
        EditNotesViewModel(
            transactionId = transactionId,
            getTransactionNotesUseCase = getTransactionNotesUseCase,
            editTransactionUseCase = editTransactionUseCase,
        )
    }
}
