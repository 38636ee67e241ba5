/*
 * Builds CreateTravelNoticesUseCase objects for Dagger from three dependencies: a network service,
 * the cards-with-notices repository and a dispatcher set. These are held as providers and only
 * resolved inside get(), which hands them to the module method through the static helper. A null
 * from that method is rejected. Each get() resolves all three providers again and calls the module
 * anew, since nothing is cached here.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.network.TravelNoticesService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory implements Factory<CreateTravelNoticesUseCase> {
  private final TravelNoticesModule module;

  private final Provider<TravelNoticesService> serviceProvider;

  private final Provider<CardsWithTravelNoticesRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory(TravelNoticesModule module,
      Provider<TravelNoticesService> serviceProvider,
      Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreateTravelNoticesUseCase get() {
    // Providers are asked in argument order: service, then repository, then dispatchers. A
    // provider that throws stops the later ones from being asked.
    return getCreateTravelNoticesUseCase(module, serviceProvider.get(), repositoryProvider.get(), dispatchersProvider.get());
  }

  public static TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory create(
      TravelNoticesModule module, Provider<TravelNoticesService> serviceProvider,
      Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory(module, serviceProvider, repositoryProvider, dispatchersProvider);
  }

  /**
   * The static form lets a caller that already holds the three values build the use case without
   * any providers. Arguments go to the module positionally.
   */
  public static CreateTravelNoticesUseCase getCreateTravelNoticesUseCase(TravelNoticesModule instance,
      TravelNoticesService service, CardsWithTravelNoticesRepository repository,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.getCreateTravelNoticesUseCase(service, repository, dispatchers));
  }
}
