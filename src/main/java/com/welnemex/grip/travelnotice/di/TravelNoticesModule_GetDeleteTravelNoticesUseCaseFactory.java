/*
 * Builds DeleteTravelNoticesUseCase objects for Dagger, using the same three kinds of input as the
 * create path: a network service, the cards-with-notices repository and a dispatcher set. get()
 * resolves the providers at call time and passes the values with the module to the static helper.
 * The helper calls the module method and rejects null. No result is kept, so repeated get() calls
 * go back to the module each time.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.network.TravelNoticesService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory implements Factory<DeleteTravelNoticesUseCase> {
  private final TravelNoticesModule module;

  private final Provider<TravelNoticesService> serviceProvider;

  private final Provider<CardsWithTravelNoticesRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory(TravelNoticesModule module,
      Provider<TravelNoticesService> serviceProvider,
      Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeleteTravelNoticesUseCase get() {
    // Evaluation runs left to right, so the service provider is asked first, then the repository,
    // then dispatchers.
    return getDeleteTravelNoticesUseCase(module, serviceProvider.get(), repositoryProvider.get(), dispatchersProvider.get());
  }

  public static TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory create(
      TravelNoticesModule module, Provider<TravelNoticesService> serviceProvider,
      Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory(module, serviceProvider, repositoryProvider, dispatchersProvider);
  }

  /**
   * Usable without providers when the caller already has the three values. They are forwarded in
   * the same order the module method takes them.
   */
  public static DeleteTravelNoticesUseCase getDeleteTravelNoticesUseCase(
      TravelNoticesModule instance, TravelNoticesService service,
      CardsWithTravelNoticesRepository repository, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getDeleteTravelNoticesUseCase(service, repository, dispatchers));
  }
}
