/*
 * Wires the alert-configuration feature into a Dagger graph as a chain: a Retrofit-backed API
 * service feeds network data sources, which feed repositories, which feed use cases, which a
 * fragment factory hands to per-screen ViewModel factories. Account alerts and user alerts run on
 * two parallel paths, each with its own data source, repository and use cases, and they meet only
 * in the fragment factory. Only the two repositories are @Singleton, so every use case in the
 * component reads and writes through the same repository instance. All other bindings are rebuilt
 * on each injection.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.usecase.GetAccountNameUseCase
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory
import com.welnemex.android.alertconfig.network.AlertConfigApiService
import com.welnemex.android.alertconfig.network.AlertConfigRetrofitApiService
import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.repository.AccountAlertRepository
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsNetworkDataSource
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsNetworkDataSource
import com.welnemex.android.alertconfig.usecase.GetAccountAlertSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategorySingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsUseCase
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertsFlowUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigSingleUseCase
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigSingleUseCase
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase
import com.welnemex.android.alertconfig.useralerts.UserAlertsListViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsViewModel
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.CurrentUserIdProvider
import com.welnemex.android.user.persistence.CurrentUserProvider
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The provider methods are instance methods, so Dagger needs an instance of this module. The class
 * takes no constructor arguments and holds no state.
 */
@Module
class AlertConfigDi {

    /**
     * network
     */
    @Provides
    fun provideAlertConfigApiService(
        alertConfigApi: AlertConfigApi,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): AlertConfigApiService =
        AlertConfigRetrofitApiService(
            alertConfigApi = alertConfigApi,
            defaultApiErrorHandler = defaultApiErrorHandler
        )

    /**
     * The account-side data source gets the current user id provider directly, whereas on the user
     * side that provider goes to the use cases instead. Being unscoped, a new instance is made per
     * request, but the singleton repository below requests it only once.
     */
    @Provides
    fun provideAvailableAccountAlertsDataSource(
        alertConfigApiService: AlertConfigApiService,
        currentUserIdProvider: CurrentUserIdProvider
    ): AvailableAccountAlertsDataSource {
        return AvailableAccountAlertsNetworkDataSource(alertConfigApiService, currentUserIdProvider)
    }

    @Provides
    fun provideAvailableUserAlertsDataSource(
        alertConfigApiService: AlertConfigApiService
    ): AvailableUserAlertsDataSource {
        // The user data source gets only the API service. User identity is supplied later by the
        // user use cases, which take the current user id provider.
        return AvailableUserAlertsNetworkDataSource(alertConfigApiService)
    }

    /**
     * Singleton scope shares one AccountAlertRepository across every account use case and screen,
     * so any state it holds is seen by all of them. Its data source is created once, when this
     * method first runs.
     */
    @Singleton
    @Provides
    fun provideAccountAlertRepository(
        availableAccountAlertsDataSource: AvailableAccountAlertsDataSource
    ): AccountAlertRepository {
        return AccountAlertRepository(availableAccountAlertsDataSource)
    }

    /**
     * This has the same scoping as the account repository: one UserAlertRepository, and therefore
     * one user data source, for the whole component.
     */
    @Singleton
    @Provides
    fun provideUserAlertRepository(
        availableUserAlertsDataSource: AvailableUserAlertsDataSource
    ): UserAlertRepository {
        return UserAlertRepository(availableUserAlertsDataSource)
    }

    /**
     * Each account use case binds its interface to a Single implementation over the shared
     * repository. Changing an implementation needs only the expression on the right of the
     * binding.
     */
    @Provides
    fun provideGetAvailableAccountAlertsUseCase(
        accountAlertRepository: AccountAlertRepository
    ): GetAvailableAccountAlertsUseCase =
        GetAvailableAccountAlertsSingleUseCase(accountAlertRepository)

    @Provides
    fun provideGetAccountAlertUseCase(
        accountAlertRepository: AccountAlertRepository
    ): GetAccountAlertUseCase =
        GetAccountAlertSingleUseCase(accountAlertRepository)

    @Provides
    fun provideGetAvailableAccountAlertCategoriesUseCase(
        accountAlertRepository: AccountAlertRepository
    ): GetAvailableAccountAlertCategoriesUseCase =
        GetAvailableAccountAlertCategoriesSingleUseCase(accountAlertRepository)

    @Provides
    fun provideGetAvailableAccountAlertsForCategoryUseCase(
        accountAlertRepository: AccountAlertRepository
    ): GetAvailableAccountAlertsForCategoryUseCase =
        GetAvailableAccountAlertsForCategorySingleUseCase(accountAlertRepository)

    /**
     * Unlike the other use cases, this one reads from the current user provider rather than a
     * repository, using the given dispatchers. Both settings ViewModel factories below reuse the
     * instance injected into the fragment factory.
     */
    @Provides
    fun provideGetCurrentUserContactInfoUseCase(
        currentUserProvider: CurrentUserProvider,
        dispatchers: DispatcherProvider
    ): GetCurrentUserContactInfoUseCase =
        GetCurrentUserContactInfoSingleUseCase(currentUserProvider, dispatchers)

    /**
     * Updates go through the same singleton repository as the account reads, so saves and later
     * lookups share one repository.
     */
    @Provides
    fun provideUpdateAccountAlertConfigUseCase(
        accountAlertRepository: AccountAlertRepository
    ): UpdateAccountAlertConfigUseCase =
        UpdateAccountAlertConfigSingleUseCase(accountAlertRepository)

    /**
     * The list binding is a Flow implementation, while the single-alert and update bindings are
     * Single ones. All three combine the user repository with the current user id provider.
     */
    @Provides
    fun provideGetUserAlertsUseCase(
        userAlertRepository: UserAlertRepository,
        currentUserIdProvider: CurrentUserIdProvider
    ): GetUserAlertsUseCase =
        GetUserAlertsFlowUseCase(userAlertRepository, currentUserIdProvider)

    @Provides
    fun provideGetUserAlertUseCase(
        userAlertRepository: UserAlertRepository,
        currentUserIdProvider: CurrentUserIdProvider
    ): GetUserAlertUseCase =
        GetUserAlertSingleUseCase(userAlertRepository, currentUserIdProvider)

    @Provides
    fun provideUpdateUserAlertConfigUseCase(
        userAlertRepository: UserAlertRepository,
        currentUserIdProvider: CurrentUserIdProvider
    ): UpdateUserAlertConfigUseCase =
        UpdateUserAlertConfigSingleUseCase(userAlertRepository, currentUserIdProvider)

    /**
     * The fragment factory receives lambdas, so each ViewModel factory object is built only when a
     * lambda is invoked, not here. The use cases those lambdas capture, however, are resolved once
     * when this method runs and are shared by every factory the lambdas produce. The account
     * categories screen is the only one that also gets the account name use case and the
     * dispatchers.
     */
    @Provides
    fun provideAlertConfigFragmentFactory(
        iconResolver: IconResolver,
        getAvailableAccountAlertCategoriesUseCase: GetAvailableAccountAlertCategoriesUseCase,
        getAvailableAccountAlertsForCategoryUseCase: GetAvailableAccountAlertsForCategoryUseCase,
        getAccountAlertUseCase: GetAccountAlertUseCase,
        getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
        updateAccountAlertConfigUseCase: UpdateAccountAlertConfigUseCase,
        getAccountNameUseCase: GetAccountNameUseCase,
        getUserAlertsUseCase: GetUserAlertsUseCase,
        getUserAlertUseCase: GetUserAlertUseCase,
        updateUserAlertConfigUseCase: UpdateUserAlertConfigUseCase,
        dispatchers: DispatcherProvider,
    ): AlertConfigFragmentFactory =
        AlertConfigFragmentFactory(
            iconResolver = iconResolver,
            accountAlertCategoriesListViewModelFactory = {
                AccountAlertCategoriesListViewModel.Factory(
                    getAvailableAccountAlertCategoriesUseCase = getAvailableAccountAlertCategoriesUseCase,
                    getAccountNameUseCase = getAccountNameUseCase,
                    dispatchers = dispatchers,
                )
            },
            accountAlertsListViewModelFactory = {
                AccountAlertsListViewModel.Factory(getAvailableAccountAlertsForCategoryUseCase)
            },
            accountAlertTypeSettingsViewModelFactory = {
                AccountAlertTypeSettingsViewModel.Factory(
                    getAccountAlertUseCase = getAccountAlertUseCase,
                    getCurrentUserContactInfoUseCase = getCurrentUserContactInfoUseCase,
                    updateAccountAlertConfigUseCase = updateAccountAlertConfigUseCase
                )
            },
            userAlertsListViewViewModelFactory = {
                UserAlertsListViewModel.Factory(getUserAlertsUseCase)
            },
            userAlertTypeSettingsViewModelFactory = {
                UserAlertTypeSettingsViewModel.Factory(
                    getUserAlertUseCase = getUserAlertUseCase,
                    getCurrentUserContactInfoUseCase = getCurrentUserContactInfoUseCase,
                    updateUserAlertConfigUseCase = updateUserAlertConfigUseCase
                )
            }
        )
}
