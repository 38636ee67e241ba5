/*
 * Supplies an UpdateUserDashboardConfigurationUseCase built by DashboardDi from the dashboard API,
 * the local card data source, the user DAO and the default API error handler. The four providers
 * are stored at construction, read fresh on each get(), and forwarded through the static method,
 * which null-checks the module's result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory implements Factory<UpdateUserDashboardConfigurationUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardApi> apiProvider;

  private final Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Keeps the providers only; resolving them is deferred to get().
   */
  public DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory(DashboardDi module,
      Provider<DashboardApi> apiProvider,
      Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dashboardCardLocalDataSourceProvider = dashboardCardLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UpdateUserDashboardConfigurationUseCase get() {
    // Providers are read in the same order as the static method's parameters; nothing is cached
    // between calls.
    return updateUserDashboardConfigurationUseCase(module, apiProvider.get(), dashboardCardLocalDataSourceProvider.get(), userDaoProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory create(
      DashboardDi module, Provider<DashboardApi> apiProvider,
      Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory(module, apiProvider, dashboardCardLocalDataSourceProvider, userDaoProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies; it shares the null check with
   * get().
   */
  public static UpdateUserDashboardConfigurationUseCase updateUserDashboardConfigurationUseCase(
      DashboardDi instance, DashboardApi api,
      DashboardCardLocalDataSource dashboardCardLocalDataSource, UserDao userDao,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.updateUserDashboardConfigurationUseCase(api, dashboardCardLocalDataSource, userDao, defaultApiErrorHandler));
  }
}
