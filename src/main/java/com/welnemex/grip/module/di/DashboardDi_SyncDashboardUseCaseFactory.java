/*
 * Assembles a SyncDashboardUseCase from five dependencies: the dashboard API, the local card data
 * source, the user DAO, the primary-institution requirement use case and the default API error
 * handler. They are held as providers until get() resolves them, in declared order, and passes
 * them through the static syncDashboardUseCase method to DashboardDi. That method is the one place
 * where a null result is rejected.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_SyncDashboardUseCaseFactory implements Factory<SyncDashboardUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardApi> apiProvider;

  /**
   * The local data source provider may itself be backed by another factory in the graph; it is
   * only asked for a value during get().
   */
  private final Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * No dependency is created or validated here; the constructor just keeps the five providers.
   */
  public DashboardDi_SyncDashboardUseCaseFactory(DashboardDi module,
      Provider<DashboardApi> apiProvider,
      Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dashboardCardLocalDataSourceProvider = dashboardCardLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDashboardUseCase get() {
    // Each call resolves all five providers and calls the module again, so any provider that
    // throws stops construction of the use case at that point.
    return syncDashboardUseCase(module, apiProvider.get(), dashboardCardLocalDataSourceProvider.get(), userDaoProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static DashboardDi_SyncDashboardUseCaseFactory create(DashboardDi module,
      Provider<DashboardApi> apiProvider,
      Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new DashboardDi_SyncDashboardUseCaseFactory(module, apiProvider, dashboardCardLocalDataSourceProvider, userDaoProvider, requirePrimaryInstitutionUseCaseProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Lets a caller that already has the five dependencies build the use case without wrapping them
   * in providers.
   */
  public static SyncDashboardUseCase syncDashboardUseCase(DashboardDi instance,
      DashboardApi api, DashboardCardLocalDataSource dashboardCardLocalDataSource,
      UserDao userDao,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // Throws a NullPointerException if DashboardDi returns null for the sync use case.
    return Preconditions.checkNotNullFromProvides(instance.syncDashboardUseCase(api, dashboardCardLocalDataSource, userDao, requirePrimaryInstitutionUseCase, defaultApiErrorHandler));
  }
}
