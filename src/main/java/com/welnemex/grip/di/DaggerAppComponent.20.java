package com.welnemex.grip.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.travelnotice.network.TravelNoticesApi;
import com.welnemex.android.travelnotice.network.TravelNoticesService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment;
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment_MembersInjector;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardDisplayStateMemoryStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesListViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesRouterFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesServiceFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingComponent;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory;
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment;
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment_MembersInjector;
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory;
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment;
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment_MembersInjector;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import com.welnemex.grip.travelnotice.nocards.view.TravelNoticesNoAvailableCardsFragment;
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory;
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component; the travel notice graph hangs off it through the user session and activity
 * components nested inside it.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Holds the providers for the session. Nested components read these fields, not copies, so
     * they must be assigned before any nested component runs its initialize.
     */
    private final class UserSessionComponentImpl implements UserSessionComponent {
        private final OperationModule operationModule;

        private Provider<GripBus> provideGripBusProvider;
        private Provider<AdvancedCardRulesRepository> provideAdvancedCardRulesRepositoryProvider;
        private Provider<FetchAdvancedCardRulesUseCase> provideFetchAdvancedCardRulesUseCaseProvider;
        private Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;
        private Provider<DispatcherProvider> provideDispatcherProvider;
        private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;
        private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;
        private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;
        private Provider<UserDao> provideUserDaoProvider;
        private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;
        private Provider<TravelNoticesApi> provideTravelNoticesApiProvider;

        /**
         * Adds nothing of its own here; it only nests the travel notices component so that
         * component can reach the session providers.
         */
        private final class ActivityComponentImpl implements ActivityComponent {

            /**
             * Scopes the travel notice graph. Providers wrapped in DoubleCheck give one shared
             * instance for the life of this component. All the others build a new object on each
             * get().
             */
            private final class TravelNoticesComponentI implements TravelNoticesComponent {
                private final TravelNoticesModule travelNoticesModule;

                private Provider<TravelNoticesRouter> travelNoticesRouterProvider;
                private Provider<CardsWithOptionalTravelNoticesMemoryStorage> cardsWithTravelNoticesMemoryStorageProvider;
                private Provider<TravelNoticesCardDisplayStateMemoryStorage> cardDisplayStateMemoryStorageProvider;
                private Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;
                private Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider;
                private Provider<CardsWithOptionalTravelNoticesDatabaseStorage> cardsWithTravelNoticesDatabaseStorageProvider;
                private Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;
                private Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;
                private Provider<TravelNoticesService> travelNoticesServiceProvider;
                private Provider<CreateTravelNoticesUseCase> getCreateTravelNoticesUseCaseProvider;
                private Provider<TravelNoticeCreationViewModelFactory> travelNoticeCreationViewModelFactoryProvider;
                private Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticesUseCaseProvider;
                private Provider<DeleteTravelNoticesUseCase> getDeleteTravelNoticesUseCaseProvider;

                /**
                 * Order matters: each create call captures the current value of the provider
                 * fields passed to it. Moving a line above the line that assigns one of its inputs
                 * would bake a null provider into the factory, and it would only fail on first
                 * use.
                 */
                private void initialize(TravelNoticesModule module) {
                    // The router and both memory storages are memoized, so every fragment and the
                    // nested editing component see the same instances. Cached card state only
                    // stays consistent because of this.
                    travelNoticesRouterProvider = DoubleCheck.provider(TravelNoticesModule_TravelNoticesRouterFactory.create(module));
                    cardsWithTravelNoticesMemoryStorageProvider = DoubleCheck.provider(TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory.create(module));
                    cardDisplayStateMemoryStorageProvider = DoubleCheck.provider(TravelNoticesModule_CardDisplayStateMemoryStorageFactory.create(module));
                    // Takes the memoized display state storage, so the card statuses it reads
                    // match what other screens wrote.
                    getCanShowCardStatusesUseCaseProvider = TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory.create(module, cardDisplayStateMemoryStorageProvider, requirePrimaryInstitutionUseCaseProvider, provideFetchAdvancedCardRulesUseCaseProvider, provideDispatcherProvider);
                    observeTravelNoticesDisplayOptionsUseCaseProvider = TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory.create(module, requirePrimaryInstitutionUseCaseProvider, provideAdvancedCardRulesRepositoryProvider, getCanShowCardStatusesUseCaseProvider);
                    // Not memoized: each repository resolution gets a fresh database storage over
                    // the same local data sources.
                    cardsWithTravelNoticesDatabaseStorageProvider = TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory.create(module, providePaymentCardLocalDataSourceProvider, accountLocalDataSourceProvider, provideTravelNoticeLocalDataSourceProvider);
                    cardsWithTravelNoticesRepositoryProvider = TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory.create(module, cardsWithTravelNoticesMemoryStorageProvider, cardsWithTravelNoticesDatabaseStorageProvider);
                    getCardsEligibleForTravelNoticesUseCaseProvider = TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory.create(module, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);
                    // The service depends on session-level API, user and error handler providers,
                    // so it needs the session providers assigned first.
                    travelNoticesServiceProvider = TravelNoticesModule_TravelNoticesServiceFactory.create(module, provideTravelNoticesApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider);
                    getCreateTravelNoticesUseCaseProvider = TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory.create(module, travelNoticesServiceProvider, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);
                    // Memoized, so every creation fragment injected by this component gets the
                    // same view model factory and the use cases captured when it was first built.
                    travelNoticeCreationViewModelFactoryProvider = DoubleCheck.provider(TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory.create(module, observeTravelNoticesDisplayOptionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getCardsEligibleForTravelNoticesUseCaseProvider, getCreateTravelNoticesUseCaseProvider, provideDispatcherProvider, travelNoticesRouterProvider));
                    getCardWithTravelNoticesUseCaseProvider = TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory.create(module, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);
                    getDeleteTravelNoticesUseCaseProvider = TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory.create(module, travelNoticesServiceProvider, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);

                }

                /**
                 * Resolved again on every call; nothing here caches the use case or its
                 * repository.
                 */
                private GetCardsWithTravelNoticesUseCase getCardsWithTravelNoticesUseCase() {
                    return TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory.getCardsWithTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
                }

                private GetCardsEligibleForTravelNoticesUseCase getCardsEligibleForTravelNoticesUseCase() {
                    return TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory.getCardsEligibleForTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
                }

                /**
                 * Built fresh on each injection of the main fragment. Only the router inside it is
                 * shared.
                 */
                private TravelNoticesViewModelFactory travelNoticesViewModelFactory() {
                    return TravelNoticesModule_TravelNoticesViewModelFactoryFactory.travelNoticesViewModelFactory(travelNoticesModule, travelNoticesRouterProvider.get(), getCanShowCardStatusesUseCase(), getCardsWithTravelNoticesUseCase(), getCardsEligibleForTravelNoticesUseCase());
                }

                private ObserveTravelNoticesDisplayOptionsUseCase observeTravelNoticesDisplayOptionsUseCase() {
                    return TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory.observeTravelNoticesDisplayOptionsUseCase(travelNoticesModule, requirePrimaryInstitutionUseCase(), provideAdvancedCardRulesRepositoryProvider.get(), getCanShowCardStatusesUseCase());
                }

                /**
                 * Like the other direct builders, this bypasses the provider fields and asks the
                 * operation module for the dispatcher provider itself.
                 */
                private GetCardWithTravelNoticeUseCase getCardWithTravelNoticeUseCase() {
                    return TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory.getCardWithTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
                }

                /**
                 * Each call resolves a new service from the session's API, DAO and error handler.
                 */
                private TravelNoticesService travelNoticesService() {
                    return TravelNoticesModule_TravelNoticesServiceFactory.travelNoticesService(travelNoticesModule, travelNoticesApi(), provideUserDaoProvider.get(), defaultApiErrorHandlerProvider.get());
                }

                private CreateTravelNoticesUseCase createTravelNoticesUseCase() {
                    return TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory.getCreateTravelNoticesUseCase(travelNoticesModule, travelNoticesService(), cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
                }

                private DeleteTravelNoticesUseCase deleteTravelNoticesUseCase() {
                    return TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory.getDeleteTravelNoticesUseCase(travelNoticesModule, travelNoticesService(), cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
                }

                /**
                 * One call does a lot of work. It resolves cardsWithTravelNoticesRepository() five
                 * times (cards, eligible, single card, create, delete) and travelNoticesService()
                 * twice (create, delete). Each list fragment injection therefore gets its own use
                 * case objects, and they share only the memory storage and router.
                 */
                private TravelNoticesListViewModelFactory travelNoticesListViewModelFactory() {
                    return TravelNoticesModule_TravelNoticesListViewModelFactoryFactory.travelNoticesListViewModelFactory(travelNoticesModule, observeTravelNoticesDisplayOptionsUseCase(), getCardsWithTravelNoticesUseCase(), getCardsEligibleForTravelNoticesUseCase(), getCardWithTravelNoticeUseCase(), createTravelNoticesUseCase(), deleteTravelNoticesUseCase(), travelNoticesRouterProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
                }

                /**
                 * These inject overrides only forward to the typed helpers below.
                 */
                @Override
                public void inject(TravelNoticesFragment fragment) {
                    injectTravelNoticesFragment(fragment);
                }

                @Override
                public void inject(TravelNoticeCreationFragment fragment) {
                    injectTravelNoticeCreationFragment(fragment);
                }

                @Override
                public void inject(TravelNoticesListFragment fragment) {
                    injectTravelNoticesListFragment(fragment);
                }

                /**
                 * Returns a new builder on each call; the editing graph it produces reads this
                 * component's providers.
                 */
                @Override
                public TravelNoticesEditingComponent.Builder getTravelNoticesEditingBuilder() {
                    return new TravelNoticesEditingComponentBuilder();
                }

                @Override
                public void inject(TravelNoticesNoAvailableCardsFragment fragment) {
                    injectTravelNoticesNoAvailableCardsFragment(fragment);
                }

                /**
                 * The bus comes from the session and is injected before the view model factory,
                 * the same as for every fragment here.
                 */
                private TravelNoticesFragment injectTravelNoticesFragment(TravelNoticesFragment instance) {
                    BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
                    TravelNoticesFragment_MembersInjector.injectViewModelFactory(instance, travelNoticesViewModelFactory());
                    return instance;
                }

                /**
                 * Unlike the main and list screens, the factory here comes from the memoized
                 * provider, not a fresh build.
                 */
                private TravelNoticeCreationFragment injectTravelNoticeCreationFragment(TravelNoticeCreationFragment instance) {
                    BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
                    TravelNoticeCreationFragment_MembersInjector.injectViewModelFactory(instance, travelNoticeCreationViewModelFactoryProvider.get());
                    return instance;
                }

                private TravelNoticesListFragment injectTravelNoticesListFragment(TravelNoticesListFragment instance) {
                    BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
                    TravelNoticesListFragment_MembersInjector.injectViewModelFactory(instance, travelNoticesListViewModelFactory());
                    return instance;
                }

                /**
                 * This screen gets only the bus. It has no view model factory to inject.
                 */
                private TravelNoticesNoAvailableCardsFragment injectTravelNoticesNoAvailableCardsFragment(TravelNoticesNoAvailableCardsFragment instance) {
                    BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
                    return instance;
                }

                /**
                 * Child of the travel notices component. It reuses that component's providers, so
                 * it shares the router, memory storages and repository wiring with the parent
                 * screens.
                 */
                private final class TravelNoticesEditingComponentI implements TravelNoticesEditingComponent {
                    private Provider<UpdateTravelNoticeUseCase> getUpdateTravelNoticesUseCaseProvider;
                    private Provider<TravelNoticeEditingViewModelFactory> travelNoticeEditingViewModelFactoryProvider;

                    /**
                     * Initialization runs in the constructor, so the parent's initialize must
                     * already have run or the captured providers would be null.
                     */
                    private TravelNoticesEditingComponentI(TravelNoticesEditingModule module) {
                        initialize(module);
                    }


                    private void initialize(TravelNoticesEditingModule module) {
                        // Not memoized: each get() builds a new update use case from the parent's
                        // service, repository and dispatcher providers.
                        getUpdateTravelNoticesUseCaseProvider = TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory.create(module, travelNoticesServiceProvider, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);
                        // Memoized per editing component instance, so repeated injections from one
                        // editing component share a view model factory, while a new editing
                        // component gets a new one.
                        travelNoticeEditingViewModelFactoryProvider = DoubleCheck.provider(TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory.create(module, observeTravelNoticesDisplayOptionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getCardWithTravelNoticesUseCaseProvider, getUpdateTravelNoticesUseCaseProvider, getDeleteTravelNoticesUseCaseProvider, travelNoticesRouterProvider, provideDispatcherProvider));

                    }


                    @Override
                    public void inject(TravelNoticeEditingFragment fragment) {
                        injectTravelNoticeEditingFragment(fragment);
                    }

                    /**
                     * The factory comes from the memoized provider, so fragments injected by the
                     * same editing component share it.
                     */
                    private TravelNoticeEditingFragment injectTravelNoticeEditingFragment(TravelNoticeEditingFragment instance) {
                        BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
                        TravelNoticeEditingFragment_MembersInjector.injectViewModelFactory(instance, travelNoticeEditingViewModelFactoryProvider.get());
                        return instance;
                    }
                }
            }
        }
    }
}
