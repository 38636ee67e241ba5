/*
 * Exposes the module's travelNoticesViewModelFactory method as a Dagger Factory for
 * TravelNoticesViewModelFactory. The instance holds the module plus one provider each for the
 * router and three use cases: card status display, cards with travel notices, and cards eligible
 * for them. On each get() it pulls one object from every provider and hands them to the static
 * helper. The helper delegates to the module and rejects a null result.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_TravelNoticesViewModelFactoryFactory implements Factory<TravelNoticesViewModelFactory> {
  private final TravelNoticesModule module;

  private final Provider<TravelNoticesRouter> routerProvider;

  private final Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;

  private final Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider;

  private final Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;

  /**
   * The providers are only stored here and not resolved yet, so building this factory triggers
   * none of the dependency construction.
   */
  public TravelNoticesModule_TravelNoticesViewModelFactoryFactory(TravelNoticesModule module,
      Provider<TravelNoticesRouter> routerProvider,
      Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider,
      Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider,
      Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getCanShowCardStatusesUseCaseProvider = getCanShowCardStatusesUseCaseProvider;
    this.getCardsWithTravelNoticesUseCaseProvider = getCardsWithTravelNoticesUseCaseProvider;
    this.getCardsEligibleForTravelNoticesUseCaseProvider = getCardsEligibleForTravelNoticesUseCaseProvider;
  }

  @Override
  public TravelNoticesViewModelFactory get() {
    // Java evaluates the arguments left to right, so the router is resolved first and the
    // eligibility use case last. Nothing is cached, so each call asks the module for a fresh
    // result.
    return travelNoticesViewModelFactory(module, routerProvider.get(), getCanShowCardStatusesUseCaseProvider.get(), getCardsWithTravelNoticesUseCaseProvider.get(), getCardsEligibleForTravelNoticesUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; the arguments must keep this exact order, because all four
   * providers have distinct types but the same positions as in the helper call.
   */
  public static TravelNoticesModule_TravelNoticesViewModelFactoryFactory create(
      TravelNoticesModule module, Provider<TravelNoticesRouter> routerProvider,
      Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider,
      Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider,
      Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider) {
    return new TravelNoticesModule_TravelNoticesViewModelFactoryFactory(module, routerProvider, getCanShowCardStatusesUseCaseProvider, getCardsWithTravelNoticesUseCaseProvider, getCardsEligibleForTravelNoticesUseCaseProvider);
  }

  /**
   * Parameter order mirrors the module method's parameter order. If the module returns null,
   * Dagger's check throws NullPointerException instead of passing null to the caller.
   */
  public static TravelNoticesViewModelFactory travelNoticesViewModelFactory(
      TravelNoticesModule instance, TravelNoticesRouter router,
      GetCanShowCardStatusesUseCase getCanShowCardStatusesUseCase,
      GetCardsWithTravelNoticesUseCase getCardsWithTravelNoticesUseCase,
      GetCardsEligibleForTravelNoticesUseCase getCardsEligibleForTravelNoticesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.travelNoticesViewModelFactory(router, getCanShowCardStatusesUseCase, getCardsWithTravelNoticesUseCase, getCardsEligibleForTravelNoticesUseCase));
  }
}
