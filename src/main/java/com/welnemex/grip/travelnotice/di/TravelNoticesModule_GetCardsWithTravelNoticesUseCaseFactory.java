/*
 * Supplies GetCardsWithTravelNoticesUseCase objects to Dagger. get() pulls a repository and a
 * dispatcher set from the stored providers at call time and passes both to the module method
 * through the static helper. A null result from that method is turned into an exception. The
 * factory keeps no instance of its own, so every get() builds through the module again.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory implements Factory<GetCardsWithTravelNoticesUseCase> {
  private final TravelNoticesModule module;

  private final Provider<CardsWithTravelNoticesRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory(TravelNoticesModule module,
      Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetCardsWithTravelNoticesUseCase get() {
    // Both providers are queried on every call, repository before dispatchers.
    return getCardsWithTravelNoticesUseCase(module, repositoryProvider.get(), dispatchersProvider.get());
  }

  public static TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory create(
      TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory(module, repositoryProvider, dispatchersProvider);
  }

  public static GetCardsWithTravelNoticesUseCase getCardsWithTravelNoticesUseCase(
      TravelNoticesModule instance, CardsWithTravelNoticesRepository repository,
      DispatcherProvider dispatchers) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.getCardsWithTravelNoticesUseCase(repository, dispatchers));
  }
}
