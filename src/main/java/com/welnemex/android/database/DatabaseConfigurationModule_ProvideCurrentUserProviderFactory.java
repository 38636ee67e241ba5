/*
 * Supplies a CurrentUserProvider by calling the module's provideCurrentUserProvider with a UserDao
 * taken from the injected Provider, rejecting a null result.
 */
package com.welnemex.android.database;

import com.welnemex.android.user.persistence.CurrentUserProvider;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideCurrentUserProviderFactory implements Factory<CurrentUserProvider> {
  private final DatabaseConfigurationModule module;

  private final Provider<UserDao> userDaoProvider;

  public DatabaseConfigurationModule_ProvideCurrentUserProviderFactory(
      DatabaseConfigurationModule module, Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public CurrentUserProvider get() {
    // The UserDao lookup and the module call both happen on every get(). Whether the same object
    // comes back is decided by the provider and the module, not by this class.
    return provideCurrentUserProvider(module, userDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideCurrentUserProviderFactory create(
      DatabaseConfigurationModule module, Provider<UserDao> userDaoProvider) {
    return new DatabaseConfigurationModule_ProvideCurrentUserProviderFactory(module, userDaoProvider);
  }

  public static CurrentUserProvider provideCurrentUserProvider(DatabaseConfigurationModule instance,
      UserDao userDao) {
    // A null from the module turns into a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserProvider(userDao));
  }
}
