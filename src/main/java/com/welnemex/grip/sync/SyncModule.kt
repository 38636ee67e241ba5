/*
 * Supplies the Dagger bindings for the sync layer. Each @Provides method builds one sync step by
 * passing its injected collaborators, in order, into that step's constructor. syncRunner then
 * gathers every step built here into one SyncRunner, along with the starter, the app update check
 * and the institution sync. Dagger connects these by type, so a step returned by one method
 * reaches syncRunner with no explicit call, and the UpdatedSinceLocalDataSource binding feeds
 * syncTransactions. No method has a scope annotation, so each request builds a new instance, and
 * two dependencies enter through dagger.Lazy wrapped in lambdas so they are resolved only when
 * called.
 */
package com.welnemex.grip.sync

import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase
import com.welnemex.android.database.user.SqliteUpdatedSinceLocalDataSource
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.payee.usecase.BillPayFetchUseCase
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.AppVersionProvider
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.sync.usecase.AppUpdateCheck
import com.welnemex.android.sync.usecase.BillPayFetch
import com.welnemex.android.sync.usecase.SyncAccountEntitlements
import com.welnemex.android.sync.usecase.SyncAccounts
import com.welnemex.android.sync.usecase.SyncAchEntitlements
import com.welnemex.android.sync.usecase.SyncAlerts
import com.welnemex.android.sync.usecase.SyncCards
import com.welnemex.android.sync.usecase.SyncConversationsAbilities
import com.welnemex.android.sync.usecase.SyncDashboard
import com.welnemex.android.sync.usecase.SyncDeposits
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings
import com.welnemex.android.sync.usecase.SyncMessages
import com.welnemex.android.sync.usecase.SyncPayees
import com.welnemex.android.sync.usecase.SyncPayments
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.sync.usecase.SyncStarter
import com.welnemex.android.sync.usecase.SyncTransactions
import com.welnemex.android.sync.usecase.SyncTransactionsV2
import com.welnemex.android.sync.usecase.SyncTransferAccounts
import com.welnemex.android.sync.usecase.SyncTransfers
import com.welnemex.android.sync.usecase.SyncUser
import com.welnemex.android.sync.usecase.SyncUserPreferences
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase

import dagger.Lazy
import dagger.Module
import dagger.Provides

/**
 * Holds no state and has a no-argument constructor, so Dagger can create it itself. Every binding
 * depends only on its method parameters, and Dagger fails at compile time if any parameter type
 * has no binding in the component.
 */
@Module
class SyncModule {

    /**
     * Dagger keys this binding on the SyncStarter return type, not on the method name fetch. The
     * UserId is wrapped in a lambda over Lazy, so building the starter does not resolve it; the
     * first call of the lambda does. dagger.Lazy caches that first value, so later calls from this
     * starter get the same UserId.
     */
    @Provides
    fun fetch(
        api: SyncApi,
        bus: GripBus,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        userId: Lazy<UserId>,
        taskExecutor: TaskExecutor,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncStarter = SyncStarter(api, bus, requirePrimaryInstitutionUseCase, { userId.get() }, taskExecutor, defaultApiErrorHandler)

    /**
     * Builds the app update check from the sync API, the app version provider and both institution
     * sources. SyncApi feeds many steps in this module, so a change to its binding reaches all of
     * them.
     */
    @Provides
    fun checkAppVersion(
        api: SyncApi,
        appVersionProvider: AppVersionProvider,
        institutionLocalDataSource: InstitutionLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        buildLevelInstitutionProvider: BuildLevelInstitutionProvider,
    ): AppUpdateCheck = AppUpdateCheck(api, appVersionProvider, institutionLocalDataSource, defaultApiErrorHandler, buildLevelInstitutionProvider)

    /**
     * Arguments go in the same order as the provider parameters. The call is positional, so if the
     * SyncInstitution constructor is reordered, this call compiles only while each position still
     * receives a matching type.
     */
    @Provides
    fun syncInstitution(
        api: SyncApi,
        institutionLocalDataSource: InstitutionLocalDataSource,
        userDao: UserDao,
        etagRepository: EtagRepository,
        eulaManager: EulaManager,
        developerOptionsManager: DeveloperOptionsManager,
        bus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        buildLevelInstitutionProvider: BuildLevelInstitutionProvider,
    ): SyncInstitution = SyncInstitution(
        api,
        institutionLocalDataSource,
        userDao,
        etagRepository,
        eulaManager,
        developerOptionsManager,
        bus,
        defaultApiErrorHandler,
        buildLevelInstitutionProvider
    )

    /**
     * SyncTimingCoordinator is also passed to syncRunner. Whether this step and the runner share
     * one coordinator instance depends on how that type is scoped where it is bound.
     */
    @Provides
    fun syncAccounts(
        api: SyncApi,
        userDao: UserDao,
        accountLocalDataSource: AccountLocalDataSource,
        etagRepository: EtagRepository,
        syncTimingCoordinator: SyncTimingCoordinator,
        bus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncAccounts =
        SyncAccounts(
            api,
            userDao,
            accountLocalDataSource,
            etagRepository,
            syncTimingCoordinator,
            bus,
            defaultApiErrorHandler,
        )

    /**
     * Combines the institution link source with the entitlements DAO. This is a separate binding
     * from SyncAchEntitlements below, and the runner receives both.
     */
    @Provides
    fun syncAccountEntitlements(
        api: SyncApi,
        userDao: UserDao,
        accountEntitlementsDao: AccountEntitlementsDao,
        institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncAccountEntitlements =
        SyncAccountEntitlements(api, userDao, accountEntitlementsDao, institutionLinkLocalDataSource, defaultApiErrorHandler)

    /**
     * Unlike most steps here, this one talks to UserApi and UserAgreementApi rather than SyncApi.
     * It shares EulaManager with syncInstitution, so both steps depend on that one binding.
     */
    @Provides
    fun syncUser(
        api: UserApi,
        userAgreementApi: UserAgreementApi,
        etagRepository: EtagRepository,
        userDao: UserDao,
        userManager: UserManager,
        eulaManager: EulaManager,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncUser = SyncUser(api, userAgreementApi, etagRepository, userDao, userManager, eulaManager, defaultApiErrorHandler)

    /**
     * The step's only constructor input is the user preferences use case. Replacing that use
     * case's binding changes what reaches this step.
     */
    @Provides
    fun syncUserPreferences(
        syncUseCase: SyncUserPreferencesUseCase,
    ): SyncUserPreferences =
        SyncUserPreferences(syncUseCase)

    /**
     * Binds the UpdatedSinceLocalDataSource interface to the SQLite implementation backed by
     * UserDao. syncTransactions receives it through this binding, so changing the implementation
     * here changes it for every consumer in the component.
     */
    @Provides
    fun updatedSinceLocalDataSource(userDao: UserDao): UpdatedSinceLocalDataSource =
        SqliteUpdatedSinceLocalDataSource(userDao)

    /**
     * Takes the UpdatedSinceLocalDataSource bound just above. Both this step and
     * SyncTransactionsV2 are always built and passed to the runner, so choosing which one does
     * work is left to SyncRunner.
     */
    @Provides
    fun syncTransactions(
        api: SyncApi,
        transactionDao: TransactionDao,
        userDao: UserDao,
        updatedSinceLocalDataSource: UpdatedSinceLocalDataSource,
        etagRepository: EtagRepository,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncTransactions =
        SyncTransactions(api, transactionDao, userDao, updatedSinceLocalDataSource, etagRepository, defaultApiErrorHandler)

    /**
     * Depends on no API or error handler directly. It uses the user data source, the enabled
     * display accounts query and the per-account transaction sync use case.
     */
    @Provides
    fun syncTransactionsV2(
        userLocalDataSource: UserLocalDataSource,
        getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase,
        syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
    ): SyncTransactionsV2 =
        SyncTransactionsV2(userLocalDataSource, getEnabledDisplayAccountsUseCase, syncAccountsTransactionsUseCase)

    /**
     * Has a single use case as its only constructor input, like the payees, bill pay, payments,
     * device, external transfer, payments configuration, dashboard and ACH steps below.
     */
    @Provides
    fun syncAlerts(
        syncUseCase: SyncAlertsUseCase,
    ): SyncAlerts = SyncAlerts(syncUseCase)

    /**
     * Single use case input. Dagger builds SyncPayeesUseCase from its own binding each time this
     * step is requested.
     */
    @Provides
    fun syncPayees(
        syncPayeesUseCase: SyncPayeesUseCase,
    ): SyncPayees = SyncPayees(syncPayeesUseCase)

    /**
     * Bill pay fetching gets its own step type and is passed to the runner separately from payee
     * syncing.
     */
    @Provides
    fun billPayFetch(
        billPayFetchUseCase: BillPayFetchUseCase,
    ): BillPayFetch = BillPayFetch(billPayFetchUseCase)

    /**
     * Besides its use case, this step receives SyncStatusModel. The deposits, cards and transfers
     * steps and the runner receive it too, which lets them work through one status model when it
     * is bound as a single instance.
     */
    @Provides
    fun syncMessages(
        syncMessagesUseCase: SyncMessagesUseCase,
        syncStatusModel: SyncStatusModel,
    ): SyncMessages = SyncMessages(syncMessagesUseCase, syncStatusModel)

    /**
     * Single use case input. Payment configuration is a separate step built by
     * syncPaymentsConfiguration.
     */
    @Provides
    fun syncPayments(
        syncPaymentsUseCase: SyncPaymentsUseCase,
    ): SyncPayments = SyncPayments(syncPaymentsUseCase)

    /**
     * Gets both TaskExecutor and SyncStatusModel as well as the usual API, DAO, etag and bus
     * inputs. The arguments keep the provider's parameter order, which matches the constructor.
     */
    @Provides
    fun syncDeposits(
        api: SyncApi,
        taskExecutor: TaskExecutor,
        userDao: UserDao,
        depositLocalDataSource: DepositLocalDataSource,
        etagRepository: EtagRepository,
        syncStatusModel: SyncStatusModel,
        bus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncDeposits = SyncDeposits(
        api,
        taskExecutor,
        userDao,
        depositLocalDataSource,
        etagRepository,
        syncStatusModel,
        bus,
        defaultApiErrorHandler,
    )

    /**
     * The payment card API is passed fifth, after the travel notice source, to match the SyncCards
     * constructor. Dagger fills provider parameters by type, so their order here is free, but the
     * constructor call is positional.
     */
    @Provides
    fun syncCards(
        api: PaymentCardApi,
        syncStatusModel: SyncStatusModel,
        userDao: UserDao,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
        bus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncCards = SyncCards(
        syncStatusModel,
        userDao,
        paymentCardLocalDataSource,
        travelNoticeLocalDataSource,
        api,
        bus,
        defaultApiErrorHandler,
    )

    /**
     * SyncApi is passed sixth, after TaskExecutor, and etagRepository first. Following the
     * constructor's order rather than the parameter list is what keeps this call compiling.
     */
    @Provides
    fun syncTransfers(
        api: SyncApi,
        etagRepository: EtagRepository,
        userDao: UserDao,
        transferLocalDataSource: TransferLocalDataSource,
        syncStatusModel: SyncStatusModel,
        taskExecutor: TaskExecutor,
        bus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncTransfers = SyncTransfers(
        etagRepository,
        userDao,
        transferLocalDataSource,
        syncStatusModel,
        taskExecutor,
        api,
        bus,
        defaultApiErrorHandler,
    )

    /**
     * Same API, executor, DAO, etag and bus set as SyncDeposits, minus the deposit source and
     * status model. The arguments here keep the parameter order.
     */
    @Provides
    fun syncTransferAccounts(
        api: SyncApi,
        taskExecutor: TaskExecutor,
        userDao: UserDao,
        etagRepository: EtagRepository,
        bus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncTransferAccounts = SyncTransferAccounts(api, taskExecutor, userDao, etagRepository, bus, defaultApiErrorHandler)

    /**
     * Single use case input covering device and registration together.
     */
    @Provides
    fun syncDeviceAndRegistration(
        syncUseCase: SyncDeviceAndRegistrationUseCase,
    ): SyncDeviceAndRegistration = SyncDeviceAndRegistration(syncUseCase)

    /**
     * The four document steps share DocumentApi and DocumentSettingsLocalDataSource. This one
     * stores institution-level document settings through that shared source.
     */
    @Provides
    fun syncInstitutionDocumentSettings(
        api: DocumentApi,
        userDao: UserDao,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncInstitutionDocumentSettings =
        SyncInstitutionDocumentSettings(api, userDao, documentSettingsLocalDataSource, defaultApiErrorHandler)

    /**
     * userDao is passed fourth here but second in syncDocumentDisclosureAcceptance. Each call
     * follows its own constructor, so the two cannot be aligned by copying.
     */
    @Provides
    fun syncDocumentsDisclosure(
        api: DocumentApi,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        documentDisclosureManager: DocumentDisclosureManager,
        userDao: UserDao,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncDocumentsDisclosure =
        SyncDocumentsDisclosure(api, documentSettingsLocalDataSource, documentDisclosureManager, userDao, defaultApiErrorHandler)

    /**
     * Single use case input. This is a separate step from SyncTransferAccounts, and the runner
     * receives both.
     */
    @Provides
    fun syncExternalTransferAccounts(
        useCase: SyncExternalTransferAccountsUseCase,
    ): SyncExternalTransferAccounts = SyncExternalTransferAccounts(useCase)

    /**
     * Shares DocumentDisclosureManager with syncDocumentsDisclosure, so disclosure syncing and
     * acceptance work through the same manager binding.
     */
    @Provides
    fun syncDocumentDisclosureAcceptance(
        api: DocumentApi,
        userDao: UserDao,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        documentDisclosureManager: DocumentDisclosureManager,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncDocumentDisclosureAcceptance =
        SyncDocumentDisclosureAcceptance(api, userDao, documentSettingsLocalDataSource, documentDisclosureManager, defaultApiErrorHandler)

    /**
     * Same inputs as syncInstitutionDocumentSettings, in the same order, but it builds the
     * account-level document settings step.
     */
    @Provides
    fun syncDocumentAccountSettings(
        api: DocumentApi,
        userDao: UserDao,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncDocumentAccountSettings = SyncDocumentAccountSettings(api, userDao, documentSettingsLocalDataSource, defaultApiErrorHandler)

    /**
     * Single use case input for payments configuration, separate from SyncPayments.
     */
    @Provides
    fun syncPaymentsConfiguration(
        syncPaymentsConfigurationUseCase: SyncPaymentsConfigurationUseCase,
    ): SyncPaymentsConfiguration =
        SyncPaymentsConfiguration(syncPaymentsConfigurationUseCase)

    /**
     * Writes through ConversationsAbilitiesDao using SyncApi. The remote conversations use case
     * itself reaches the runner separately and lazily.
     */
    @Provides
    fun syncConversationsAbilities(
        api: SyncApi,
        conversationsAbilitiesDao: ConversationsAbilitiesDao,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncConversationsAbilities = SyncConversationsAbilities(api, conversationsAbilitiesDao, defaultApiErrorHandler)

    /**
     * Single use case input. The dashboard step is the first sync argument SyncRunner takes.
     */
    @Provides
    fun syncDashboard(
        syncDashboardUseCase: SyncDashboardUseCase,
    ): SyncDashboard =
        SyncDashboard(syncDashboardUseCase)

    /**
     * Single use case input for ACH entitlements.
     */
    @Provides
    fun syncAchEntitlements(
        syncAchEntitlementsUseCase: SyncAchEntitlementsUseCase,
    ): SyncAchEntitlements =
        SyncAchEntitlements(syncAchEntitlementsUseCase)

    /**
     * Every provider in this module except updatedSinceLocalDataSource feeds this method, so
     * Dagger builds the whole step set for each SyncRunner request, with new instances since
     * nothing here is scoped. Arguments are positional and match the parameter order.
     * GetRemoteConversationsUseCase is wrapped in a lambda over Lazy, so it is created only on the
     * lambda's first call and reused after that. Adding a step means adding its provider, a
     * parameter here and an argument at the matching constructor position.
     */
    @Provides
    fun syncRunner(
        dispatchers: DispatcherProvider,
        syncDashboard: SyncDashboard,
        syncAccounts: SyncAccounts,
        syncAccountEntitlements: SyncAccountEntitlements,
        syncUser: SyncUser,
        syncUserPreferences: SyncUserPreferences,
        syncTransactions: SyncTransactions,
        syncTransactionsV2: SyncTransactionsV2,
        syncAlerts: SyncAlerts,
        syncPayees: SyncPayees,
        billPayFetch: BillPayFetch,
        syncMessages: SyncMessages,
        syncPayments: SyncPayments,
        syncDeposits: SyncDeposits,
        syncCards: SyncCards,
        syncTransfers: SyncTransfers,
        syncTransferAccounts: SyncTransferAccounts,
        syncDeviceAndRegistration: SyncDeviceAndRegistration,
        syncInstitutionDocumentSettings: SyncInstitutionDocumentSettings,
        syncDocumentDisclosure: SyncDocumentsDisclosure,
        syncDocumentDisclosureAcceptance: SyncDocumentDisclosureAcceptance,
        syncDocumentAccountSettings: SyncDocumentAccountSettings,
        syncPaymentsConfiguration: SyncPaymentsConfiguration,
        institutionLocalDataSource: InstitutionLocalDataSource,
        syncStarter: SyncStarter,
        syncStatusModel: SyncStatusModel,
        appUpdateCheck: AppUpdateCheck,
        syncInstitution: SyncInstitution,
        syncTimingCoordinator: SyncTimingCoordinator,
        bus: GripBus,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        taskManager: TaskManager,
        getConversationsUseCase: Lazy<GetRemoteConversationsUseCase>,
        syncConversationsAbilities: SyncConversationsAbilities,
        syncExternalTransferAccounts: SyncExternalTransferAccounts,
        syncAchEntitlements: SyncAchEntitlements,
        developerOptionsManager: DeveloperOptionsManager,
    ): SyncRunner = SyncRunner(
        dispatchers,
        syncDashboard,
        syncAccounts,
        syncAccountEntitlements,
        syncUser,
        syncUserPreferences,
        syncTransactions,
        syncTransactionsV2,
        syncAlerts,
        syncPayees,
        billPayFetch,
        syncMessages,
        syncPayments,
        syncDeposits,
        syncCards,
        syncTransfers,
        syncTransferAccounts,
        syncDeviceAndRegistration,
        syncInstitutionDocumentSettings,
        syncDocumentDisclosure,
        syncDocumentDisclosureAcceptance,
        syncDocumentAccountSettings,
        syncPaymentsConfiguration,
        institutionLocalDataSource,
        syncStarter,
        syncStatusModel,
        appUpdateCheck,
        syncInstitution,
        syncTimingCoordinator,
        bus,
        getCurrentUserUseCase,
        taskManager,
        { getConversationsUseCase.get() },
        syncConversationsAbilities,
        syncExternalTransferAccounts,
        syncAchEntitlements,
        developerOptionsManager,
    )
}
