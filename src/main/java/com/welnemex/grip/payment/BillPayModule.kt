/*
 * Supplies Dagger with the view-model factories for the payment process and payee editing screens.
 * Each provider receives its use cases and services from the dependency graph and passes them
 * straight to a Factory constructor.
 */
package com.welnemex.grip.payment

import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.EditPayeeUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.PaymentService
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.payment.process.PaymentProcessViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger matches provider parameters by type, so the parameter order in each method is free. The
 * argument order in each Factory constructor call is what has to match.
 */
@Module
class BillPayModule {

    @Provides
    @Singleton
    fun providePaymentProcessViewModelFactory(
        getAddRecurringPaymentsConfigurationUseCase: GetAddRecurringPaymentsConfigurationUseCase,
        getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
        schedulerProvider: SchedulerProvider,
        observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
        observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        paymentService: PaymentService,
        appEventManager: AppEventManager
    ): PaymentProcessViewModel.Factory {
        // The arguments follow the Factory constructor, not the parameter list above.
        // paymentService moves ahead of the observe use cases, so a swap between two parameters of
        // the same type would still compile.
        return PaymentProcessViewModel.Factory(
            getAddRecurringPaymentsConfigurationUseCase,
            getManageRecurringPaymentsConfigurationUseCase,
            schedulerProvider,
            paymentService,
            observePrimaryInstitutionUseCase,
            observePaymentFromAccountsUseCase,
            observePaymentLandingListsUseCase,
            appEventManager
        )
    }

    /**
     * This provider has no scope, so Dagger creates a new EditPayeeViewModel.Factory at each
     * injection point.
     */
    @Provides
    fun provideEditPayeeViewModelFactory(
        getPayeeUseCase: GetPayeeUseCase,
        editPayeeUseCase: EditPayeeUseCase,
        deletePayeeUseCase: DeletePayeeUseCase,
        highRiskAuthorizationService: HighRiskAuthorizationService,
        userManager: UserManager,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
        routingNumberLookupUseCase: RoutingNumberValidationUseCase,
        dispatcherProvider: DispatcherProvider
    ): EditPayeeViewModel.Factory {
        // The arguments are passed in the same order as the parameters. The routing-number
        // validation use case goes in under the name routingNumberLookupUseCase.
        return EditPayeeViewModel.Factory(
            getPayeeUseCase,
            editPayeeUseCase,
            deletePayeeUseCase,
            highRiskAuthorizationService,
            userManager,
            observePrimaryInstitutionUseCase,
            observePaymentFromAccountsUseCase,
            routingNumberLookupUseCase,
            dispatcherProvider
        )
    }
}
