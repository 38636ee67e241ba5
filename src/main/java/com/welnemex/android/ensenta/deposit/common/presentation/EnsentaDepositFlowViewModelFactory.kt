/*
 * Wraps the delete-batch-item use case in a ViewModelProvider.Factory, so every flow view model
 * built from it receives that same use case.
 */
package com.welnemex.android.ensenta.deposit.common.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase

class EnsentaDepositFlowViewModelFactory(
    private val deleteBatchItemUseCase: DeleteBatchItemUseCase,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        EnsentaDepositFlowViewModel(deleteBatchItemUseCase = deleteBatchItemUseCase)
    }
}
