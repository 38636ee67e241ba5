/*
 * Supplies TravelNoticeCreationViewModelFactory objects to Dagger. It gathers six dependencies:
 * the display-options, primary-institution, eligible-cards and create use cases, a dispatcher set
 * and a router. Several of these are types that sibling factories in this package also produce.
 * All six are held as providers and resolved only when get() runs. They are then passed with the
 * module to the static helper, which calls the module method and rejects null. Nothing is cached,
 * so every get() asks all six providers again and builds a fresh result through the module.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory implements Factory<TravelNoticeCreationViewModelFactory> {
  private final TravelNoticesModule module;

  /**
   * Its type matches what the display-options factory in this package creates, so that factory can
   * serve as this provider.
   */
  private final Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;

  private final Provider<CreateTravelNoticesUseCase> createTravelNoticesUseCaseProvider;

  /**
   * Here the dispatcher set comes before the router. The list factory uses the opposite order,
   * matching its own module method.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<TravelNoticesRouter> routerProvider;

  /**
   * Only stores the providers, so building this object triggers no dependency resolution.
   */
  public TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory(
      TravelNoticesModule module,
      Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider,
      Provider<CreateTravelNoticesUseCase> createTravelNoticesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<TravelNoticesRouter> routerProvider) {
    this.module = module;
    this.observeTravelNoticesDisplayOptionsUseCaseProvider = observeTravelNoticesDisplayOptionsUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getCardsEligibleForTravelNoticesUseCaseProvider = getCardsEligibleForTravelNoticesUseCaseProvider;
    this.createTravelNoticesUseCaseProvider = createTravelNoticesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TravelNoticeCreationViewModelFactory get() {
    // Six provider lookups run left to right: display options, primary institution, eligible
    // cards, create, dispatchers, router. If one throws, the rest are not asked and no factory is
    // built.
    return travelNoticeCreationViewModelFactory(module, observeTravelNoticesDisplayOptionsUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getCardsEligibleForTravelNoticesUseCaseProvider.get(), createTravelNoticesUseCaseProvider.get(), dispatchersProvider.get(), routerProvider.get());
  }

  public static TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory create(
      TravelNoticesModule module,
      Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider,
      Provider<CreateTravelNoticesUseCase> createTravelNoticesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<TravelNoticesRouter> routerProvider) {
    return new TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory(module, observeTravelNoticesDisplayOptionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getCardsEligibleForTravelNoticesUseCaseProvider, createTravelNoticesUseCaseProvider, dispatchersProvider, routerProvider);
  }

  /**
   * otndouc, rpiuc, gceftnuc, ctnuc, dispatchers and router are forwarded to the module method in
   * exactly this order. The parameter types are all different, so a reordering that does not match
   * the module signature fails to compile rather than passing the wrong object.
   */
  public static TravelNoticeCreationViewModelFactory travelNoticeCreationViewModelFactory(
      TravelNoticesModule instance, ObserveTravelNoticesDisplayOptionsUseCase otndouc,
      RequirePrimaryInstitutionUseCase rpiuc, GetCardsEligibleForTravelNoticesUseCase gceftnuc,
      CreateTravelNoticesUseCase ctnuc, DispatcherProvider dispatchers, TravelNoticesRouter router) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing view-model factory fails at injection time rather than on first use.
    return Preconditions.checkNotNullFromProvides(instance.travelNoticeCreationViewModelFactory(otndouc, rpiuc, gceftnuc, ctnuc, dispatchers, router));
  }
}
