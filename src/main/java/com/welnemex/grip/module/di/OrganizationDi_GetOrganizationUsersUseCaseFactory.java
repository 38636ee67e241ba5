/*
 * Supplies a GetOrganizationUsersUseCase created by OrganizationDi from an
 * OrganizationNetworkService and a DispatcherProvider. The class holds the module plus the two
 * providers. get() resolves them on demand and delegates to the static helper, which makes the
 * module call and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_GetOrganizationUsersUseCaseFactory implements Factory<GetOrganizationUsersUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_GetOrganizationUsersUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOrganizationUsersUseCase get() {
    // The service and the dispatchers are fetched anew on every call, and no instance is
    // remembered here.
    return getOrganizationUsersUseCase(module, serviceProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_GetOrganizationUsersUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_GetOrganizationUsersUseCaseFactory(module, serviceProvider, dispatchersProvider);
  }

  public static GetOrganizationUsersUseCase getOrganizationUsersUseCase(OrganizationDi instance,
      OrganizationNetworkService service, DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationUsersUseCase(service, dispatchers));
  }
}
