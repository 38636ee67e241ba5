/*
 * Hands GetCardsEligibleForTravelNoticesUseCase objects to Dagger through its Factory contract.
 * The stored providers are not asked for anything until get() runs. At that point a repository and
 * a dispatcher set are fetched and passed, with the module, to the static helper. The helper calls
 * the module method and refuses a null result. Nothing is cached here, so each get() reaches the
 * module method again.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory implements Factory<GetCardsEligibleForTravelNoticesUseCase> {
  private final TravelNoticesModule module;

  private final Provider<CardsWithTravelNoticesRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores its arguments and does no work, so a provider that is not ready yet causes no
   * failure until get() is called.
   */
  public TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory(
      TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetCardsEligibleForTravelNoticesUseCase get() {
    // Each call asks both providers anew, repository first and then dispatchers, because Java
    // evaluates arguments left to right.
    return getCardsEligibleForTravelNoticesUseCase(module, repositoryProvider.get(), dispatchersProvider.get());
  }

  public static TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory create(
      TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory(module, repositoryProvider, dispatchersProvider);
  }

  public static GetCardsEligibleForTravelNoticesUseCase getCardsEligibleForTravelNoticesUseCase(
      TravelNoticesModule instance, CardsWithTravelNoticesRepository repository,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null use case never reaches an injection point.
    return Preconditions.checkNotNullFromProvides(instance.getCardsEligibleForTravelNoticesUseCase(repository, dispatchers));
  }
}
