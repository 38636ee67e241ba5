/*
 * Decides where the payments feature should open and emits that choice as a navigation event.
 * Routing runs once on construction with enrollment checking turned on, and initiateRouting can be
 * called again with either flag. The use case runs on the IO dispatcher. A Left result carries a
 * start destination that maps one-to-one onto a routing action and its arguments, while a Right
 * result always leads to the bill pay process container.
 */
package com.welnemex.android.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentRoutingViewModel(
    private val routingUseCase: PaymentRoutingUseCase,
    private val paymentsStartDestination: PaymentsStartDestination,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * One-shot navigation events observed by the hosting screen; each routing run that completes
     * emits one direction.
     */
    val navigation = NavigationLiveEvent()

    init {
        initiateRouting(checkForEnrollment = true)
    }

    /**
     * Returns the launched Job so a caller can cancel or await a rerun; the job is also cancelled
     * along with viewModelScope.
     */
    fun initiateRouting(checkForEnrollment: Boolean): Job = viewModelScope.launch {
        // The use case runs off the main thread here. The code after withContext resumes on
        // viewModelScope's dispatcher, which is main by default, so navigate is called from there.
        val result = withContext(dispatchers.io) {
            routingUseCase.run(
                PaymentRoutingUseCase.Params(
                    paymentsStartDestination,
                    checkForEnrollment
                )
            )
        }
        // The inner when is used as an expression over the start destination, so it must cover
        // every case, and a new destination needs a new branch. For example, a Left holding
        // PayeeDetails with payee id P becomes toPayeeDetails with PayeeDetails.Args(P).
        val direction = when (result) {
            is Either.Left -> when (val destination = result.value) {
                PaymentsStartDestination.PaymentsLanding -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toPaymentsLanding,
                    args = PaymentDestinations.Payments.PaymentsLanding.Args
                )
                is PaymentsStartDestination.PayeeDetails -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toPayeeDetails,
                    args = PaymentDestinations.Payments.PayeeDetails.Args(destination.payeeId)
                )
                is PaymentsStartDestination.PaymentDetails -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toPaymentDetails,
                    args = PaymentDestinations.Payments.PaymentDetails.Args(destination.paymentId)
                )
                is PaymentsStartDestination.PaymentProcess -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toPaymentProcess,
                    args = PaymentDestinations.Payments.PaymentProcess.Args(
                        destination.payeeId,
                        destination.paymentId
                    )
                )
                PaymentsStartDestination.AddPayeeProcess -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toPayeeCreation,
                    args = PayeeDestinations.CreatePayeeProcess.Args
                )
                is PaymentsStartDestination.EnrollConfigurationFailure -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toConfigurationError,
                    args = PaymentDestinations.Payments.ConfigurationError.Args(
                        canRetry = destination.canRetry,
                        request = CONFIGURATION_ERROR_REQUEST
                    )
                )
                PaymentsStartDestination.EnrollInPayments -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toEnrollment,
                    args = PaymentDestinations.Payments.EnrollmentProcess.Args
                )
                PaymentsStartDestination.EnrollInPaymentsOnline -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toEnrollOnline,
                    args = PaymentDestinations.Payments.EnrollOnline.Args
                )
                PaymentsStartDestination.PaymentsUnavailableError -> NavDslDirection(
                    PaymentDestinations.Payments.Routing.toUnavailableError,
                    args = PaymentDestinations.Payments.UnavailableError.Args
                )
            }
            is Either.Right -> NavDslDirection(
                PaymentDestinations.Payments.Routing.toProcessContainer,
                args = PaymentDestinations.Payments.BillPayProcessContainer.Args
            )
        }
        navigation.navigate(direction)
    }

    companion object {
        const val CONFIGURATION_ERROR_REQUEST = "PaymentRoutingFragment.Configuration.Error.Request"
    }
}
