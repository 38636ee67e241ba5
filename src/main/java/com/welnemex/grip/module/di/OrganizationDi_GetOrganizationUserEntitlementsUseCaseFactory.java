/*
 * Supplies a GetOrganizationUserEntitlementsUseCase by passing an OrganizationNetworkService and a
 * DispatcherProvider to the matching OrganizationDi method. Only the module and the two providers
 * are stored. get() resolves both and uses the static helper, which performs the module call and
 * the null check and can be used on its own with ready-made arguments.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory implements Factory<GetOrganizationUserEntitlementsUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOrganizationUserEntitlementsUseCase get() {
    // Each call resolves both dependencies again and asks the module for another use case.
    return getOrganizationUserEntitlementsUseCase(module, serviceProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory create(
      OrganizationDi module, Provider<OrganizationNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory(module, serviceProvider, dispatchersProvider);
  }

  public static GetOrganizationUserEntitlementsUseCase getOrganizationUserEntitlementsUseCase(
      OrganizationDi instance, OrganizationNetworkService service, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationUserEntitlementsUseCase(service, dispatchers));
  }
}
