/*
 * Supplies a GetOrganizationUserAccountsUseCase made by the getOrganizationUserAccountsUseCase
 * method of OrganizationDi, which takes an OrganizationNetworkService and a DispatcherProvider.
 * The constructor and create() only record the module and the providers. get() resolves both
 * values and routes them through the static helper, which also guards against a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_GetOrganizationUserAccountsUseCaseFactory implements Factory<GetOrganizationUserAccountsUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_GetOrganizationUserAccountsUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOrganizationUserAccountsUseCase get() {
    // Resolution happens per call, with the service first and the dispatchers second, and nothing
    // is kept between calls.
    return getOrganizationUserAccountsUseCase(module, serviceProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_GetOrganizationUserAccountsUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_GetOrganizationUserAccountsUseCaseFactory(module, serviceProvider, dispatchersProvider);
  }

  public static GetOrganizationUserAccountsUseCase getOrganizationUserAccountsUseCase(
      OrganizationDi instance, OrganizationNetworkService service, DispatcherProvider dispatchers) {
    // Any null returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationUserAccountsUseCase(service, dispatchers));
  }
}
