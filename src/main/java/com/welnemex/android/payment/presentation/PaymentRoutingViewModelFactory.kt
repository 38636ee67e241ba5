/*
 * Takes the view model's long-lived dependencies up front. Each call to create returns a
 * ViewModelProvider.Factory whose builder lambda constructs a PaymentRoutingViewModel for the
 * given start destination.
 */
package com.welnemex.android.payment.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase
import com.welnemex.android.utils.DispatcherProvider

class PaymentRoutingViewModelFactory(
    private val routingUseCase: PaymentRoutingUseCase,
    private val dispatchers: DispatcherProvider
) {
    fun create(paymentsStartDestination: PaymentsStartDestination): ViewModelProvider.Factory =
        viewModelFactory {
            PaymentRoutingViewModel(routingUseCase, paymentsStartDestination, dispatchers)
        }
}
