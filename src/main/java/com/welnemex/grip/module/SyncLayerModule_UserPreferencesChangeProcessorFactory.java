/*
 * Provides a UserPreferencesChangeProcessor built by
 * SyncLayerModule.userPreferencesChangeProcessor from a user DAO, a user API, a user preferences
 * local data source and a default API error handler. The module and four providers are stored once
 * at construction. Each get resolves them all in argument order and calls the module method again.
 * The static method offers the same construction to callers that already hold the four objects.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncLayerModule_UserPreferencesChangeProcessorFactory implements Factory<UserPreferencesChangeProcessor> {
  private final SyncLayerModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserApi> apiProvider;

  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * The constructor only keeps references and calls none of the providers. Any failure to build a
   * dependency therefore surfaces from get, not from here.
   */
  public SyncLayerModule_UserPreferencesChangeProcessorFactory(SyncLayerModule module,
      Provider<UserDao> userDaoProvider, Provider<UserApi> apiProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UserPreferencesChangeProcessor get() {
    // The user DAO is resolved first and the error handler last. If a provider throws, the
    // providers after it are not called, and neither is the module method.
    return userPreferencesChangeProcessor(module, userDaoProvider.get(), apiProvider.get(), userPreferencesLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncLayerModule_UserPreferencesChangeProcessorFactory create(
      SyncLayerModule module, Provider<UserDao> userDaoProvider, Provider<UserApi> apiProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncLayerModule_UserPreferencesChangeProcessorFactory(module, userDaoProvider, apiProvider, userPreferencesLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * The four arguments reach the module method in this order and unchanged. A null return is
   * rejected by checkNotNullFromProvides with a NullPointerException, so a successful call always
   * returns a non-null processor.
   */
  public static UserPreferencesChangeProcessor userPreferencesChangeProcessor(SyncLayerModule instance,
      UserDao userDao, UserApi userApi, UserPreferencesLocalDataSource userPreferencesLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.userPreferencesChangeProcessor(userDao, userApi, userPreferencesLocalDataSource, defaultApiErrorHandler));
  }
}
