/*
 * Builds a CurrentUserIdProvider from a UserDao and a DispatcherProvider, each obtained through
 * its own injected Provider. Each get() call fetches both dependencies, then passes them to the
 * static provideCurrentUserIdProvider, which calls the module method of the same name. No field
 * caches the result, so every get() asks the module again.
 */
package com.welnemex.android.database;

import com.welnemex.android.user.persistence.CurrentUserIdProvider;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideCurrentUserIdProviderFactory implements Factory<CurrentUserIdProvider> {
  private final DatabaseConfigurationModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DatabaseConfigurationModule_ProvideCurrentUserIdProviderFactory(
      DatabaseConfigurationModule module, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CurrentUserIdProvider get() {
    // The user DAO is fetched before the dispatcher provider, the same order as the module
    // method's parameters.
    return provideCurrentUserIdProvider(module, userDaoProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor: it only stores the providers and does not call get() on
   * them, so no dependency is resolved until the first get().
   */
  public static DatabaseConfigurationModule_ProvideCurrentUserIdProviderFactory create(
      DatabaseConfigurationModule module, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DatabaseConfigurationModule_ProvideCurrentUserIdProviderFactory(module, userDaoProvider, dispatcherProvider);
  }

  public static CurrentUserIdProvider provideCurrentUserIdProvider(
      DatabaseConfigurationModule instance, UserDao userDao,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserIdProvider(userDao, dispatcherProvider));
  }
}
