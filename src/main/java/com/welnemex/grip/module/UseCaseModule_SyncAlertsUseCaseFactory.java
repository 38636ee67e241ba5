/*
 * Supplies SyncAlertsUseCase instances by collecting an AlertApi, a DefaultApiErrorHandler, an
 * AlertLocalDataSource and a UserDao from their Providers. It passes them to
 * UseCaseModule.syncAlertsUseCase. Providers are stored at construction and read only when get()
 * runs, so dependencies are resolved on each request rather than up front.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncAlertsUseCaseFactory implements Factory<SyncAlertsUseCase> {
  /**
   * Builds the use case itself; this class only gathers its four arguments.
   */
  private final UseCaseModule module;

  private final Provider<AlertApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UseCaseModule_SyncAlertsUseCaseFactory(UseCaseModule module,
      Provider<AlertApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public SyncAlertsUseCase get() {
    // The module method is called anew on each get(), with no caching here. Arguments go in the
    // order api, error handler, alert source, user DAO, which both the static method and the
    // module method expect.
    return syncAlertsUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), alertLocalDataSourceProvider.get(), userDaoProvider.get());
  }

  public static UseCaseModule_SyncAlertsUseCaseFactory create(UseCaseModule module,
      Provider<AlertApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    return new UseCaseModule_SyncAlertsUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, alertLocalDataSourceProvider, userDaoProvider);
  }

  /**
   * Takes resolved values directly, bypassing Providers. A null return from the module method
   * makes checkNotNullFromProvides throw NullPointerException.
   */
  public static SyncAlertsUseCase syncAlertsUseCase(UseCaseModule instance, AlertApi api,
      DefaultApiErrorHandler defaultApiErrorHandler, AlertLocalDataSource alertLocalDataSource,
      UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.syncAlertsUseCase(api, defaultApiErrorHandler, alertLocalDataSource, userDao));
  }
}
