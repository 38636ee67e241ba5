/*
 * Wires the dashboard feature into Dagger by binding each dashboard use case, view-model factory
 * and the fragment factory to a concrete constructor call. Dependencies build upward: the
 * SQLite-backed card data source and other feature data sources feed small per-card "observe" use
 * cases, the list and header view-state use cases combine those, the view-model factories consume
 * the combined use cases, and the fragment factory sits on top. No provider carries a scope
 * annotation, so Dagger runs the provider again each time its type is requested. Providers may
 * appear in any order because Dagger resolves the graph by type and qualifier, not by declaration
 * position.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.persistence.DashboardCardDao
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory
import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase
import com.welnemex.android.dashboard.usecase.ObserveAccountsViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveAdCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase
import com.welnemex.android.dashboard.usecase.ObserveCardManagementViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardMessagesUseCase
import com.welnemex.android.dashboard.usecase.ObserveDepositsCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObservePaymentCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase
import com.welnemex.android.dashboard.usecase.ObservePluginFrameworkCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveTransactionCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveTransfersCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.ObserveWhenUserEncryptedIdChangesUseCase
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.view.DashboardFragmentFactory
import com.welnemex.android.database.dashboard.SqliteDashboardCardLocalDataSource
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.grip.navigation.deeplink.WelnemexMobileDeepLinkNavigator

import dagger.Lazy
import dagger.Module
import dagger.Provides

import java.util.UUID

import javax.inject.Named

/**
 * The module keeps no fields and has an implicit no-argument constructor, so Dagger can
 * instantiate it itself without the component being handed an instance.
 */
@Module
class DashboardDi {

    @Provides
    fun provideDashboardCardLocalDataSource(dashboardCardDao: DashboardCardDao): DashboardCardLocalDataSource {
        // Every consumer that asks for the DashboardCardLocalDataSource interface receives this
        // SQLite implementation, so changing the storage backend for all dashboard use cases means
        // changing only this line; being unscoped, each consumer gets its own wrapper around the
        // DashboardCardDao that Dagger supplies.
        return SqliteDashboardCardLocalDataSource(dashboardCardDao)
    }

    /**
     * Needs a Boolean bound under the name "isTablet" somewhere in the component; if that binding
     * is absent Dagger fails at compile time, and a plain unqualified Boolean binding would not
     * satisfy it.
     */
    @Provides
    fun observeUserDashboardConfigurationUseCase(
        dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        @Named("isTablet") isTablet: Boolean,
        observeIsUserOverAccountThresholdUseCase: ObserveIsUserOverAccountThresholdUseCase,
    ): ObserveUserDashboardConfigurationUseCase {
        // Kotlin arguments here are positional, so they follow the constructor's order, with
        // isTablet last, rather than this method's parameter order; Dagger matches the parameters
        // above by type and qualifier, so their order does not matter there.
        return ObserveUserDashboardConfigurationUseCase(
            dashboardCardLocalDataSource,
            observePrimaryInstitutionUseCase,
            observeIsUserOverAccountThresholdUseCase,
            isTablet,
        )
    }

    /**
     * Uses the same card data source and threshold use case as the configuration provider above;
     * within this module its only consumer is the organize-dashboard view-model factory.
     */
    @Provides
    fun observeAvailableDashboardCardsUseCase(
        dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        observeIsUserOverAccountThresholdUseCase: ObserveIsUserOverAccountThresholdUseCase,
    ): ObserveAvailableDashboardCardsUseCase {
        return ObserveAvailableDashboardCardsUseCase(
            dashboardCardLocalDataSource,
            observeIsUserOverAccountThresholdUseCase,
        )
    }

    /**
     * Its result is one of the per-card inputs to the dashboard list view state;
     * PaymentCardService is also injected directly into the dashboard view-model factory, so both
     * receive that service type.
     */
    @Provides
    fun observeCardManagementViewStateUseCase(
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        observeAccountsUseCase: ObserveAccountsUseCase,
        cardService: PaymentCardService,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    ): ObserveCardManagementViewStateUseCase {
        return ObserveCardManagementViewStateUseCase(
            paymentCardLocalDataSource,
            observeAccountsUseCase,
            cardService,
            observePrimaryInstitutionUseCase,
        )
    }

    /**
     * Takes a SchedulerProvider, while other providers in this module, such as the plugin card
     * action URL one, take a DispatcherProvider; the two are distinct types, so each constructor
     * must be handed the one it declares.
     */
    @Provides
    fun observeTransactionCardViewStateUseCase(
        accountLocalDataSource: AccountLocalDataSource,
        transactionDao: TransactionDao,
        schedulers: SchedulerProvider,
    ): ObserveTransactionCardViewStateUseCase {
        return ObserveTransactionCardViewStateUseCase(
            accountLocalDataSource,
            transactionDao,
            schedulers,
        )
    }

    /**
     * The deposits card is built from deposit storage plus a separate use case that creates
     * display deposit accounts, so both bindings must exist in the component for the dashboard
     * list to be constructible.
     */
    @Provides
    fun observeDepositsCardViewStateUseCase(
        depositLocalDataSource: DepositLocalDataSource,
        createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase,
    ): ObserveDepositsCardViewStateUseCase {
        return ObserveDepositsCardViewStateUseCase(
            depositLocalDataSource,
            createDisplayDepositAccountUseCase,
        )
    }

    /**
     * Requests ObserveAccountsUseCase, which the card management provider also requests; the two
     * use cases receive separate instances only if that binding is itself unscoped.
     */
    @Provides
    fun observeTransfersCardViewStateUseCase(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        transferLocalDataSource: TransferLocalDataSource,
        transferAccountLocalDataSource: TransferAccountLocalDataSource,
        observeAccountsUseCase: ObserveAccountsUseCase,
    ): ObserveTransfersCardViewStateUseCase {
        return ObserveTransfersCardViewStateUseCase(
            observePrimaryInstitutionUseCase,
            transferLocalDataSource,
            transferAccountLocalDataSource,
            observeAccountsUseCase,
        )
    }

    /**
     * Mixes a DAO, two local data sources and the scheduler provider; it feeds the payment slot of
     * the dashboard list view state.
     */
    @Provides
    fun observePaymentCardViewStateUseCase(
        paymentDao: PaymentDao,
        payeeLocalDataSource: PayeeLocalDataSource,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        schedulers: SchedulerProvider,
    ): ObservePaymentCardViewStateUseCase {
        return ObservePaymentCardViewStateUseCase(
            paymentDao,
            payeeLocalDataSource,
            paymentsConfigurationLocalDataSource,
            schedulers,
        )
    }

    /**
     * Combines the institution link service with the TaskManager; the same InstitutionLinkService
     * type is also requested by the plugin card action URL provider below.
     */
    @Provides
    fun observePluginFrameworkCardViewStateUseCase(
        schedulers: SchedulerProvider,
        institutionLinkService: InstitutionLinkService,
        taskManager: TaskManager,
    ): ObservePluginFrameworkCardViewStateUseCase {
        return ObservePluginFrameworkCardViewStateUseCase(schedulers, institutionLinkService, taskManager)
    }

    /**
     * This use case has two consumers here, the dashboard view-model factory and the plugin card
     * action view-model factory, and each receives its own instance because the provider is
     * unscoped.
     */
    @Provides
    fun observePluginCardActionUrlUseCase(
        institutionLinkService: InstitutionLinkService,
        dispatchers: DispatcherProvider,
    ): ObservePluginCardActionUrlUseCase {
        return ObservePluginCardActionUrlUseCase(institutionLinkService, dispatchers)
    }

    /**
     * Built from the same three dependencies as the clickthrough reporter below: DashboardApi,
     * DefaultApiErrorHandler and DispatcherProvider; in this module it is consumed only by the ad
     * card view-state provider.
     */
    @Provides
    fun getDashboardAdUseCase(api: DashboardApi, errorHandler: DefaultApiErrorHandler, dispatchers: DispatcherProvider): GetDashboardAdUseCase {
        return GetDashboardAdUseCase(api, errorHandler, dispatchers)
    }

    /**
     * Receives the GetDashboardAdUseCase produced by the provider above instead of constructing
     * one itself, so changing how the ad use case is assembled touches only that provider.
     */
    @Provides
    fun observeAdCardViewStateUseCase(
        getDashboardAdUseCase: GetDashboardAdUseCase,
        schedulers: SchedulerProvider,
    ): ObserveAdCardViewStateUseCase {
        return ObserveAdCardViewStateUseCase(getDashboardAdUseCase, schedulers)
    }

    /**
     * Within this module the clickthrough reporter is consumed only by the dashboard view-model
     * factory.
     */
    @Provides
    fun reportMarketingClickthroughUseCase(
        api: DashboardApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
    ): ReportMarketingClickthroughUseCase {
        return ReportMarketingClickthroughUseCase(api, errorHandler, dispatchers)
    }

    /**
     * Takes six inputs spanning accounts, institutions, sync status, build configuration, document
     * settings and institution links; SyncStatusModel is also passed separately to the header
     * provider below.
     */
    @Provides
    fun observeAccountsViewStateUseCase(
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        institutionLocalDataSource: InstitutionLocalDataSource,
        syncStatusModel: SyncStatusModel,
        buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
    ): ObserveAccountsViewStateUseCase {
        return ObserveAccountsViewStateUseCase(
            observeEnabledDisplayAccountsUseCase,
            institutionLocalDataSource,
            syncStatusModel,
            buildTimeLibraryConfiguration,
            documentSettingsLocalDataSource,
            observeAccountInstitutionLinksUseCase,
        )
    }

    /**
     * The header depends on another view-state use case, ObserveAccountsViewStateUseCase, so
     * building the header also constructs the accounts provider above with its six dependencies,
     * plus a second copy of the user configuration use case alongside the one the list provider
     * gets.
     */
    @Provides
    fun observeDashboardHeaderViewStateUseCase(
        observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
        observeAccountsViewStateUseCase: ObserveAccountsViewStateUseCase,
        userDao: UserDao,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        syncStatusModel: SyncStatusModel,
    ): ObserveDashboardHeaderViewStateUseCase {
        return ObserveDashboardHeaderViewStateUseCase(
            observeUserDashboardConfigurationUseCase,
            observeAccountsViewStateUseCase,
            userDao,
            observePrimaryInstitutionUseCase,
            syncStatusModel,
        )
    }

    /**
     * The widest provider in the module: it gathers eight per-card view-state use cases (card
     * management, transactions, deposits, payments, plugin framework, messages, transfers, ads)
     * plus the user configuration and primary institution, so requesting the list view state
     * constructs that whole subgraph.
     */
    @Provides
    fun observeDashboardListViewStateUseCase(
        observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeCardManagementViewStateUseCase: ObserveCardManagementViewStateUseCase,
        observeTransactionCardViewStateUseCase: ObserveTransactionCardViewStateUseCase,
        observeDepositsCardViewStateUseCase: ObserveDepositsCardViewStateUseCase,
        observePaymentCardViewStateUseCase: ObservePaymentCardViewStateUseCase,
        observePluginFrameworkCardViewStateUseCase: ObservePluginFrameworkCardViewStateUseCase,
        observeDashboardMessagesUseCase: ObserveDashboardMessagesUseCase,
        observeTransfersCardViewStateUseCase: ObserveTransfersCardViewStateUseCase,
        observeAdCardViewStateUseCase: ObserveAdCardViewStateUseCase,
        schedulers: SchedulerProvider,
    ): ObserveDashboardListViewStateUseCase {
        // The plugin framework argument comes before the payment argument here, the reverse of the
        // parameter list above, because these positional arguments must follow the constructor's
        // declared order.
        return ObserveDashboardListViewStateUseCase(
            observeUserDashboardConfigurationUseCase,
            observePrimaryInstitutionUseCase,
            observeCardManagementViewStateUseCase,
            observeTransactionCardViewStateUseCase,
            observeDepositsCardViewStateUseCase,
            observePluginFrameworkCardViewStateUseCase,
            observePaymentCardViewStateUseCase,
            observeDashboardMessagesUseCase,
            observeTransfersCardViewStateUseCase,
            observeAdCardViewStateUseCase,
            schedulers,
        )
    }

    /**
     * Touches both the remote DashboardApi and local storage (card data source and user DAO); it
     * is shared by the dashboard and organize-dashboard view-model factories, each of which gets
     * its own instance.
     */
    @Provides
    fun updateUserDashboardConfigurationUseCase(
        api: DashboardApi,
        dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        userDao: UserDao,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): UpdateUserDashboardConfigurationUseCase {
        return UpdateUserDashboardConfigurationUseCase(
            api,
            dashboardCardLocalDataSource,
            userDao,
            defaultApiErrorHandler,
        )
    }

    /**
     * Unlike the other dashboard providers, sync takes RequirePrimaryInstitutionUseCase rather
     * than the observing variant; nothing else in this module consumes SyncDashboardUseCase, so it
     * is only reachable where a component requests it directly.
     */
    @Provides
    fun syncDashboardUseCase(
        api: DashboardApi,
        dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        userDao: UserDao,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): SyncDashboardUseCase {
        return SyncDashboardUseCase(
            api,
            dashboardCardLocalDataSource,
            userDao,
            requirePrimaryInstitutionUseCase,
            defaultApiErrorHandler,
        )
    }

    /**
     * Takes eleven dependencies and needs both a SchedulerProvider and a DispatcherProvider; the
     * header and list view states it receives carry the large subgraphs built by the providers
     * above.
     */
    @Provides
    fun dashboardViewModelFactory(
        observeDashboardHeaderViewStateUseCase: ObserveDashboardHeaderViewStateUseCase,
        observeDashboardListViewStateUseCase: ObserveDashboardListViewStateUseCase,
        updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        reportMarketingClickthroughUseCase: ReportMarketingClickthroughUseCase,
        observeWhenUserEncryptedIdChangesUseCase: ObserveWhenUserEncryptedIdChangesUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        paymentCardService: PaymentCardService,
        observePluginCardActionUrlUseCase: ObservePluginCardActionUrlUseCase,
        schedulers: SchedulerProvider,
        dispatchers: DispatcherProvider,
    ): DashboardViewModelFactory {
        return DashboardViewModelFactory(
            observeDashboardHeaderViewStateUseCase,
            observeDashboardListViewStateUseCase,
            updateUserDashboardConfigurationUseCase,
            createNewConversationUseCase,
            reportMarketingClickthroughUseCase,
            observeWhenUserEncryptedIdChangesUseCase,
            observePrimaryInstitutionUseCase,
            paymentCardService,
            observePluginCardActionUrlUseCase,
            schedulers,
            dispatchers,
        )
    }

    /**
     * Unlike the other menu factories, this one is driven by the account list model state use case
     * rather than the primary institution use case.
     */
    @Provides
    fun accountMenuViewModelFactory(
        observingAccountListModelStateUseCase: ObservingAccountListModelStateUseCase,
        dispatchers: DispatcherProvider,
    ): AccountMenuViewModelFactory {
        return AccountMenuViewModelFactory(observingAccountListModelStateUseCase, dispatchers)
    }

    /**
     * Takes the primary institution use case and dispatchers, the same inputs as the message card
     * menu factory below.
     */
    @Provides
    fun cardManagementCardMenuViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ): CardManagementCardMenuViewModelFactory {
        return CardManagementCardMenuViewModelFactory(observePrimaryInstitutionUseCase, dispatchers)
    }

    @Provides
    fun messageCardMenuViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ): MessageCardMenuViewModelFactory {
        return MessageCardMenuViewModelFactory(observePrimaryInstitutionUseCase, dispatchers)
    }

    /**
     * Reuses the configuration read and update use cases alongside the available-cards use case;
     * this is the only place that last one is injected.
     */
    @Provides
    fun organizeDashboardViewModelFactory(
        observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
        updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
        observeAvailableDashboardCardsUseCase: ObserveAvailableDashboardCardsUseCase,
        dispatchers: DispatcherProvider,
    ): OrganizeDashboardViewModelFactory {
        return OrganizeDashboardViewModelFactory(
            observeUserDashboardConfigurationUseCase,
            updateUserDashboardConfigurationUseCase,
            observeAvailableDashboardCardsUseCase,
            dispatchers,
        )
    }

    /**
     * Takes only the plugin card action URL use case, with no dispatcher or scheduler provider.
     */
    @Provides
    fun pluginCardActionViewModelFactory(
        observePluginCardActionUrlUseCase: ObservePluginCardActionUrlUseCase,
    ): PluginCardActionViewModelFactory {
        return PluginCardActionViewModelFactory(observePluginCardActionUrlUseCase)
    }

    /**
     * The six view-model factories arrive as dagger.Lazy and are wrapped in lambdas, so none of
     * them, nor subgraphs such as the list view state with its eight card observers, is built
     * until the fragment factory invokes the lambda; each Lazy caches its first result, so later
     * calls return the same factory. The dark-mode lambda instead queries the detector on every
     * call, so it reflects the current setting. The navigator is referenced as an object rather
     * than injected, so it cannot be replaced through this module.
     */
    @Provides
    fun dashboardFragmentFactory(
        userProfileUtil: UserProfileUtil,
        syncUtil: SyncUtil,
        dashboardViewModelFactory: Lazy<DashboardViewModelFactory>,
        accountMenuViewModelFactory: Lazy<AccountMenuViewModelFactory>,
        cardManagementCardMenuViewModelFactory: Lazy<CardManagementCardMenuViewModelFactory>,
        messageCardMenuViewModelFactory: Lazy<MessageCardMenuViewModelFactory>,
        organizeDashboardViewModelFactory: Lazy<OrganizeDashboardViewModelFactory>,
        pluginCardActionViewModelFactory: Lazy<PluginCardActionViewModelFactory>,
        darkModeDetector: DarkModeDetector,
        iconResolver: IconResolver,
        developerOptionsManager: DeveloperOptionsManager,
    ): DashboardFragmentFactory {
        // The deep link navigator serves as both the ad navigator and the deep link navigator
        return DashboardFragmentFactory(
            userProfileUtil,
            syncUtil,
            iconResolver,
            { dashboardViewModelFactory.get() },
            { accountMenuViewModelFactory.get() },
            { cardManagementCardMenuViewModelFactory.get() },
            { messageCardMenuViewModelFactory.get() },
            { organizeDashboardViewModelFactory.get() },
            { pluginCardActionViewModelFactory.get() },
            { darkModeDetector.isDarkModeEnabled() },
            WelnemexMobileDeepLinkNavigator,
            WelnemexMobileDeepLinkNavigator,
            developerOptionsManager,
        )
    }

    /**
     * Combines dashboard-side sources (primary institution, messages, alerts) with
     * conversation-side use cases for conversations and institution details, including a sync use
     * case; it is declared after the list provider that consumes it, which Dagger allows.
     */
    @Provides
    fun observeDashboardMessagesUseCase(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeMessagesUseCase: ObserveMessagesUseCase,
        alertLocalDataSource: AlertLocalDataSource,
        getConversationsUseCase: GetConversationsUseCase,
        observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
        syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
    ): ObserveDashboardMessagesUseCase {
        return ObserveDashboardMessagesUseCase(
            observePrimaryInstitutionUseCase,
            observeMessagesUseCase,
            alertLocalDataSource,
            getConversationsUseCase,
            observeInstitutionDetailsUseCase,
            syncInstitutionDetailsUseCase,
        )
    }

    /**
     * Requires a UUID bound under the name "localUserId"; Dagger will not substitute an
     * unqualified UUID, and within this module the dashboard view-model factory is the only
     * consumer.
     */
    @Provides
    fun observeWhenUserEncryptedIdChangesUseCase(
        @Named("localUserId") localUserId: UUID,
        userManager: UserManager,
        schedulers: SchedulerProvider,
    ): ObserveWhenUserEncryptedIdChangesUseCase {
        return ObserveWhenUserEncryptedIdChangesUseCase(localUserId, userManager, schedulers)
    }

    /**
     * Constructs IconResolver with no arguments; because the provider is unscoped, each request,
     * here the fragment factory, gets a new instance, so nothing it holds is shared between
     * injection points.
     */
    @Provides
    fun iconResolver(): IconResolver {
        return IconResolver()
    }
}
