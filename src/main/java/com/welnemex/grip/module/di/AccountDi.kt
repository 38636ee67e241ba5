/*
 * Wires the account feature into a Dagger graph. It binds the SQLite-backed local data source and
 * the Ktor network service to their interfaces, builds account, alert, institution-link and
 * document use cases on top of them, and passes those into view-model factories.
 * AccountFragmentFactory sits at the top and takes each view-model factory through a Provider, so
 * a chain such as AccountDao, then data source, then use case, then factory is built only when it
 * is asked for. No method has a scope annotation, so each request for one of these types runs its
 * method again and yields a new instance.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.KtorAccountNetworkService
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.network.AccountNetworkService
import com.welnemex.android.account.persistence.AccountDao
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase
import com.welnemex.android.account.usecase.AccountListReorderUseCase
import com.welnemex.android.account.usecase.GetAccountNameUseCase
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.GetEnabledPaymentAccountsUseCase
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.account.usecase.RenameAccountUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory
import com.welnemex.android.account.view.AccountFragmentFactory
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Provider

/**
 * Holds no state; its provider methods are instance methods, so Dagger needs a module instance,
 * which it can create on its own because the class has a no-argument constructor.
 */
@Module
class AccountDi {
    /**
     * Passes Provider::get references instead of built factories, so nothing below a factory is
     * built until AccountFragmentFactory calls the function. Because the bindings are unscoped,
     * two calls to the same function give two separate factory instances. The arguments are
     * positional, so their order must follow the AccountFragmentFactory constructor.
     */
    @Provides
    fun fragmentFactory(
        accountListViewModelFactory: Provider<AccountListViewModel.Factory>,
        accountDetailsViewModelFactory: Provider<AccountDetailsViewModelFactory>,
        accountRewardsViewModelFactory: Provider<AccountRewardsViewModel.Factory>,
        accountSettingsViewModelFactory: Provider<AccountSettingsViewModelFactory>,
        accountBalancesViewModelFactory: Provider<AccountBalancesInformationViewModelFactory>,
        accountReorderViewModelFactory: Provider<AccountReorderViewModel.Factory>,
        accountDualPaneViewModelFactory: Provider<AccountDualPaneViewModelFactory>,
    ) = AccountFragmentFactory(
        accountListViewModelFactory::get,
        accountDetailsViewModelFactory::get,
        accountRewardsViewModelFactory::get,
        accountSettingsViewModelFactory::get,
        accountBalancesViewModelFactory::get,
        accountReorderViewModelFactory::get,
        accountDualPaneViewModelFactory::get,
    )

    // Data Source
    @Provides
    fun accountLocalDataSource(accountDao: AccountDao): AccountLocalDataSource =
        SqliteAccountLocalDataSource(accountDao)

    // Use Cases
    @Provides
    fun observeAccountsUseCase(accountLocalDataSource: AccountLocalDataSource) =
        ObserveAccountsUseCase(accountLocalDataSource)

    /**
     * Declares its return type explicitly, so the binding key is
     * ObserveEnabledDisplayAccountUseCase. ObserveAccountUseCase must resolve elsewhere in the
     * graph, because this module does not provide it; if it is missing, the component fails to
     * build.
     */
    @Provides
    fun observeEnabledDisplayAccountUseCase(
        observeAccountUseCase: ObserveAccountUseCase,
    ): ObserveEnabledDisplayAccountUseCase =
        ObserveEnabledDisplayAccountUseCase(observeAccountUseCase)

    /**
     * Builds on the ObserveAccountsUseCase from observeAccountsUseCase above, which reads the
     * SQLite-backed AccountLocalDataSource, so this stream comes from local storage.
     */
    @Provides
    fun observeEnabledDisplayAccountsUseCase(
        observeAccountsUseCase: ObserveAccountsUseCase,
    ): ObserveEnabledDisplayAccountsUseCase =
        ObserveEnabledDisplayAccountsUseCase(observeAccountsUseCase)

    /**
     * Its return type is inferred, so Dagger keys the binding on the concrete GetAccountsUseCase.
     * Changing the expression's type would silently change the key that
     * getEnabledDisplayAccountsUseCase depends on.
     */
    @Provides
    fun getAccountsUseCase(accountLocalDataSource: AccountLocalDataSource) =
        GetAccountsUseCase(accountLocalDataSource)

    /**
     * Gets the same AccountLocalDataSource binding as the other readers, which is a new
     * SqliteAccountLocalDataSource for each injection.
     */
    @Provides
    fun getAccountsByIdUseCase(accountLocalDataSource: AccountLocalDataSource) =
        GetAccountsByIdUseCase(accountLocalDataSource)

    /**
     * Reads the account name straight from the local data source, with no network dependency.
     */
    @Provides
    fun getAccountNameUseCase(
        accountLocalDataSource: AccountLocalDataSource,
    ): GetAccountNameUseCase = GetAccountNameUseCase(accountLocalDataSource)

    /**
     * Goes through GetAccountsUseCase instead of the data source, so it sees exactly the accounts
     * that use case returns.
     */
    @Provides
    fun getEnabledDisplayAccountsUseCase(getAccountsUseCase: GetAccountsUseCase) =
        GetEnabledDisplayAccountsUseCase(getAccountsUseCase)

    /**
     * The only account reader here that also needs RequirePrimaryInstitutionUseCase, so building
     * it adds a dependency on the primary-institution binding.
     */
    @Provides
    fun getEnabledDepositAccountsUseCase(
        accountLocalDataSource: AccountLocalDataSource,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    ): GetEnabledDepositAccountsUseCase =
        GetEnabledDepositAccountsUseCase(accountLocalDataSource, requirePrimaryInstitutionUseCase)

    /**
     * Needs only the local data source, unlike the deposit variant above, which also pulls in the
     * primary institution.
     */
    @Provides
    fun getEnabledPaymentAccountsUseCase(
        accountLocalDataSource: AccountLocalDataSource,
    ): GetEnabledPaymentAccountsUseCase =
        GetEnabledPaymentAccountsUseCase(accountLocalDataSource)

    /**
     * Combines three inputs: the account stream, the primary-institution stream and
     * SyncStatusModel. Only accountReorderViewModelFactory injects it, under the type
     * ObservingAccountListModelStateUseCase.
     */
    @Provides
    fun accountListUseCase(
        observeAccountsUseCase: ObserveAccountsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        syncStatusModel: SyncStatusModel
    ) = ObservingAccountListModelStateUseCase(
        observeAccountsUseCase,
        observePrimaryInstitutionUseCase,
        syncStatusModel
    )

    /**
     * The parameter list puts dispatcher before errorHandler, but the constructor call passes
     * errorHandler first. The arguments are positional, so the call's order must follow the
     * AccountListReorderUseCase constructor, not the order here.
     */
    @Provides
    fun accountListReorderUseCase(
        userDao: UserDao,
        accountApi: AccountApi,
        accountLocalDataSource: AccountLocalDataSource,
        dispatcher: DispatcherProvider,
        errorHandler: DefaultApiErrorHandler
    ) = AccountListReorderUseCase(
        userDao,
        accountApi,
        accountLocalDataSource,
        errorHandler,
        dispatcher
    )

    /**
     * Takes the AccountNetworkService interface, which Dagger fills with the
     * KtorAccountNetworkService from accountNetworkService below, along with the user and account
     * local data sources.
     */
    @Provides
    fun renameAccountUseCase(
        userLocalDataSource: UserLocalDataSource,
        accountLocalDataSource: AccountLocalDataSource,
        accountNetworkService: AccountNetworkService
    ): RenameAccountUseCase = RenameAccountUseCase(
        userLocalDataSource,
        accountLocalDataSource,
        accountNetworkService
    )

    /**
     * Needs only the document file cache and a dispatcher provider; nothing else in this module
     * injects it.
     */
    @Provides
    fun clearCurrentUsersDocumentsUseCase(
        documentFileCache: DocumentFileCache,
        dispatcher: DispatcherProvider,
    ): ClearCurrentUsersDocumentsUseCase =
        ClearCurrentUsersDocumentsUseCase(documentFileCache, dispatcher)

    // ViewModel Factories
    @Provides
    fun accountListViewModelFactory(
        accountLocalDataSource: AccountLocalDataSource,
        institutionLocalDataSource: InstitutionLocalDataSource,
        syncStatusModel: SyncStatusModel,
        dispatchers: DispatcherProvider
    ) = AccountListViewModel.Factory(
        accountLocalDataSource,
        institutionLocalDataSource,
        syncStatusModel,
        dispatchers,
    )

    /**
     * GetAccountRewardsUseCase is not provided in this module, so it must resolve elsewhere in the
     * graph for the rewards factory to be built.
     */
    @Provides
    fun accountRewardsViewModelFactory(
        getAccountRewardsUseCase: GetAccountRewardsUseCase,
    ) = AccountRewardsViewModel.Factory(getAccountRewardsUseCase)

    /**
     * Named arguments keep each dependency tied to its parameter even if the constructor's
     * parameter order changes. The result feeds only
     * getAccountSettingsManageAlertsViewStateUseCase.
     */
    @Provides
    fun getAllAlertsForAccountUseCase(
        alertApi: AlertApi,
        userDao: UserDao,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
    ) = GetAllAlertsForAccountUseCase(
        alertApi = alertApi,
        userDao = userDao,
        errorHandler = errorHandler,
        dispatchers = dispatchers,
    )

    /**
     * Shared entry point for reading one account: the settings, manage-alerts and balances
     * bindings below all inject it.
     */
    @Provides
    fun getAccountUseCase(
        accountLocalDataSource: AccountLocalDataSource,
    ): GetAccountUseCase = GetAccountUseCase(accountLocalDataSource)

    /**
     * Combines the account, its institution, the required primary institution, document settings,
     * institution links and user preferences into one use case. Named arguments guard against
     * mixing up dependencies that a reorder could otherwise swap.
     */
    @Provides
    fun getAccountSettingsUseCase(
        getAccountUseCase: GetAccountUseCase,
        getInstitutionUseCase: GetInstitutionUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
        userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    ) = GetAccountSettingsUseCase(
        getAccountUseCase = getAccountUseCase,
        getInstitutionUseCase = getInstitutionUseCase,
        requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
        documentSettingsLocalDataSource = documentSettingsLocalDataSource,
        institutionLinkLocalDataSource = institutionLinkLocalDataSource,
        userPreferencesLocalDataSource = userPreferencesLocalDataSource,
    )

    /**
     * Depends on getAllAlertsForAccountUseCase above, so building it also builds the alert chain
     * of AlertApi, UserDao, error handler and dispatchers.
     */
    @Provides
    fun getAccountSettingsManageAlertsViewStateUseCase(
        getAccountUseCase: GetAccountUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
    ) = GetAccountSettingsManageAlertsViewStateUseCase(
        getAccountUseCase = getAccountUseCase,
        requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
        getAllAlertsForAccountUseCase = getAllAlertsForAccountUseCase,
    )

    /**
     * Shares its dependency set, UserDao, AccountApi, AccountLocalDataSource, error handler and
     * dispatchers, with the reorder use case. Only the settings factory injects it.
     */
    @Provides
    fun updateAccountUseCase(
        userDao: UserDao,
        accountLocalDataSource: AccountLocalDataSource,
        accountApi: AccountApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
    ) = UpdateAccountUseCase(
        userDao = userDao,
        accountLocalDataSource = accountLocalDataSource,
        accountApi = accountApi,
        errorHandler = errorHandler,
        dispatchers = dispatchers,
    )


    /**
     * Gathers the settings read, alert view state, both institution-link URL use cases and the
     * update use case. It reaches AccountFragmentFactory through the Provider in fragmentFactory.
     */
    @Provides
    fun accountSettingsViewModelFactory(
        getAccountSettingsUseCase: GetAccountSettingsUseCase,
        getAccountSettingsManageAlertsViewStateUseCase: GetAccountSettingsManageAlertsViewStateUseCase,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
        updateAccountUseCase: UpdateAccountUseCase,
        dispatchers: DispatcherProvider,
    ) = AccountSettingsViewModelFactory(
        getAccountSettingsUseCase = getAccountSettingsUseCase,
        getAccountSettingsManageAlertsViewStateUseCase = getAccountSettingsManageAlertsViewStateUseCase,
        getInstitutionLinkUrlUseCase = getInstitutionLinkUrlUseCase,
        getInstitutionLinkForAccountUrlUseCase = getInstitutionLinkForAccountUrlUseCase,
        updateAccountUseCase = updateAccountUseCase,
        dispatchers = dispatchers,
    )

    /**
     * Positional arguments again, so their order must follow the AccountDetailsViewModelFactory
     * constructor. GripBus and DeveloperOptionsManager come from outside this module.
     */
    @Provides
    fun accountDetailsViewModelFactory(
        observeAccountDetailsUseCase: ObserveAccountDetailsUseCase,
        getAccountNumberUseCase: GetAccountNumberUseCase,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
        bus: GripBus,
        devOptionsManager: DeveloperOptionsManager,
        dispatchers: DispatcherProvider,
    ) = AccountDetailsViewModelFactory(
        observeAccountDetailsUseCase,
        getAccountNumberUseCase,
        getInstitutionLinkUrlUseCase,
        getInstitutionLinkForAccountUrlUseCase,
        bus,
        devOptionsManager,
        dispatchers,
    )

    /**
     * Pairs the observing list use case with the reorder use case, so the reorder screen reads the
     * list and writes the new order through this one factory.
     */
    @Provides
    fun accountReorderViewModelFactory(
        accountListUseCase: ObservingAccountListModelStateUseCase,
        reorderAccountsUseCase: AccountListReorderUseCase,
        dispatchers: DispatcherProvider
    ) = AccountReorderViewModel.Factory(
        accountListUseCase,
        reorderAccountsUseCase,
        dispatchers,
    )

    /**
     * Uses the one-shot GetPrimaryInstitutionUseCase instead of the observing or requiring
     * variants used by other bindings.
     */
    @Provides
    fun accountBalancesInformationViewModelFactory(
        getAccountUseCase: GetAccountUseCase,
        getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ) = AccountBalancesInformationViewModelFactory(
        getAccountUseCase,
        getPrimaryInstitutionUseCase,
        dispatchers,
    )

    /**
     * Built on ObserveEnabledDisplayAccountUseCase instead of ObserveAccountUseCase directly, then
     * joined with entitlements, transfer accounts, institution links, payment cards, document
     * settings, conversation abilities and sync status. accountDetailsViewModelFactory injects it.
     */
    @Provides
    fun observeAccountDetailsUseCase(
        observeEnabledDisplayAccountUseCase: ObserveEnabledDisplayAccountUseCase,
        accountEntitlementsDao: AccountEntitlementsDao,
        transferAccountLocalDataSource: TransferAccountLocalDataSource,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        conversationsAbilitiesDao: ConversationsAbilitiesDao,
        syncStatusModel: SyncStatusModel
    ) = ObserveAccountDetailsUseCase(
        observeEnabledDisplayAccountUseCase = observeEnabledDisplayAccountUseCase,
        accountEntitlementsDao = accountEntitlementsDao,
        transferAccountLocalDataSource = transferAccountLocalDataSource,
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        institutionLinkLocalDataSource = institutionLinkLocalDataSource,
        paymentCardLocalDataSource = paymentCardLocalDataSource,
        documentSettingsLocalDataSource = documentSettingsLocalDataSource,
        conversationsAbilitiesDao = conversationsAbilitiesDao,
        syncStatusModel = syncStatusModel,
    )

    /**
     * Has no dependencies, so it is built directly; it still goes through a Provider in
     * fragmentFactory.
     */
    @Provides
    fun accountDualPaneViewModelFactory() = AccountDualPaneViewModelFactory()

    /**
     * The explicit AccountNetworkService return type creates the interface binding that
     * renameAccountUseCase needs. Without it, the inferred type would be KtorAccountNetworkService
     * and nothing would satisfy requests for the interface.
     */
    @Provides
    fun accountNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): AccountNetworkService =
        KtorAccountNetworkService(
            client = client,
            defaultApiErrorHandler = defaultApiErrorHandler,
        )

    /**
     * Reuses the enabled-display-accounts stream from observeEnabledDisplayAccountsUseCase
     * together with DeveloperOptionsManager. No other binding in this module injects it.
     */
    @Provides
    fun observeIsUserOverAccountThresholdUseCase(
        developerOptionsManager: DeveloperOptionsManager,
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    ): ObserveIsUserOverAccountThresholdUseCase =
        ObserveIsUserOverAccountThresholdUseCase(
            developerOptionsManager = developerOptionsManager,
            observeEnabledDisplayAccountsUseCase = observeEnabledDisplayAccountsUseCase,
        )
}
