/*
 * Wires the travel-notices feature graph for Dagger: a network service and two-tier card storage
 * feed use cases, which feed three view-model factories along with a router. Four bindings carry
 * TravelNoticesScoped (the router, the creation factory and the two memory storages), so each
 * exists once per component instance, while every other provider runs again on each injection.
 * Because each newly built repository wraps the same memory storage, all use cases in one
 * component work against one in-memory store. Inputs such as the local data sources,
 * TravelNoticesApi, UserDao and DispatcherProvider are not provided here and must come from the
 * parent graph.
 */
package com.welnemex.grip.travelnotice.di

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.travelnotice.network.TravelNoticesApi
import com.welnemex.android.travelnotice.network.TravelNoticesService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class TravelNoticesModule {

    /**
     * One router per component, so the main, list and creation factories all receive the same
     * instance.
     */
    @TravelNoticesScoped
    @Provides
    fun travelNoticesRouter(): TravelNoticesRouter {
        return TravelNoticesRouter()
    }

    /**
     * Unscoped: each injection builds a new factory, though the router inside it is still the
     * scoped one.
     */
    @Provides
    fun travelNoticesViewModelFactory(
        router: TravelNoticesRouter,
        getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
        getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
        getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase
    ): TravelNoticesViewModelFactory =
        TravelNoticesViewModelFactory(
            router,
            getCanShowCardStatusesUseCase,
            getCardsWithTravelNoticesUseCase,
            getCardsEligibleForTravelNoticesUseCase
        )

    @Provides
    fun travelNoticesListViewModelFactory(
        observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
        getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
        getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
        getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
        createTravelNoticesUseCase: CreateTravelNoticesUseCase,
        deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
        router: TravelNoticesRouter,
        dispatchers: DispatcherProvider
    ): TravelNoticesListViewModelFactory =
        TravelNoticesListViewModelFactory(
            observeTravelNoticesDisplayOptionsUseCase,
            getCardsWithTravelNoticesUseCase,
            getCardsEligibleForTravelNoticesUseCase,
            getCardWithTravelNoticeUseCase,
            createTravelNoticesUseCase,
            deleteTravelNoticesUseCase,
            router,
            dispatchers
        )

    /**
     * Scoped, unlike the other two factories, so every fragment injected by one component receives
     * the same creation factory object.
     */
    @TravelNoticesScoped
    @Provides
    fun travelNoticeCreationViewModelFactory(
        observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
        createTravelNoticesUseCase: CreateTravelNoticesUseCase,
        dispatchers: DispatcherProvider,
        router: TravelNoticesRouter,
    ): TravelNoticeCreationViewModelFactory =
        TravelNoticeCreationViewModelFactory(
            observeTravelNoticesDisplayOptionsUseCase,
            requirePrimaryInstitutionUseCase,
            getCardsEligibleForTravelNoticesUseCase,
            createTravelNoticesUseCase,
            dispatchers,
            router
        )

    /**
     * Held once per component; this is the instance every repository below wraps, which lets
     * separately created repositories share in-memory data.
     */
    @TravelNoticesScoped
    @Provides
    fun cardsWithTravelNoticesMemoryStorage() = CardsWithOptionalTravelNoticesMemoryStorage()

    /**
     * A new database storage is built each time a repository is requested, from three local data
     * sources supplied by the parent graph.
     */
    @Provides
    fun cardsWithTravelNoticesDatabaseStorage(
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        accountLocalDataSource: AccountLocalDataSource,
        travelNoticeLocalDataSource: TravelNoticeLocalDataSource
    ) =
        CardsWithOptionalTravelNoticesDatabaseStorage(
            paymentCardLocalDataSource,
            accountLocalDataSource,
            travelNoticeLocalDataSource
        )

    /**
     * A new repository per use case, pairing the scoped memory storage with a fresh database
     * storage; for example, building one list factory constructs five repositories, one for each
     * of its five repository-backed use cases.
     */
    @Provides
    fun cardsWithTravelNoticesRepository(
        memoryStorage: CardsWithOptionalTravelNoticesMemoryStorage,
        databaseStorage: CardsWithOptionalTravelNoticesDatabaseStorage
    ) = CardsWithTravelNoticesRepository(
        memoryStorage,
        databaseStorage
    )

    /**
     * This and the eligibility provider below take identical inputs, a repository and the
     * dispatcher provider, and differ only in the use case they build.
     */
    @Provides
    fun getCardsWithTravelNoticesUseCase(
        repository: CardsWithTravelNoticesRepository,
        dispatchers: DispatcherProvider
    ) = GetCardsWithTravelNoticesUseCase(repository, dispatchers)

    @Provides
    fun getCardsEligibleForTravelNoticesUseCase(
        repository: CardsWithTravelNoticesRepository,
        dispatchers: DispatcherProvider
    ) = GetCardsEligibleForTravelNoticesUseCase(repository, dispatchers)

    /**
     * Built per request, so create and delete each get their own service instance combining the
     * API with UserDao and the default error handler.
     */
    @Provides
    fun travelNoticesService(
        api: TravelNoticesApi,
        userDao: UserDao,
        errorHandler: DefaultApiErrorHandler
    ) = TravelNoticesService(api, userDao, errorHandler)

    @Provides
    fun getCardWithTravelNoticesUseCase(
        repository: CardsWithTravelNoticesRepository,
        dispatchers: DispatcherProvider
    ) = GetCardWithTravelNoticeUseCase(repository, dispatchers)

    /**
     * Create and delete both get the network service and a repository, so whatever they keep
     * locally goes through the component-wide memory storage that the read use cases also use.
     */
    @Provides
    fun getCreateTravelNoticesUseCase(
        service: TravelNoticesService,
        repository: CardsWithTravelNoticesRepository,
        dispatchers: DispatcherProvider
    ) = CreateTravelNoticesUseCase(service, repository, dispatchers)

    @Provides
    fun getDeleteTravelNoticesUseCase(
        service: TravelNoticesService,
        repository: CardsWithTravelNoticesRepository,
        dispatchers: DispatcherProvider
    ) = DeleteTravelNoticesUseCase(service, repository, dispatchers)

    /**
     * Second scoped storage: one per component, shared by every GetCanShowCardStatusesUseCase
     * built below.
     */
    @TravelNoticesScoped
    @Provides
    fun cardDisplayStateMemoryStorage() = TravelNoticesCardDisplayStateMemoryStorage()

    /**
     * Combines the scoped display-state storage with institution and advanced-card-rule lookups
     * that come from the parent graph.
     */
    @Provides
    fun getCanShowCardStatusesUseCase(
        cardDisplayStateMemoryStorage: TravelNoticesCardDisplayStateMemoryStorage,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        dispatchers: DispatcherProvider
    ) = GetCanShowCardStatusesUseCase(
        cardDisplayStateMemoryStorage,
        requirePrimaryInstitutionUseCase,
        fetchAdvancedCardRulesUseCase,
        dispatchers
    )

    /**
     * Receives a fresh GetCanShowCardStatusesUseCase from the provider above, so it reads the same
     * scoped display-state storage as the one the main factory gets.
     */
    @Provides
    fun observeTravelNoticesDisplayOptionsUseCase(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        advancedCardRulesRepository: AdvancedCardRulesRepository,
        getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
    ) = ObserveTravelNoticesDisplayOptionsUseCase(
        requirePrimaryInstitutionUseCase,
        advancedCardRulesRepository,
        getCanShowCardStatusesUseCase,
    )
}
