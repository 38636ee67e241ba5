/*
 * Supplies an AlertsChangeProcessor built by SyncLayerModule.alertChangeProcessor from a user DAO,
 * an alert API, an alert local data source and a default API error handler. Construction only
 * records the module and the four providers. Each get resolves every provider in argument order
 * and calls the module method again. The static alertChangeProcessor method gives the same result
 * without providers, which suits callers that already have the objects.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncLayerModule_AlertChangeProcessorFactory implements Factory<AlertsChangeProcessor> {
  private final SyncLayerModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AlertApi> apiProvider;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncLayerModule_AlertChangeProcessorFactory(SyncLayerModule module,
      Provider<UserDao> userDaoProvider, Provider<AlertApi> apiProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AlertsChangeProcessor get() {
    // The field is named apiProvider, but the static method calls the same value alertApi, so the
    // two names refer to one dependency. If any of the four providers throws, the module method is
    // not reached.
    return alertChangeProcessor(module, userDaoProvider.get(), apiProvider.get(), alertLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncLayerModule_AlertChangeProcessorFactory create(SyncLayerModule module,
      Provider<UserDao> userDaoProvider, Provider<AlertApi> apiProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncLayerModule_AlertChangeProcessorFactory(module, userDaoProvider, apiProvider, alertLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * The arguments go to the module unchanged and in the same order. A null return from
   * alertChangeProcessor makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static AlertsChangeProcessor alertChangeProcessor(SyncLayerModule instance,
      UserDao userDao, AlertApi alertApi, AlertLocalDataSource alertLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.alertChangeProcessor(userDao, alertApi, alertLocalDataSource, defaultApiErrorHandler));
  }
}
