/*
 * Dagger module that assembles the payment feature from the data layer up. PaymentDao feeds the
 * SQLite-backed PaymentLocalDataSource. That source, together with the account, institution, payee
 * and configuration sources, feeds the use cases, and the use cases feed the view model factories.
 * Those factories are handed lazily to PaymentFragmentFactory. No provider here carries a scope
 * annotation, so Dagger calls the method again each time its type is injected. Dagger matches
 * bindings by return type, so a provider's function name has no effect on which binding it
 * supplies.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.database.payment.SqlitePaymentLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payment.PaymentFragmentFactory
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.RetrofitBillPayConfigurationNetworkService
import com.welnemex.android.payment.network.RetrofitBillPayEnrollmentNetworkService
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase
import com.welnemex.android.payment.usecase.PaymentService
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.grip.manager.HasSeparateBillPayManager
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class PaymentDi {

    /**
     * Builds the routing screen's factory from the use case made by paymentRoutingUseCase below
     * plus the dispatcher provider. Both are passed by name, so the order of arguments does not
     * matter.
     */
    @Provides
    fun paymentRoutingViewModelFactory(
        paymentRoutingUseCase: PaymentRoutingUseCase,
        dispatchers: DispatcherProvider
    ): PaymentRoutingViewModelFactory {
        return PaymentRoutingViewModelFactory(
            routingUseCase = paymentRoutingUseCase,
            dispatchers = dispatchers,
        )
    }

    /**
     * Routing draws on four inputs: the primary institution requirement, stored payees, the bill
     * pay login store and the bill pay configuration use case. The login store is bound to
     * HasSeparateBillPayManager at the end of this module, and the configuration use case is
     * passed under the name enrollmentConfigurationUseCase.
     */
    @Provides
    fun paymentRoutingUseCase(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        payeeLocalDataSource: PayeeLocalDataSource,
        billPayLoginLocalDataSource: BillPayLoginLocalDataSource,
        enrollmentConfigurationUseCase: GetBillPayConfigurationUseCase,
    ): PaymentRoutingUseCase {
        return PaymentRoutingUseCase(
            requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
            payeeLocalDataSource = payeeLocalDataSource,
            billPayLoginLocalDataSource = billPayLoginLocalDataSource,
            enrollmentConfigurationUseCase = enrollmentConfigurationUseCase,
        )
    }

    /**
     * Payment source accounts come from the account local data source alone; this use case gets no
     * payment data source.
     */
    @Provides
    fun observePaymentFromAccountsUseCase(
        accountLocalDataSource: AccountLocalDataSource
    ): ObservePaymentFromAccountsUseCase = ObservePaymentFromAccountsUseCase(
        accountLocalDataSource
    )

    /**
     * Reads go through the PaymentLocalDataSource interface, which paymentLocalDataSource below
     * binds to the SQLite implementation over PaymentDao.
     */
    @Provides
    fun getPartialPaymentUseCase(
        paymentLocalDataSource: PaymentLocalDataSource
    ): GetPartialPaymentUseCase = GetPartialPaymentUseCase(
        paymentLocalDataSource
    )

    /**
     * Combines four local sources (payees, payments, payments configuration and institution) into
     * the payee details state. The arguments are positional, so they must follow the constructor's
     * parameter order.
     */
    @Provides
    fun observePayeeDetailsViewStateUseCase(
        payeeLocalDataSource: PayeeLocalDataSource,
        paymentLocalDataSource: PaymentLocalDataSource,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        institutionLocalDataSource: InstitutionLocalDataSource
    ): ObservePayeeDetailsViewStateUseCase = ObservePayeeDetailsViewStateUseCase(
        payeeLocalDataSource, paymentLocalDataSource,
        paymentsConfigurationLocalDataSource, institutionLocalDataSource
    )

    /**
     * Binds ObservePaymentLandingListsUseCase, the input of payeeListViewModelFactory, whatever
     * the function name says. Unlike the details use case, it reads PaymentDao directly rather
     * than through PaymentLocalDataSource. It also takes a SchedulerProvider instead of a
     * DispatcherProvider.
     */
    @Provides
    fun observePayeeListViewStateUseCase(
        payeeLocalDataSource: PayeeLocalDataSource,
        paymentDao: PaymentDao,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        schedulers: SchedulerProvider
    ): ObservePaymentLandingListsUseCase = ObservePaymentLandingListsUseCase(
        payeeLocalDataSource = payeeLocalDataSource,
        paymentDao = paymentDao,
        paymentsConfigurationLocalDataSource = paymentsConfigurationLocalDataSource,
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        schedulers = schedulers
    )

    /**
     * Deleting a payee involves both the remote payee API and the local payee store, plus UserDao.
     * All three are passed positionally in constructor order.
     */
    @Provides
    fun deletePayeeUseCase(
        payeeService: PayeeApiService,
        payeeLocalDataSource: PayeeLocalDataSource,
        userDao: UserDao
    ): DeletePayeeUseCase = DeletePayeeUseCase(
        payeeService, payeeLocalDataSource, userDao
    )

    /**
     * The return type is inferred from the expression, so this binds GetPayeeUseCase, backed only
     * by the local payee store.
     */
    @Provides
    fun getPayeeUseCase(
        payeeLocalDataSource: PayeeLocalDataSource
    ) = GetPayeeUseCase(payeeLocalDataSource)

    /**
     * The details screen both observes state and deletes payees. Its factory therefore takes the
     * use cases from observePayeeDetailsViewStateUseCase and deletePayeeUseCase above, plus
     * dispatchers.
     */
    @Provides
    fun payeeDetailsViewModelFactory(
        observePayeeDetailsViewStateUseCase: ObservePayeeDetailsViewStateUseCase,
        deletePayeeUseCase: DeletePayeeUseCase,
        dispatchers: DispatcherProvider
    ): PayeeDetailsViewModelFactory = PayeeDetailsViewModelFactory(
        observePayeeDetailsViewStateUseCase, deletePayeeUseCase, dispatchers
    )

    /**
     * Supplies the ObservePayeeUseCase that providePaymentViewModelFactory consumes; its type is
     * inferred from the constructor call.
     */
    @Provides
    fun provideObservePayeeUseCase(
        payeeLocalDataSource: PayeeLocalDataSource
    ) = ObservePayeeUseCase(payeeLocalDataSource)

    /**
     * This provider and the next three wrap the same PaymentsConfigurationLocalDataSource binding,
     * each in a different use case type, so each can be injected on its own.
     */
    @Provides
    fun provideGetDateModelPaymentsConfigurationUseCase(
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource
    ) = GetDateModelPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource)

    @Provides
    fun provideGetFundModelPaymentsConfigurationUseCase(
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource
    ) = GetFundModelPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource)

    @Provides
    fun provideGetAddRecurringPaymentsConfigurationUseCase(
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource
    ) = GetAddRecurringPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource)

    @Provides
    fun provideGetManageRecurringPaymentsConfigurationUseCase(
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource
    ) = GetManageRecurringPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource)

    /**
     * The binding type is PaymentDetailViewModel.Factory, inferred from the expression, and that
     * is the type paymentFragmentFactory asks a Provider for. PaymentService and
     * ObserveAccountUseCase are not provided in this module. The component must bind them, or
     * Dagger fails to compile the graph.
     */
    @Provides
    fun providePaymentViewModelFactory(
        schedulerProvider: SchedulerProvider,
        observePayeeUseCase: ObservePayeeUseCase,
        observeAccountUseCase: ObserveAccountUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        paymentService: PaymentService,
        getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
        getFundModelPaymentsConfigurationUseCase: GetFundModelPaymentsConfigurationUseCase,
        getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
    ) = PaymentDetailViewModel.Factory(
        schedulers = schedulerProvider,
        paymentService = paymentService,
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        observePayeeUseCase = observePayeeUseCase,
        observeAccountUseCase = observeAccountUseCase,
        getDateModelPaymentsConfigurationUseCase = getDateModelPaymentsConfigurationUseCase,
        getFundModelPaymentsConfigurationUseCase = getFundModelPaymentsConfigurationUseCase,
        getManageRecurringPaymentsConfigurationUseCase = getManageRecurringPaymentsConfigurationUseCase,
    )

    /**
     * Each view model factory arrives as a Provider and is wrapped in a lambda. Nothing in its use
     * case tree is built until PaymentFragmentFactory invokes that lambda. Because the bindings
     * are unscoped, every invocation builds a fresh factory. The detail view model factory is
     * passed under the parameter name paymentDetailFragmentFactory.
     */
    @Provides
    fun paymentFragmentFactory(
        paymentRoutingViewModelFactory: Provider<PaymentRoutingViewModelFactory>,
        payeeDetailsViewModelFactory: Provider<PayeeDetailsViewModelFactory>,
        paymentsLandingViewModelFactory: Provider<PaymentsLandingViewModelFactory>,
        paymentDetailsViewModelFactory: Provider<PaymentDetailViewModel.Factory>,
        paymentUnableToEnrollViewModelFactory: Provider<PaymentsUnableToEnrollViewModel.Factory>,
        paymentEnrollmentViewModelFactory: Provider<PaymentsEnrollmentViewModel.Factory>
    ) = PaymentFragmentFactory(
        paymentRoutingViewModelFactory = { paymentRoutingViewModelFactory.get() },
        payeeDetailsViewModelFactory = { payeeDetailsViewModelFactory.get() },
        paymentsLandingViewModelFactory = { paymentsLandingViewModelFactory.get() },
        paymentDetailFragmentFactory = { paymentDetailsViewModelFactory.get() },
        paymentUnableToEnrollViewModelFactory = { paymentUnableToEnrollViewModelFactory.get() },
        paymentEnrollmentViewModelFactory = { paymentEnrollmentViewModelFactory.get() }
    )

    /**
     * Unlike the enrollment factory below, this one takes CreateNewConversationUseCase and the
     * primary institution requirement along with dispatchers.
     */
    @Provides
    fun paymentsUnableToEnrollViewModelFactory(
        createNewConversationUseCase: CreateNewConversationUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
    ) = PaymentsUnableToEnrollViewModel.Factory(
        createNewConversationUseCase = createNewConversationUseCase,
        requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
        dispatchers = dispatchers
    )

    /**
     * PostBillPayEnrollmentUseCase and SyncUtil are both requested from the component rather than
     * built in this module.
     */
    @Provides
    fun paymentEnrollmentViewModelFactory(
        postBillPayEnrollmentUseCase: PostBillPayEnrollmentUseCase,
        syncUtil: SyncUtil
    ) = PaymentsEnrollmentViewModel.Factory(
    postBillPayEnrollmentUseCase = postBillPayEnrollmentUseCase,
    syncUtil = syncUtil
)
    /**
     * The landing screen's factory depends only on the landing lists use case bound by
     * observePayeeListViewStateUseCase above.
     */
    @Provides
    fun payeeListViewModelFactory(
        observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase
    ): PaymentsLandingViewModelFactory {
        return PaymentsLandingViewModelFactory(
         observePaymentLandingListsUseCase = observePaymentLandingListsUseCase
        )
    }

    // region ==================== Data / Network ====================

    @Provides
    fun paymentLocalDataSource(
        paymentDao: PaymentDao
    ): PaymentLocalDataSource {
        // Binds the PaymentLocalDataSource interface to its SQLite implementation. The consumers
        // in this module depend only on the interface, so changing the storage only means changing
        // this binding.
        return SqlitePaymentLocalDataSource(
            paymentDao = paymentDao
        )
    }

    /**
     * Both bill pay network services wrap the same PaymentApi and DefaultApiErrorHandler. Callers
     * see the Retrofit implementations only through their interfaces.
     */
    @Provides
    fun billPayEnrollmentNetworkService(
        paymentApi: PaymentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): BillPayEnrollmentNetworkService {
        return RetrofitBillPayEnrollmentNetworkService(
            paymentApi = paymentApi,
            defaultApiErrorHandler = defaultApiErrorHandler
        )
    }

    @Provides
    fun billPayConfigurationNetworkService(
        paymentApi: PaymentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): BillPayConfigurationNetworkService {
        // Configuration fetching shares the API and error handler with enrollment; only the
        // service type returned differs.
        return RetrofitBillPayConfigurationNetworkService(
            paymentApi = paymentApi,
            defaultApiErrorHandler = defaultApiErrorHandler
        )
    }

    // The bill pay manager also serves as the bill pay login store
    @Provides
    fun billPayLoginLocalDataSource(
        separateBillPayManager: HasSeparateBillPayManager
    ): BillPayLoginLocalDataSource = separateBillPayManager

    // endregion ==================== Data / Network ====================
}
