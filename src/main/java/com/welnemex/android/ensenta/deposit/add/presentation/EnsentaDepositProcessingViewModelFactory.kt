/*
 * Holds the two use cases and wraps construction of EnsentaDepositProcessingViewModel in a
 * ViewModelProvider.Factory. This way the view model, which needs constructor arguments, can be
 * obtained through the lifecycle ViewModel machinery.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.CreateBatchResult
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams
import com.welnemex.android.utils.SingleUseCase

class EnsentaDepositProcessingViewModelFactory(
    private val createBatchUseCase: SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>,
    private val addBatchItemUseCase: SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>,
) {
    fun create(): ViewModelProvider.Factory {
        return viewModelFactory {
            // Each time the lambda runs it builds a new view model, and every one gets the same
            // use case instances held by this factory.
            EnsentaDepositProcessingViewModel(
                createBatchUseCase,
                addBatchItemUseCase
            )
        }
    }
}
