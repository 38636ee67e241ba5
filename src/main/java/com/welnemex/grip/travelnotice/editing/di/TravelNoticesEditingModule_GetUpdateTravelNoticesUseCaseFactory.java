/*
 * Exposes the editing module's getUpdateTravelNoticesUseCase method as a Dagger Factory for
 * UpdateTravelNoticeUseCase. It wires together a TravelNoticesService, a
 * CardsWithTravelNoticesRepository and a DispatcherProvider. get() resolves the three providers
 * and calls the static helper, which asks the module for the use case and rejects a null result.
 */
package com.welnemex.grip.travelnotice.editing.di;

import com.welnemex.android.travelnotice.network.TravelNoticesService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory implements Factory<UpdateTravelNoticeUseCase> {
  private final TravelNoticesEditingModule module;

  private final Provider<TravelNoticesService> serviceProvider;

  private final Provider<CardsWithTravelNoticesRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory(
      TravelNoticesEditingModule module, Provider<TravelNoticesService> serviceProvider,
      Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateTravelNoticeUseCase get() {
    // Dependencies are fetched again on every call and the result is not stored. Any sharing
    // between calls comes from how the providers and the module method are scoped.
    return getUpdateTravelNoticesUseCase(module, serviceProvider.get(), repositoryProvider.get(), dispatchersProvider.get());
  }

  public static TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory create(
      TravelNoticesEditingModule module, Provider<TravelNoticesService> serviceProvider,
      Provider<CardsWithTravelNoticesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory(module, serviceProvider, repositoryProvider, dispatchersProvider);
  }

  /**
   * A caller holding the dependencies can invoke this directly. Dagger's check turns a null from
   * the module into a NullPointerException, so callers never receive null.
   */
  public static UpdateTravelNoticeUseCase getUpdateTravelNoticesUseCase(
      TravelNoticesEditingModule instance, TravelNoticesService service,
      CardsWithTravelNoticesRepository repository, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.getUpdateTravelNoticesUseCase(service, repository, dispatchers));
  }
}
