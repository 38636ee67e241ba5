/*
 * Builds a Kodein module that binds a ViewModel factory for the detail screen of one payment or
 * request. The factory creates an ActivityDetailViewModel and wires its use cases from
 * dependencies already bound in the container.
 */
package com.welnemex.zelle.ui.activity.detail

import androidx.lifecycle.ViewModelProvider

import arrow.generic.coproduct2.Coproduct2

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.activity.domain.CancelPaymentUseCase
import com.welnemex.zelle.core.activity.domain.CancelRequestUseCase
import com.welnemex.zelle.core.activity.domain.GetActivityDetailUseCase
import com.welnemex.zelle.core.activity.domain.RejectRequestUseCase
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.RequestId

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The id is a Coproduct2, so it holds either a PaymentId or a RequestId, and the lambdas below
 * capture it. With allowSilentOverride set to false, binding this type and tag again without an
 * explicit override is rejected.
 */
fun activityDetailModule(activityId: Coproduct2<PaymentId, RequestId>): Kodein.Module = Kodein.Module(allowSilentOverride = false) {
    // With provider, each retrieval produces a new factory, and callers must ask for it with the
    // same "FlowQualifier" tag.
    bind<ViewModelProvider.Factory>("FlowQualifier") with provider {
        viewModelFactory {
            // The use cases are built here rather than bound, so they exist only inside this view
            // model, and each instance() call resolves a dependency by its parameter's type.
            ActivityDetailViewModel(
                activityId = activityId,
                dispatchers = instance(),
                getActivityDetailUseCase = GetActivityDetailUseCase(
                    userIdStorage = instance(),
                    paymentService = instance(),
                    requestService = instance(),
                ),
                getAvailableAccountsUseCase = GetAvailableAccountsUseCase(
                    userIdStorage = instance(),
                    accountDataSource = instance(),
                ),
                getContactUseCase = GetContactUseCase(
                    userIdStorage = instance(),
                    service = instance(),
                ),
                cancelPaymentUseCase = CancelPaymentUseCase(
                    service = instance(),
                    userIdStorage = instance(),
                ),
                cancelRequestUseCase = CancelRequestUseCase(
                    service = instance(),
                    userIdStorage = instance(),
                ),
                rejectRequestUseCase = RejectRequestUseCase(
                    service = instance(),
                    userIdStorage = instance(),
                ),
                navigation = instance(),
            )
        }

    }
}
