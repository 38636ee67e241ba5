/*
 * Builds a ViewModelProvider.Factory through viewModelFactory, so the provider can create the
 * check-edit view model with the starting amount and images the caller supplies.
 */
package com.welnemex.android.ensenta.deposit.edit.presentation

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.model.DepositItemImages

class EnsentaDepositEditCheckFlowViewModelFactory {
    fun create(
        initialCheckAmount: String,
        checkImages: DepositItemImages,
    ): ViewModelProvider.Factory = viewModelFactory {
        EnsentaDepositEditCheckFlowViewModel(initialCheckAmount, checkImages)
    }
}
