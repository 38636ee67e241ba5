/*
 * Supplies a GetOrganizationUserAccountEntitlementsUseCase built by OrganizationDi from an
 * OrganizationNetworkService and a DispatcherProvider. The class keeps the module and two
 * providers and resolves nothing ahead of time. Each get() pulls the service and the dispatchers,
 * then lets the static helper call the module and enforce a non-null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory implements Factory<GetOrganizationUserAccountEntitlementsUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOrganizationUserAccountEntitlementsUseCase get() {
    // Both providers are queried on every call, so a new use case is requested from the module
    // each time this factory is asked.
    return getOrganizationUserAccountEntitlementsUseCase(module, serviceProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory create(
      OrganizationDi module, Provider<OrganizationNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory(module, serviceProvider, dispatchersProvider);
  }

  public static GetOrganizationUserAccountEntitlementsUseCase getOrganizationUserAccountEntitlementsUseCase(
      OrganizationDi instance, OrganizationNetworkService service, DispatcherProvider dispatchers) {
    // Fails with a NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationUserAccountEntitlementsUseCase(service, dispatchers));
  }
}
