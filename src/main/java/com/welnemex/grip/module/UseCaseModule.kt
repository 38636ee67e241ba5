/*
 * Declares Dagger bindings that build the app's use case objects from network APIs, local data
 * sources, DAOs, error handlers, and dispatcher or scheduler providers. When something in the
 * graph asks for a return type, Dagger first resolves that provider's parameters from other
 * bindings and then calls the provider; the method names play no part in lookup. Every binding
 * except AdvancedCardRulesRepository is unscoped, so each injection gets a new instance. The
 * repository is created once per @Singleton component and handed to both advanced-card-rules use
 * cases. Most constructors are called positionally, so the argument order must match each
 * constructor rather than the order of the method's parameters.
 */
package com.welnemex.grip.module

import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.CreateAccountUseCase
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase
import com.welnemex.android.deposit.network.DepositApi
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.deposit.usecase.ReadDepositsFromPast30DaysUseCase
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase
import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentLocalDataSource
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase
import com.welnemex.android.institution.usecase.ObserveConversationsAbilitiesUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payee.usecase.BillPayFetchUseCase
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.transaction.usecase.GetTransactionImageUseCase
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.user.usecase.CheckPasscodeUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.user.usecase.PostUserActivityUseCase
import com.welnemex.android.user.usecase.ReadPreferredNameUseCase
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.verification.network.VerificationApi
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase
import com.welnemex.grip.webview.GetJwtUseCase
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Holds no fields, so Dagger can create it with its no-argument constructor, and each provider's
 * result depends only on the parameters Dagger passes in.
 */
@Module
class UseCaseModule {
    /**
     * Dagger builds the AccountApi, UserDao, DefaultApiErrorHandler and DispatcherProvider first,
     * then passes them in declared order. With no scope annotation, every injection point receives
     * its own GetAccountRewardsUseCase.
     */
    @Provides
    fun provideGetAccountRewardsUseCase(
        accountApi: AccountApi,
        userDao: UserDao,
        errorHandler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): GetAccountRewardsUseCase =
        GetAccountRewardsUseCase(
            accountApi,
            userDao,
            errorHandler,
            dispatcherProvider,
        )

    /**
     * Takes exactly the same four dependencies as the rewards provider, in the same positional
     * order. The call is not named, so a change to this constructor's parameter order has to be
     * mirrored here.
     */
    @Provides
    fun provideGetAccountNumberUseCase(
        accountApi: AccountApi,
        userDao: UserDao,
        errorHandler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): GetAccountNumberUseCase =
        GetAccountNumberUseCase(
            accountApi,
            userDao,
            errorHandler,
            dispatcherProvider,
        )

    /**
     * ObservePrimaryInstitutionUseCase is built here from InstitutionLocalDataSource alone.
     * observeAllConversationsAbilitiesUseCase asks for this type, so Dagger calls this method to
     * satisfy that dependency as well.
     */
    @Provides
    fun observePrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ): ObservePrimaryInstitutionUseCase =
        ObservePrimaryInstitutionUseCase(institutionLocalDataSource)

    /**
     * Dagger picks providers by return type, so the method name is free. The three arguments go in
     * as api, payeeLocalDataSource, userDao, which is the order the SyncPayeesUseCase constructor
     * must accept.
     */
    @Provides
    fun syncPayeesUseCase(
        api: PayeeApiService,
        payeeLocalDataSource: PayeeLocalDataSource,
        userDao: UserDao,
    ): SyncPayeesUseCase = SyncPayeesUseCase(api, payeeLocalDataSource, userDao)

    /**
     * Shares the PayeeApiService type with syncPayeesUseCase. Whether both get the same service
     * instance is decided by that service's own binding, not here.
     */
    @Provides
    fun billPayFetchUseCase(
        payeeService: PayeeApiService,
        userDao: UserDao,
        dispatchers: DispatcherProvider,
    ): BillPayFetchUseCase = BillPayFetchUseCase(payeeService, userDao, dispatchers)

    /**
     * Has the widest input list of the sync providers, including both UpdatedSinceLocalDataSource
     * and EtagRepository. All seven argument types differ, so a mismatch with the constructor's
     * order shows up as a compile error rather than as wrong wiring.
     */
    @Provides
    fun syncPaymentsUseCase(
        api: PaymentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        paymentDao: PaymentDao,
        userDao: UserDao,
        updatedSinceLocalDataSource: UpdatedSinceLocalDataSource,
        etagRepository: EtagRepository,
        dispatchers: DispatcherProvider,
    ): SyncPaymentsUseCase =
        SyncPaymentsUseCase(
            api,
            defaultApiErrorHandler,
            paymentDao,
            userDao,
            updatedSinceLocalDataSource,
            etagRepository,
            dispatchers,
        )

    /**
     * Receives the same PaymentsConfigurationLocalDataSource type that observePayeePaymentsUseCase
     * takes. The two use cases therefore meet at that data source whenever its binding yields a
     * shared instance.
     */
    @Provides
    fun syncPaymentsConfigurationUseCase(
        api: PaymentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        userDao: UserDao,
    ): SyncPaymentsConfigurationUseCase =
        SyncPaymentsConfigurationUseCase(
            api,
            defaultApiErrorHandler,
            paymentsConfigurationLocalDataSource,
            userDao,
        )

    /**
     * Dagger binds by return type, so this method supplies ObserveDisplayPaymentNounsUseCase
     * whatever its name. It combines PaymentDao, the account, payee and payments-configuration
     * data sources, and a SchedulerProvider instead of the DispatcherProvider most providers here
     * use.
     */
    @Provides
    fun observePayeePaymentsUseCase(
        paymentDao: PaymentDao,
        accountLocalDataSource: AccountLocalDataSource,
        payeeLocalDataSource: PayeeLocalDataSource,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        schedulers: SchedulerProvider,
    ): ObserveDisplayPaymentNounsUseCase =
        ObserveDisplayPaymentNounsUseCase(
            paymentDao,
            accountLocalDataSource,
            payeeLocalDataSource,
            paymentsConfigurationLocalDataSource,
            schedulers,
        )

    /**
     * Needs only the UserDao and a SchedulerProvider. As with every unscoped provider in this
     * module, each caller gets its own ObserveUserUseCase.
     */
    @Provides
    fun observeUserUseCase(
        userDao: UserDao,
        schedulers: SchedulerProvider,
    ): ObserveUserUseCase = ObserveUserUseCase(userDao, schedulers)

    /**
     * Besides its network and storage inputs, this one also receives GripBus, as do the card
     * fetch, account creation and transfer providers further down. The argument order matches the
     * parameter order exactly.
     */
    @Provides
    fun syncUserPreferencesUseCase(
        api: UserApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao,
        userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
        etagRepository: EtagRepository,
        bus: GripBus,
    ): SyncUserPreferencesUseCase =
        SyncUserPreferencesUseCase(
            api,
            defaultApiErrorHandler,
            userDao,
            userPreferencesLocalDataSource,
            etagRepository,
            bus,
        )

    /**
     * Four distinct types are passed positionally in declared order: UserApi, error handler,
     * UserDao, then DispatcherProvider.
     */
    @Provides
    fun updatePreferredNameUseCase(
        api: UserApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao,
        dispatchers: DispatcherProvider,
    ): UpdatePreferredNameUseCase =
        UpdatePreferredNameUseCase(api, defaultApiErrorHandler, userDao, dispatchers)

    /**
     * Only UserDao and dispatchers are injected. Unlike updatePreferredNameUseCase just above,
     * there is no API or error handler.
     */
    @Provides
    fun readPreferredNameUseCase(
        userDao: UserDao,
        dispatchers: DispatcherProvider,
    ): ReadPreferredNameUseCase = ReadPreferredNameUseCase(userDao, dispatchers)

    /**
     * Depends solely on UserPreferencesLocalDataSource, the same type syncUserPreferencesUseCase
     * receives, with no network or dispatcher input.
     */
    @Provides
    fun updateRunningBalanceEnabledUseCase(
        userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    ): UpdateRunningBalanceEnabledUseCase =
        UpdateRunningBalanceEnabledUseCase(userPreferencesLocalDataSource)

    /**
     * Receives UserApi, the error handler and dispatchers but no UserDao, unlike the other
     * UserApi-based providers in this module.
     */
    @Provides
    fun postUserActivityUseCase(
        api: UserApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
    ): PostUserActivityUseCase = PostUserActivityUseCase(api, errorHandler, dispatchers)

    @Provides
    fun observeCardUseCase(
        paymentCardService: PaymentCardService,
        schedulers: SchedulerProvider,
    ): ObserveCardUseCase = ObserveCardUseCase(paymentCardService, schedulers)

    /**
     * ConversationsAbilitiesDao is consumed both here and by
     * observeAllConversationsAbilitiesUseCase. This variant does not take
     * ObservePrimaryInstitutionUseCase.
     */
    @Provides
    fun observeConversationsAbilitiesUseCase(
        conversationsAbilitiesDao: ConversationsAbilitiesDao,
        schedulers: SchedulerProvider,
    ): ObserveConversationsAbilitiesUseCase =
        ObserveConversationsAbilitiesUseCase(conversationsAbilitiesDao, schedulers)

    /**
     * Depends on another use case, so Dagger first invokes observePrimaryInstitutionUseCase to
     * build that argument. The chain is InstitutionLocalDataSource, then
     * ObservePrimaryInstitutionUseCase, then this object, each step producing a fresh unscoped
     * instance.
     */
    @Provides
    fun observeAllConversationsAbilitiesUseCase(
        conversationsAbilitiesDao: ConversationsAbilitiesDao,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        schedulers: SchedulerProvider,
    ): ObserveAllConversationsAbilitiesUseCase =
        ObserveAllConversationsAbilitiesUseCase(
            conversationsAbilitiesDao,
            observePrimaryInstitutionUseCase,
            schedulers,
        )

    @Provides
    fun provideGetAdvancedCardRulesUseCase(
        repository: AdvancedCardRulesRepository,
        schedulers: SchedulerProvider,
    ): GetAdvancedCardRulesUseCase =
        GetAdvancedCardRulesUseCase(
            repository = repository,
            schedulers = schedulers,
        )

    /**
     * Uses named arguments, which is why errorHandler can appear after repository in the call
     * while it comes before it in the parameter list. It shares the singleton
     * AdvancedCardRulesRepository with provideGetAdvancedCardRulesUseCase.
     */
    @Provides
    fun provideFetchAdvancedCardRulesUseCase(
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        userDao: UserDao,
        api: PaymentCardApi,
        errorHandler: DefaultApiErrorHandler,
        repository: AdvancedCardRulesRepository,
    ): FetchAdvancedCardRulesUseCase =
        FetchAdvancedCardRulesUseCase(
            paymentCardLocalDataSource = paymentCardLocalDataSource,
            userDao = userDao,
            api = api,
            repository = repository,
            errorHandler = errorHandler,
        )

    /**
     * Parameter order and call order differ: api is last among the parameters but first in the
     * call. That only works because every argument is named. The error handler is bound to the
     * constructor parameter defaultApiErrorHandler.
     */
    @Provides
    fun provideFetchCardsUseCase(
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
        userDao: UserDao,
        bus: GripBus,
        api: PaymentCardApi,
        errorHandler: DefaultApiErrorHandler,
    ): FetchCardsUseCase =
        FetchCardsUseCase(
            api = api,
            userDao = userDao,
            paymentCardLocalDataSource = paymentCardLocalDataSource,
            travelNoticeLocalDataSource = travelNoticeLocalDataSource,
            bus = bus,
            defaultApiErrorHandler = errorHandler,
        )

    /**
     * Takes the same two dependencies as checkPasscodeUseCase, UserDao and DispatcherProvider,
     * passed positionally in that order.
     */
    @Provides
    fun changePasscodeUseCase(
        userDao: UserDao,
        dispatcherProvider: DispatcherProvider,
    ): ChangePasscodeUseCase = ChangePasscodeUseCase(userDao, dispatcherProvider)

    /**
     * Four distinct types are passed in declared order, with AlertLocalDataSource as the only
     * alert-specific storage input.
     */
    @Provides
    fun syncAlertsUseCase(
        api: AlertApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        alertLocalDataSource: AlertLocalDataSource,
        userDao: UserDao,
    ): SyncAlertsUseCase = SyncAlertsUseCase(api, defaultApiErrorHandler, alertLocalDataSource, userDao)

    /**
     * The positional call differs from the parameter list. The constructor receives userDao, the
     * verified data source, the pending data source, api, and then errorHandler. The two data
     * sources are different types, so swapping them fails to compile rather than miswiring.
     */
    @Provides
    fun syncExternalTransferAccountsUseCase(
        api: ExternalTransferAccountsApi,
        userDao: UserDao,
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
        errorHandler: DefaultApiErrorHandler,
    ): SyncExternalTransferAccountsUseCase =
        SyncExternalTransferAccountsUseCase(
            userDao,
            externalTransferAccountLocalDataSource,
            pendingExternalTransferAccountLocalDataSource,
            api,
            errorHandler,
        )

    /**
     * The local data source parameter is called messageDataSource, but Dagger matches it by its
     * MessageLocalDataSource type. Arguments follow the declared order.
     */
    @Provides
    fun syncMessagesUseCase(
        api: MessageApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        messageDataSource: MessageLocalDataSource,
        userDao: UserDao,
    ): SyncMessagesUseCase =
        SyncMessagesUseCase(
            api,
            defaultApiErrorHandler,
            messageDataSource,
            userDao,
        )

    /**
     * Mirrors changePasscodeUseCase. Each injection gets a separate instance built on the UserDao
     * binding.
     */
    @Provides
    fun checkPasscodeUseCase(
        userDao: UserDao,
        dispatcherProvider: DispatcherProvider,
    ): CheckPasscodeUseCase = CheckPasscodeUseCase(userDao, dispatcherProvider)

    /**
     * First of four aggregation-transfer providers that take AggTransferApi, UserDao,
     * DefaultApiErrorHandler and DispatcherProvider in the same positional order. Each
     * constructor's signature can change independently of the others.
     */
    @Provides
    fun confirmAccountToAccountTransferUseCase(
        api: AggTransferApi,
        userDao: UserDao,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): ConfirmAccountToAccountTransferUseCase =
        ConfirmAccountToAccountTransferUseCase(
            api,
            userDao,
            handler,
            dispatcherProvider,
        )

    /**
     * Has the same four inputs and order as confirmAccountToAccountTransferUseCase. Only the
     * constructed type differs, and that type is what Dagger keys the binding on.
     */
    @Provides
    fun selectTransferClassUseCase(
        api: AggTransferApi,
        userDao: UserDao,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): SelectTransferClassUseCase =
        SelectTransferClassUseCase(
            api,
            userDao,
            handler,
            dispatcherProvider,
        )

    /**
     * Also built from AggTransferApi, UserDao, handler and dispatcherProvider, passed in that
     * order.
     */
    @Provides
    fun selectFromTransferAccountUseCase(
        api: AggTransferApi,
        userDao: UserDao,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): SelectFromTransferAccountUseCase =
        SelectFromTransferAccountUseCase(
            api,
            userDao,
            handler,
            dispatcherProvider,
        )

    /**
     * Last of the four AggTransferApi-based providers sharing one argument order. Injecting this
     * type never yields an instance of one of the others.
     */
    @Provides
    fun selectToTransferInformationUseCase(
        api: AggTransferApi,
        userDao: UserDao,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): SelectToTransferInformationUseCase =
        SelectToTransferInformationUseCase(
            api,
            userDao,
            handler,
            dispatcherProvider,
        )

    /**
     * Uses VerificationApi, the same API type as verifiedUsernamePasswordUseCase and
     * dismissUsernamePasswordVerificationUseCase. The usual UserDao, error handler and dispatcher
     * follow positionally.
     */
    @Provides
    fun answerLoginQuestionsUseCase(
        api: VerificationApi,
        userDao: UserDao,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): AnswerLoginQuestionsUseCase =
        AnswerLoginQuestionsUseCase(
            api,
            userDao,
            handler,
            dispatcherProvider,
        )

    /**
     * The only provider here that takes SignInApi. Argument order is api, userDao, handler,
     * dispatcherProvider.
     */
    @Provides
    fun selectLoginOptionUseCase(
        api: SignInApi,
        userDao: UserDao,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): SelectLoginOptionUseCase =
        SelectLoginOptionUseCase(
            api,
            userDao,
            handler,
            dispatcherProvider,
        )

    /**
     * Has the same dependency set and positional order as answerLoginQuestionsUseCase.
     */
    @Provides
    fun verifiedUsernamePasswordUseCase(
        api: VerificationApi,
        userDao: UserDao,
        handler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): VerifiedUsernamePasswordUseCase =
        VerifiedUsernamePasswordUseCase(
            api,
            userDao,
            handler,
            dispatcherProvider,
        )

    /**
     * Takes no DispatcherProvider, unlike the other VerificationApi-based providers, so its
     * constructor receives three arguments: api, userDao, handler.
     */
    @Provides
    fun dismissUsernamePasswordVerificationUseCase(
        api: VerificationApi,
        userDao: UserDao,
        handler: DefaultApiErrorHandler,
    ): DismissUsernamePasswordVerificationUseCase =
        DismissUsernamePasswordVerificationUseCase(
            api,
            userDao,
            handler,
        )

    /**
     * Named arguments tie each value to its constructor parameter by name. DeviceProvider and
     * PushNotificationInfoProvider are injected alongside the usual network, error, storage and
     * dispatcher inputs.
     */
    @Provides
    fun syncDeviceAndRegistrationUseCase(
        api: DeviceApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao,
        deviceProvider: DeviceProvider,
        pushNotificationInfoProvider: PushNotificationInfoProvider,
        dispatchers: DispatcherProvider,
    ): SyncDeviceAndRegistrationUseCase =
        SyncDeviceAndRegistrationUseCase(
            api = api,
            defaultApiErrorHandler = defaultApiErrorHandler,
            userDao = userDao,
            deviceProvider = deviceProvider,
            pushNotificationInfoProvider = pushNotificationInfoProvider,
            dispatchers = dispatchers,
        )

    /**
     * Receives DeveloperOptionsManager first, as do updateAccountDocumentSettingsUseCase and
     * refreshDocumentsUseCase. All six positional arguments have distinct types, so their order is
     * checked at compile time.
     */
    @Provides
    fun acceptDocumentDisclosureUseCase(
        developerOptionsManager: DeveloperOptionsManager,
        userDao: UserDao,
        documentDisclosureManager: DocumentDisclosureManager,
        api: DocumentApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider,
    ): AcceptDocumentDisclosureUseCase =
        AcceptDocumentDisclosureUseCase(
            developerOptionsManager,
            userDao,
            documentDisclosureManager,
            api,
            defaultApiErrorHandler,
            dispatcherProvider,
        )

    /**
     * Here api precedes userDao, the reverse of acceptDocumentDisclosureUseCase. The order only
     * has to match this constructor, and the distinct types turn any mismatch into a compile
     * error.
     */
    @Provides
    fun updateAccountDocumentSettingsUseCase(
        developerOptionsManager: DeveloperOptionsManager,
        api: DocumentApi,
        userDao: UserDao,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): UpdateAccountDocumentSettingsUseCase =
        UpdateAccountDocumentSettingsUseCase(
            developerOptionsManager,
            api,
            userDao,
            documentSettingsLocalDataSource,
            defaultApiErrorHandler,
        )

    /**
     * Uses only local inputs, DocumentDisclosureManager and DocumentSettingsLocalDataSource, with
     * no API, error handler or dispatcher.
     */
    @Provides
    fun getDocumentDisclosureUseCase(
        documentDisclosureManager: DocumentDisclosureManager,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    ): GetDocumentDisclosureUseCase =
        GetDocumentDisclosureUseCase(
            documentDisclosureManager,
            documentSettingsLocalDataSource,
        )

    /**
     * Takes DocumentNetworkService rather than DocumentApi and receives no DefaultApiErrorHandler,
     * unlike the other document providers. The parameter named developerOptions is still resolved
     * by its DeveloperOptionsManager type.
     */
    @Provides
    fun refreshDocumentsUseCase(
        developerOptions: DeveloperOptionsManager,
        userDao: UserDao,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        documentLocalDataSource: DocumentLocalDataSource,
        networkService: DocumentNetworkService,
    ): RefreshDocumentsUseCase =
        RefreshDocumentsUseCase(
            developerOptions,
            userDao,
            documentSettingsLocalDataSource,
            documentLocalDataSource,
            networkService,
        )

    @Provides
    @Singleton
    fun provideAdvancedCardRulesRepository(
        schedulerProvider: SchedulerProvider,
    ): AdvancedCardRulesRepository = AdvancedCardRulesRepository(schedulerProvider)

    /**
     * The constructor order here is api, apiErrorHandler, userDao, dispatcherProvider. The
     * deposit-account providers below differ: they pass userDao before the error handler.
     */
    @Provides
    fun getMemberTransferAccountsUseCase(
        api: MemberTransferApi,
        apiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao,
        dispatcherProvider: DispatcherProvider,
    ): GetMemberTransferAccountsUseCase =
        GetMemberTransferAccountsUseCase(api, apiErrorHandler, userDao, dispatcherProvider)

    /**
     * Has the same MemberTransferApi inputs and positional order as
     * getMemberTransferAccountsUseCase.
     */
    @Provides
    fun createMemberTransferUseCase(
        api: MemberTransferApi,
        apiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao,
        dispatcherProvider: DispatcherProvider,
    ): CreateMemberTransferUseCase =
        CreateMemberTransferUseCase(api, apiErrorHandler, userDao, dispatcherProvider)

    /**
     * The positional call reorders two values: the constructor gets api, userDao, apiErrorHandler,
     * dispatcherProvider, although the method declares the handler before userDao. UserDao and
     * DefaultApiErrorHandler are different types, so the compiler checks this order.
     */
    @Provides
    fun getDepositAccountsUseCase(
        api: DepositAccountApi,
        apiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao,
        dispatcherProvider: DispatcherProvider,
    ): GetDepositAccountsUseCase =
        GetDepositAccountsUseCase(
            api,
            userDao,
            apiErrorHandler,
            dispatcherProvider,
        )

    /**
     * Uses the same reordering as getDepositAccountsUseCase, with userDao passed second and
     * apiErrorHandler third.
     */
    @Provides
    fun createRdcAccountsUseCase(
        api: DepositAccountApi,
        apiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao,
        dispatcherProvider: DispatcherProvider,
    ): CreateRdcAccountsUseCase =
        CreateRdcAccountsUseCase(api, userDao, apiErrorHandler, dispatcherProvider)

    /**
     * GetAccountUseCase is not produced in this module, so Dagger obtains it from elsewhere in the
     * graph. This provider only hands it to the constructor.
     */
    @Provides
    fun createDisplayDepositAccountUseCase(
        getAccountUseCase: GetAccountUseCase,
    ): CreateDisplayDepositAccountUseCase = CreateDisplayDepositAccountUseCase(getAccountUseCase)

    /**
     * Also receives a TaskExecutor, as do createAccountUseCase and the transfer providers. The
     * five arguments go in the order they are declared.
     */
    @Provides
    fun submitDepositUseCase(
        api: DepositApi,
        userDao: UserDao,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        taskExecutor: TaskExecutor,
        dispatcherProvider: DispatcherProvider,
    ): SubmitDepositUseCase =
        SubmitDepositUseCase(api, userDao, defaultApiErrorHandler, taskExecutor, dispatcherProvider)

    /**
     * No API, dispatcher or time source is injected; the use case is built from
     * DepositLocalDataSource alone.
     */
    @Provides
    fun provideReadDepositsFromPast30DaysUseCase(
        depositLocalDataSource: DepositLocalDataSource,
    ): ReadDepositsFromPast30DaysUseCase = ReadDepositsFromPast30DaysUseCase(depositLocalDataSource)

    /**
     * Takes RequirePrimaryInstitutionUseCase from the graph. The positional call passes handler
     * before bus, the reverse of the parameter list. The constructor order is therefore api,
     * userDao, requirePrimaryInstitutionUseCase, handler, bus, taskExecutor.
     */
    @Provides
    fun createAccountUseCase(
        api: AccountApi,
        userDao: UserDao,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        bus: GripBus,
        handler: DefaultApiErrorHandler,
        taskExecutor: TaskExecutor,
    ): CreateAccountUseCase =
        CreateAccountUseCase(
            api,
            userDao,
            requirePrimaryInstitutionUseCase,
            handler,
            bus,
            taskExecutor,
        )

    /**
     * Each institution-link URL use case gets the InstitutionLinkService type plus a
     * DispatcherProvider, in that order.
     */
    @Provides
    fun getInstitutionLinkUrlUseCase(
        service: InstitutionLinkService,
        dispatchers: DispatcherProvider,
    ): GetInstitutionLinkUrlUseCase = GetInstitutionLinkUrlUseCase(service, dispatchers)

    /**
     * Has the same two inputs and order as getInstitutionLinkUrlUseCase.
     */
    @Provides
    fun getInstitutionLinkForAccountUrlUseCase(
        service: InstitutionLinkService,
        dispatchers: DispatcherProvider,
    ): GetInstitutionLinkForAccountUrlUseCase =
        GetInstitutionLinkForAccountUrlUseCase(service, dispatchers)

    /**
     * Reads from InstitutionLinkLocalDataSource only; no dispatcher or scheduler is supplied.
     */
    @Provides
    fun observeAccountInstitutionLinksUseCase(
        institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
    ): ObserveAccountInstitutionLinksUseCase =
        ObserveAccountInstitutionLinksUseCase(institutionLinkLocalDataSource)

    /**
     * Five distinct types are passed positionally: userDao, transactionDao, api,
     * transactionImageDao, dispatchers. TransactionDao and TransactionImageDao are separate DAO
     * types, and both are required.
     */
    @Provides
    fun getTransactionImageUseCase(
        userDao: UserDao,
        transactionDao: TransactionDao,
        api: TransactionApi,
        transactionImageDao: TransactionImageDao,
        dispatchers: DispatcherProvider,
    ): GetTransactionImageUseCase =
        GetTransactionImageUseCase(userDao, transactionDao, api, transactionImageDao, dispatchers)

    /**
     * The declared parameters put dispatchers before developerOptionsManager, but the constructor
     * receives developerOptionsManager third and dispatchers last. The distinct types keep this
     * checked at compile time.
     */
    @Provides
    fun institutionSearchUseCase(
        api: InstitutionApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
        developerOptionsManager: DeveloperOptionsManager,
    ): InstitutionSearchUseCase =
        InstitutionSearchUseCase(api, errorHandler, developerOptionsManager, dispatchers)

    /**
     * Uses RequirePrimaryInstitutionUseCase as createAccountUseCase does, with its four arguments
     * in declared order.
     */
    @Provides
    fun getInstitutionLocationsUseCase(
        api: InstitutionApi,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        handler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
    ): GetInstitutionLocationsUseCase =
        GetInstitutionLocationsUseCase(api, requirePrimaryInstitutionUseCase, handler, dispatchers)

    /**
     * Unlike the TransferApi providers below, api follows userDao directly here. The constructor
     * order is userDao, api, bus, taskExecutor, dispatchers.
     */
    @Provides
    fun initiateAggTransferUseCase(
        userDao: UserDao,
        api: AggTransferApi,
        bus: GripBus,
        taskExecutor: TaskExecutor,
        dispatchers: DispatcherProvider,
    ): InitiateAggregationTransferUseCase =
        InitiateAggregationTransferUseCase(userDao, api, bus, taskExecutor, dispatchers)

    /**
     * The positional call moves api after bus and taskExecutor. The constructor order is userDao,
     * bus, taskExecutor, api, dispatchers, which differs from the declared parameter order.
     */
    @Provides
    fun initiateScheduledTransferUseCase(
        userDao: UserDao,
        api: TransferApi,
        bus: GripBus,
        taskExecutor: TaskExecutor,
        dispatchers: DispatcherProvider,
    ): InitiateScheduledTransferUseCase =
        InitiateScheduledTransferUseCase(userDao, bus, taskExecutor, api, dispatchers)

    /**
     * Has the same five inputs and the same reordered call as initiateScheduledTransferUseCase.
     */
    @Provides
    fun deleteScheduledTransferUseCase(
        userDao: UserDao,
        api: TransferApi,
        bus: GripBus,
        taskExecutor: TaskExecutor,
        dispatchers: DispatcherProvider,
    ): DeleteScheduledTransferUseCase =
        DeleteScheduledTransferUseCase(userDao, bus, taskExecutor, api, dispatchers)

    /**
     * A third provider with that same TransferApi signature and argument order.
     */
    @Provides
    fun editScheduledTransferUseCase(
        userDao: UserDao,
        api: TransferApi,
        bus: GripBus,
        taskExecutor: TaskExecutor,
        dispatchers: DispatcherProvider,
    ): EditScheduledTransferUseCase =
        EditScheduledTransferUseCase(userDao, bus, taskExecutor, api, dispatchers)

    /**
     * Only AppEventManager and SchedulerProvider are needed, and each injection gets its own
     * ShouldReviewAppUseCase.
     */
    @Provides
    fun shouldReviewAppUseCase(
        manager: AppEventManager,
        schedulers: SchedulerProvider,
    ): ShouldReviewAppUseCase = ShouldReviewAppUseCase(manager, schedulers)

    /**
     * Takes a dedicated BillPayEnrollmentNetworkService rather than PaymentApi, and no
     * DefaultApiErrorHandler. userDao is passed first.
     */
    @Provides
    fun postBillPayEnrollmentUseCase(
        userDao: UserDao,
        networkService: BillPayEnrollmentNetworkService,
        dispatchers: DispatcherProvider,
    ): PostBillPayEnrollmentUseCase = PostBillPayEnrollmentUseCase(userDao, networkService, dispatchers)

    /**
     * Mirrors postBillPayEnrollmentUseCase, with BillPayConfigurationNetworkService in the middle
     * position.
     */
    @Provides
    fun getBillPayConfigurationUseCase(
        userDao: UserDao,
        networkService: BillPayConfigurationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetBillPayConfigurationUseCase = GetBillPayConfigurationUseCase(userDao, networkService, dispatchers)

    /**
     * Dagger keys this binding on InstitutionDeleteUseCase, not on the method name. The call uses
     * named arguments, and RemoveInstitutionAndAssociatedInformationUseCase must be obtainable
     * from the graph.
     */
    @Provides
    fun getInstitutionDeleteUseCase(
        removeInstitutionAndAssociatedInformationUseCase: RemoveInstitutionAndAssociatedInformationUseCase,
        userDao: UserDao,
        api: InstitutionApi,
        errorHandler: DefaultApiErrorHandler,
    ): InstitutionDeleteUseCase =
        InstitutionDeleteUseCase(
            removeInstitutionAndAssociatedInformationUseCase = removeInstitutionAndAssociatedInformationUseCase,
            userDao = userDao,
            api = api,
            errorHandler = errorHandler,
        )

    /**
     * Depends only on TokenLocalDataSource, the same input as the time-based passcode
     * configuration provider below.
     */
    @Provides
    fun provideGetJwtUseCase(
        tokenLocalDataSource: TokenLocalDataSource,
    ): GetJwtUseCase = GetJwtUseCase(tokenLocalDataSource)

    /**
     * Like the JWT provider, this unscoped binding receives only TokenLocalDataSource, so each
     * injection gets a new GetTimeBasedPasscodeConfigurationUseCase.
     */
    @Provides
    fun provideGetTimeBasedPasscodeConfigurationUseCase(
        tokenLocalDataSource: TokenLocalDataSource,
    ): GetTimeBasedPasscodeConfigurationUseCase = GetTimeBasedPasscodeConfigurationUseCase(tokenLocalDataSource)
}
