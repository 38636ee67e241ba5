/*
 * Wraps the injected AddSubsequentCheckUseCase in a ViewModelProvider.Factory whose builder lambda
 * constructs a ProcessSubsequentCheckViewModel around it.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase

class ProcessSubsequentCheckViewModelFactory(
    private val addSubsequentCheckUseCase: AddSubsequentCheckUseCase
) {
    /**
     * Each call returns a new factory, but the lambda hands the same use case instance held by
     * this class to each view model it builds.
     */
    fun create(): ViewModelProvider.Factory =
        viewModelFactory {
            ProcessSubsequentCheckViewModel(
                addSubsequentCheckUseCase = addSubsequentCheckUseCase
            )
        }
}
