/*
 * Creates an ObservePluginCardActionUrlUseCase. On each get it takes an InstitutionLinkService and
 * a DispatcherProvider from their providers and passes them to
 * DashboardDi.observePluginCardActionUrlUseCase. A null result from the module fails immediately
 * with NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObservePluginCardActionUrlUseCaseFactory implements Factory<ObservePluginCardActionUrlUseCase> {
  private final DashboardDi module;

  private final Provider<InstitutionLinkService> institutionLinkServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_ObservePluginCardActionUrlUseCaseFactory(DashboardDi module,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.institutionLinkServiceProvider = institutionLinkServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObservePluginCardActionUrlUseCase get() {
    // Both providers are asked on every call, the link service first, so any sharing of instances
    // comes from the providers' scoping.
    return observePluginCardActionUrlUseCase(module, institutionLinkServiceProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_ObservePluginCardActionUrlUseCaseFactory create(DashboardDi module,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_ObservePluginCardActionUrlUseCaseFactory(module, institutionLinkServiceProvider, dispatchersProvider);
  }

  public static ObservePluginCardActionUrlUseCase observePluginCardActionUrlUseCase(
      DashboardDi instance, InstitutionLinkService institutionLinkService,
      DispatcherProvider dispatchers) {
    // Callers holding both objects can build the use case here directly. A null from the module
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observePluginCardActionUrlUseCase(institutionLinkService, dispatchers));
  }
}
