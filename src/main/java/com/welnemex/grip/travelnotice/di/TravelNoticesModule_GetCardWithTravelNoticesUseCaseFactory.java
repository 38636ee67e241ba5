/*
 * Dagger factory that builds a GetCardWithTravelNoticeUseCase by passing a
 * CardsWithTravelNoticesRepository and a DispatcherProvider to a TravelNoticesModule method. The
 * repository has the type built by the repository factory in this package, so it carries both the
 * memory storage and the database storage. get() resolves both providers and calls the static
 * proxy, which rejects a null result.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory implements Factory<GetCardWithTravelNoticeUseCase> {
  private final TravelNoticesModule module;

  private final Provider<CardsWithTravelNoticesRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory(
      TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> repositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetCardWithTravelNoticeUseCase get() {
    // The repository is fetched before the dispatchers, matching the module method's parameter
    // order; a new use case is requested from the module on each call.
    return getCardWithTravelNoticesUseCase(
        module, repositoryProvider.get(), dispatchersProvider.get());
  }

  public static TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory create(
      TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> repositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory(module, repositoryProvider, dispatchersProvider);
  }

  /** Proxies {@link TravelNoticesModule#getCardWithTravelNoticesUseCase(CardsWithTravelNoticesRepository, DispatcherProvider)}. */
  public static GetCardWithTravelNoticeUseCase getCardWithTravelNoticesUseCase(
      TravelNoticesModule instance, CardsWithTravelNoticesRepository repository, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(instance.getCardWithTravelNoticesUseCase(repository, dispatchers));
  }
}
