/*
 * Builds a ViewModelProvider.Factory for one transaction, passing its id with the held use cases
 * and dispatchers into the EditTagsViewModel the factory creates.
 */
package com.welnemex.android.transaction.presentation.tags

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase
import com.welnemex.android.utils.DispatcherProvider

class EditTagsViewModelFactory(
    private val getTransactionTagsDataUseCase: GetTransactionTagsDataUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * The transaction id is given on each call, so one instance can serve any transaction.
     */
    fun create(transactionId: TransactionId): ViewModelProvider.Factory = viewModelFactory {
        EditTagsViewModel(transactionId, getTransactionTagsDataUseCase, editTransactionUseCase, dispatchers)
    }
}
