/*
 * Declares the Dagger bindings for the ACH screens. A Ktor-backed network service feeds the two
 * batch-list pager factories and the entitlement sync use case, while the observe use case reads
 * only the local entitlement store. The pagers and observer meet in the list view-model factory,
 * which the fragment factory fetches lazily. No binding here is scoped, so Dagger calls each
 * method anew for every injection.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.ach.KtorAchNetworkService
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import com.welnemex.android.ach.presentation.AchListViewModelFactory
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase
import com.welnemex.android.ach.view.AchFragmentFactory
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import javax.inject.Provider

@Module
class AchDi {

    /**
     * Only passes its four dependencies through, so each injection yields a new factory holding
     * them.
     */
    @Provides
    fun achListViewModelFactory(
        activePagerFactory: ActiveAchBatchListPagerFactory,
        historicalPagerFactory: HistoricalAchBatchListPagerFactory,
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        dispatchers: DispatcherProvider,
    ): AchListViewModelFactory = AchListViewModelFactory(
        activePagerFactory,
        historicalPagerFactory,
        observeAchEntitlementsUseCase,
        dispatchers,
    )

    /**
     * Takes a Provider rather than the factory itself, so the view-model factory is built only
     * when the fragment factory's lambda runs, and each run gets a fresh one.
     */
    @Provides
    fun fragmentFactory(
        achListViewModelFactory: Provider<AchListViewModelFactory>,
    ): AchFragmentFactory = AchFragmentFactory { achListViewModelFactory.get() }

    /**
     * Active and historical pager factories take the same three dependencies and reach the server
     * through the AchNetworkService bound below.
     */
    @Provides
    fun activeAchBatchListPagerFactory(
        achNetworkService: AchNetworkService,
        dispatcherProvider: DispatcherProvider,
        userLocalDataSource: UserLocalDataSource,
    ): ActiveAchBatchListPagerFactory = ActiveAchBatchListPagerFactory(
        achNetworkService,
        dispatcherProvider,
        userLocalDataSource,
    )

    @Provides
    fun historicalAchBatchListPagerFactory(
        achNetworkService: AchNetworkService,
        dispatcherProvider: DispatcherProvider,
        userLocalDataSource: UserLocalDataSource,
    ): HistoricalAchBatchListPagerFactory = HistoricalAchBatchListPagerFactory(
        achNetworkService,
        dispatcherProvider,
        userLocalDataSource,
    )

    /**
     * Binds the AchNetworkService interface to its Ktor implementation, pairing the client with
     * the error handler.
     */
    @Provides
    fun achNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): AchNetworkService = KtorAchNetworkService(client, defaultApiErrorHandler)

    /**
     * Return type is inferred from the constructor, so Dagger binds the concrete use-case class.
     */
    @Provides
    fun syncAchEntitlementsUseCase(
        userLocalDataSource: UserLocalDataSource,
        achEntitlementsLocalDataSource: AchEntitlementsLocalDataSource,
        achNetworkService: AchNetworkService,
    ) = SyncAchEntitlementsUseCase(userLocalDataSource, achEntitlementsLocalDataSource, achNetworkService)

    /**
     * Takes only the local entitlement data source, with no network service.
     */
    @Provides
    fun observeAchEntitlementsUseCase(
        achEntitlementsLocalDataSource: AchEntitlementsLocalDataSource,
    ) = ObserveAchEntitlementsUseCase(achEntitlementsLocalDataSource)
}
