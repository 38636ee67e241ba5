/*
 * Produces a GetOrganizationSummaryUseCase by combining an OrganizationNetworkService and an
 * OrganizationLocalDataSource through the getOrganizationSummaryUseCase method of OrganizationDi.
 * Both come from providers captured at construction. Each get() resolves them and passes them to
 * the static helper, which makes the module call and checks the result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.persistence.OrganizationLocalDataSource;
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDi_GetOrganizationSummaryUseCaseFactory implements Factory<GetOrganizationSummaryUseCase> {
  private final OrganizationDi module;

  private final Provider<OrganizationNetworkService> networkServiceProvider;

  private final Provider<OrganizationLocalDataSource> organizationLocalDataSourceProvider;

  public OrganizationDi_GetOrganizationSummaryUseCaseFactory(OrganizationDi module,
      Provider<OrganizationNetworkService> networkServiceProvider,
      Provider<OrganizationLocalDataSource> organizationLocalDataSourceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.organizationLocalDataSourceProvider = organizationLocalDataSourceProvider;
  }

  @Override
  public GetOrganizationSummaryUseCase get() {
    // The network service is resolved first, then the local data source. Both lookups and the
    // module call repeat on every call.
    return getOrganizationSummaryUseCase(module, networkServiceProvider.get(), organizationLocalDataSourceProvider.get());
  }

  public static OrganizationDi_GetOrganizationSummaryUseCaseFactory create(OrganizationDi module,
      Provider<OrganizationNetworkService> networkServiceProvider,
      Provider<OrganizationLocalDataSource> organizationLocalDataSourceProvider) {
    return new OrganizationDi_GetOrganizationSummaryUseCaseFactory(module, networkServiceProvider, organizationLocalDataSourceProvider);
  }

  public static GetOrganizationSummaryUseCase getOrganizationSummaryUseCase(OrganizationDi instance,
      OrganizationNetworkService networkService,
      OrganizationLocalDataSource organizationLocalDataSource) {
    // Throws a NullPointerException if the module returns null instead of a use case.
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationSummaryUseCase(networkService, organizationLocalDataSource));
  }
}
