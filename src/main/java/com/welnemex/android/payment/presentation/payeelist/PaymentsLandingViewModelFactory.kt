/*
 * Wraps view model construction in a ViewModelProvider.Factory so every PaymentsLandingViewModel
 * it builds gets the use case passed to this class.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase

class PaymentsLandingViewModelFactory(
  private val observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase
) {
  fun create(): ViewModelProvider.Factory = viewModelFactory {
    PaymentsLandingViewModel(observePaymentLandingListsUseCase)
  }
}
