/*
 * Wires the organization feature's object graph for Dagger. A Ktor-backed network service and one
 * shared local data source feed the use cases, the use cases feed the view-model factories, and
 * those factories reach OrganizationFragmentFactory behind lambdas. Apart from the local data
 * source, every binding here is unscoped, so Dagger builds a fresh instance on each injection. The
 * fragment factory receives Providers rather than instances, so no view-model factory, use case or
 * network service is built until one of its lambdas is invoked.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.organization.OrganizationFragmentFactory
import com.welnemex.android.organization.network.KtorOrganizationNetworkService
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.organization.persistence.OrganizationLocalDataSource
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import javax.inject.Provider
import javax.inject.Singleton

@Module
class OrganizationDi {

    /**
     * Each lambda calls Provider.get() only when invoked. Because the view-model factories are
     * unscoped, every invocation builds a new factory together with its use cases and network
     * service, instead of reusing one captured when the fragment factory was created.
     */
    @Provides
    fun organizationFragmentFactory(
        organizationAccountListViewModelFactory: Provider<OrganizationAccountListViewModelFactory>,
        organizationUsersViewModelFactory: Provider<OrganizationUsersViewModelFactory>,
        entitlementsViewModelFactory: Provider<EntitlementsViewModelFactory>,
        userOverviewViewModelFactory: Provider<UserOverviewViewModelFactory>,
        organizationUserDualPaneViewModelFactory: Provider<OrganizationUserDualPaneViewModelFactory>,
    ): OrganizationFragmentFactory = OrganizationFragmentFactory(
        organizationAccountListViewModelFactory = { organizationAccountListViewModelFactory.get() },
        organizationUsersViewModelFactory = { organizationUsersViewModelFactory.get() },
        entitlementsViewModelFactory = { entitlementsViewModelFactory.get() },
        userOverviewViewModelFactory = { userOverviewViewModelFactory.get() },
        organizationUserDualPaneViewModelFactory = { organizationUserDualPaneViewModelFactory.get() },
    )

    /**
     * Binds the OrganizationNetworkService interface to its Ktor implementation, using an
     * HttpClient and a DefaultApiErrorHandler supplied by other modules. The binding is unscoped,
     * so each use case that asks for the service receives its own instance.
     */
    @Provides
    fun organizationNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): OrganizationNetworkService =
        KtorOrganizationNetworkService(client, defaultApiErrorHandler)

    @Provides
    @Singleton
    fun organizationLocalDataSource(): OrganizationLocalDataSource = OrganizationLocalDataSource()

    /**
     * Pairs the accounts use case with the DispatcherProvider. The users-list and user-overview
     * factories below follow the same pattern.
     */
    @Provides
    fun organizationAccountListViewModelFactory(
        getOrganizationUserAccountsUseCase: GetOrganizationUserAccountsUseCase,
        dispatchers: DispatcherProvider,
    ): OrganizationAccountListViewModelFactory =
        OrganizationAccountListViewModelFactory(
            getOrganizationUserAccountsUseCase,
            dispatchers
        )

    /**
     * Unlike the other view-model factories, this one receives no DispatcherProvider. Each of the
     * two entitlement use cases it wraps gets its own dispatchers from its provider below.
     */
    @Provides
    fun entitlementsViewModel(
        getOrganizationUserEntitlementsUseCase: GetOrganizationUserEntitlementsUseCase,
        getOrganizationUserAccountEntitlementsUseCase: GetOrganizationUserAccountEntitlementsUseCase,
    ): EntitlementsViewModelFactory =
        EntitlementsViewModelFactory(
            getOrganizationUserEntitlementsUseCase,
            getOrganizationUserAccountEntitlementsUseCase
        )

    @Provides
    fun organizationUserListViewModelFactory(
        getOrganizationUsersUseCase: GetOrganizationUsersUseCase,
        dispatchers: DispatcherProvider,
    ): OrganizationUsersViewModelFactory =
        OrganizationUsersViewModelFactory(
            getOrganizationUsersUseCase,
            dispatchers
        )

    @Provides
    fun userOverviewViewModelFactory(
        getOrganizationSummaryUseCase: GetOrganizationSummaryUseCase,
        dispatchers: DispatcherProvider,
    ): UserOverviewViewModelFactory =
        UserOverviewViewModelFactory(
            getOrganizationSummaryUseCase,
            dispatchers
        )

    @Provides
    fun organizationUserDualPaneViewModelFactory(): OrganizationUserDualPaneViewModelFactory =
        OrganizationUserDualPaneViewModelFactory()

    /**
     * The summary use case is the only one built from both the network service and the shared
     * local data source, and it takes no DispatcherProvider.
     */
    @Provides
    fun getOrganizationSummaryUseCase(
        networkService: OrganizationNetworkService,
        organizationLocalDataSource: OrganizationLocalDataSource,
    ): GetOrganizationSummaryUseCase = GetOrganizationSummaryUseCase(
        networkService = networkService,
        organizationLocalDataSource = organizationLocalDataSource,
    )

    /**
     * Named arguments make constructor parameter order irrelevant here. The remaining use-case
     * providers pass their arguments positionally, so reordering those constructors means updating
     * these calls as well.
     */
    @Provides
    fun getOrganizationUserAccountEntitlementsUseCase(
        service: OrganizationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetOrganizationUserAccountEntitlementsUseCase =
        GetOrganizationUserAccountEntitlementsUseCase(
            service = service,
            dispatchers = dispatchers
        )

    @Provides
    fun getOrganizationUserAccountsUseCase(
        service: OrganizationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetOrganizationUserAccountsUseCase = GetOrganizationUserAccountsUseCase(service, dispatchers)

    @Provides
    fun getOrganizationUserEntitlementsUseCase(
        service: OrganizationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetOrganizationUserEntitlementsUseCase =
        GetOrganizationUserEntitlementsUseCase(service, dispatchers)

    @Provides
    fun getOrganizationUsersUseCase(
        service: OrganizationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetOrganizationUsersUseCase = GetOrganizationUsersUseCase(service, dispatchers)
}
