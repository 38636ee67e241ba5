/*
 * Declares what a payment detail screen observes and calls, plus a factory that wires use cases
 * into a BasePaymentDetailViewModel for one payment. The screen renders viewState and listens to
 * three SingleLiveEvent fields: two carry a PaymentId and exitProcess carries nothing. User
 * actions arrive through the inherited PaymentDetailCallbacks. A Factory is built once with the
 * shared dependencies, and create is then called for each payment to get a
 * ViewModelProvider.Factory bound to that id.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.PaymentService
import com.welnemex.android.payment.view.PaymentDetailCallbacks
import com.welnemex.android.payment.view.PaymentDetailViewState
import com.welnemex.android.utils.SchedulerProvider

interface PaymentDetailViewModel : PaymentDetailCallbacks {

    /**
     * The out projection lets callers read the state but not set a value through this interface's
     * type.
     */
    val viewState: NonNullMutableLiveData<out PaymentDetailViewState>
    val showEditPayment: SingleLiveEvent<PaymentId>
    val askUsAboutThisPayment: SingleLiveEvent<PaymentId>
    val exitProcess: SingleLiveEvent<Unit>

    class Factory(
        private val schedulers: SchedulerProvider,
        private val paymentService: PaymentService,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val observePayeeUseCase: ObservePayeeUseCase,
        private val observeAccountUseCase: ObserveAccountUseCase,
        private val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
        private val getFundModelPaymentsConfigurationUseCase: GetFundModelPaymentsConfigurationUseCase,
        private val getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase
    ) {

        // Each call builds a new lambda, so the returned factory captures this paymentId together
        // with the dependencies held by this Factory.
        fun create(paymentId: PaymentId): ViewModelProvider.Factory = viewModelFactory {
            // Arguments are positional and follow BasePaymentDetailViewModel's own parameter
            // order, not this Factory's constructor order.
            BasePaymentDetailViewModel(
                getDateModelPaymentsConfigurationUseCase,
                getFundModelPaymentsConfigurationUseCase,
                getManageRecurringPaymentsConfigurationUseCase,
                observePrimaryInstitutionUseCase,
                observePayeeUseCase,
                observeAccountUseCase,
                schedulers,
                paymentService,
                paymentId
            )
        }
    }
}
