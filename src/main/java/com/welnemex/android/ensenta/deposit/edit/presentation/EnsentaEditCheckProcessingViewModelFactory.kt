/*
 * Keeps one batch-update use case and hands that same instance to every processing view model
 * built by the ViewModelProvider.Factory that create returns. Because create takes no arguments,
 * all such view models share that use case.
 */
package com.welnemex.android.ensenta.deposit.edit.presentation

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams
import com.welnemex.android.utils.SingleUseCase

class EnsentaEditCheckProcessingViewModelFactory(
    private val updateBatchItemUseCase: SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        EnsentaEditCheckProcessingViewModel(updateBatchItemUseCase)
    }
}
