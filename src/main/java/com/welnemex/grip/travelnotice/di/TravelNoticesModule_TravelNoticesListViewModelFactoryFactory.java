/*
 * Supplies TravelNoticesListViewModelFactory objects to Dagger from eight dependencies. Six are
 * use cases covering display options, cards with notices, eligible cards, a single card with its
 * notice, creation and deletion. The other two are a router and a dispatcher set. Each is held as
 * a provider and resolved only inside get(). The values are passed with the module to the static
 * helper, which invokes the module method and rejects a null result. No instance is cached, so
 * every get() resolves all eight providers again and goes back to the module.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_TravelNoticesListViewModelFactoryFactory implements Factory<TravelNoticesListViewModelFactory> {
  private final TravelNoticesModule module;

  /**
   * Holds the same use-case type the creation view-model factory takes, so both screens can draw
   * on one display-options binding.
   */
  private final Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider;

  private final Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider;

  private final Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;

  /**
   * Provides GetCardWithTravelNoticeUseCase, the one dependency here with no factory among these
   * files. It reaches get() only through this provider.
   */
  private final Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticeUseCaseProvider;

  private final Provider<CreateTravelNoticesUseCase> createTravelNoticesUseCaseProvider;

  /**
   * The delete use case is requested only by this list factory, not by the creation factory.
   */
  private final Provider<DeleteTravelNoticesUseCase> deleteTravelNoticesUseCaseProvider;

  /**
   * The router is listed before dispatchers here. This is the reverse of the creation factory's
   * order, and it follows this module method's parameters.
   */
  private final Provider<TravelNoticesRouter> routerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Assignment only, so constructing this factory asks none of the eight providers for anything.
   */
  public TravelNoticesModule_TravelNoticesListViewModelFactoryFactory(
      TravelNoticesModule module,
      Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider,
      Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider,
      Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider,
      Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticeUseCaseProvider,
      Provider<CreateTravelNoticesUseCase> createTravelNoticesUseCaseProvider,
      Provider<DeleteTravelNoticesUseCase> deleteTravelNoticesUseCaseProvider,
      Provider<TravelNoticesRouter> routerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeTravelNoticesDisplayOptionsUseCaseProvider = observeTravelNoticesDisplayOptionsUseCaseProvider;
    this.getCardsWithTravelNoticesUseCaseProvider = getCardsWithTravelNoticesUseCaseProvider;
    this.getCardsEligibleForTravelNoticesUseCaseProvider = getCardsEligibleForTravelNoticesUseCaseProvider;
    this.getCardWithTravelNoticeUseCaseProvider = getCardWithTravelNoticeUseCaseProvider;
    this.createTravelNoticesUseCaseProvider = createTravelNoticesUseCaseProvider;
    this.deleteTravelNoticesUseCaseProvider = deleteTravelNoticesUseCaseProvider;
    this.routerProvider = routerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TravelNoticesListViewModelFactory get() {
    // Eight lookups run left to right: display options, cards with notices, eligible cards, single
    // card, create, delete, router, dispatchers. A failure in any one stops the later lookups, and
    // no view-model factory is built.
    return travelNoticesListViewModelFactory(module, observeTravelNoticesDisplayOptionsUseCaseProvider.get(), getCardsWithTravelNoticesUseCaseProvider.get(), getCardsEligibleForTravelNoticesUseCaseProvider.get(), getCardWithTravelNoticeUseCaseProvider.get(), createTravelNoticesUseCaseProvider.get(), deleteTravelNoticesUseCaseProvider.get(), routerProvider.get(), dispatchersProvider.get());
  }

  public static TravelNoticesModule_TravelNoticesListViewModelFactoryFactory create(
      TravelNoticesModule module,
      Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider,
      Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider,
      Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider,
      Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticeUseCaseProvider,
      Provider<CreateTravelNoticesUseCase> createTravelNoticesUseCaseProvider,
      Provider<DeleteTravelNoticesUseCase> deleteTravelNoticesUseCaseProvider,
      Provider<TravelNoticesRouter> routerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesModule_TravelNoticesListViewModelFactoryFactory(module, observeTravelNoticesDisplayOptionsUseCaseProvider, getCardsWithTravelNoticesUseCaseProvider, getCardsEligibleForTravelNoticesUseCaseProvider, getCardWithTravelNoticeUseCaseProvider, createTravelNoticesUseCaseProvider, deleteTravelNoticesUseCaseProvider, routerProvider, dispatchersProvider);
  }

  /**
   * The abbreviated parameters are passed positionally to the module method. Because every
   * parameter type differs, a wrong order that does not match the module signature is caught at
   * compile time.
   */
  public static TravelNoticesListViewModelFactory travelNoticesListViewModelFactory(
      TravelNoticesModule instance, ObserveTravelNoticesDisplayOptionsUseCase otndouc,
      GetCardsWithTravelNoticesUseCase gcwtnuc, GetCardsEligibleForTravelNoticesUseCase gceftnuc,
      GetCardWithTravelNoticeUseCase gcwtuc, CreateTravelNoticesUseCase ctnuc,
      DeleteTravelNoticesUseCase dtnuc, TravelNoticesRouter router, DispatcherProvider dispatchers) {
    // Throws NullPointerException when the module method returns null, so injection fails at once
    // rather than leaving a null view-model factory for the screen.
    return Preconditions.checkNotNullFromProvides(instance.travelNoticesListViewModelFactory(otndouc, gcwtnuc, gceftnuc, gcwtuc, ctnuc, dtnuc, router, dispatchers));
  }
}
