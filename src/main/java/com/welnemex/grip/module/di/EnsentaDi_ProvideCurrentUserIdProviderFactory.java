/*
 * Supplies a CurrentUserIdProvider built by EnsentaDi.provideCurrentUserIdProvider from a UserDao.
 * The DAO stays behind its provider until get() runs. Each call then resolves it and asks the
 * module for a new result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideCurrentUserIdProviderFactory implements Factory<CurrentUserIdProvider> {
  private final EnsentaDi module;

  private final Provider<UserDao> userDaoProvider;

  public EnsentaDi_ProvideCurrentUserIdProviderFactory(EnsentaDi module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public CurrentUserIdProvider get() {
    // The UserDao is fetched per call, so whether one DAO instance is reused depends on that
    // provider's scope.
    return provideCurrentUserIdProvider(module, userDaoProvider.get());
  }

  public static EnsentaDi_ProvideCurrentUserIdProviderFactory create(EnsentaDi module,
      Provider<UserDao> userDaoProvider) {
    return new EnsentaDi_ProvideCurrentUserIdProviderFactory(module, userDaoProvider);
  }

  public static CurrentUserIdProvider provideCurrentUserIdProvider(EnsentaDi instance,
      UserDao userDao) {
    // Throws a NullPointerException if the module returns null, so the batch use cases that take a
    // CurrentUserIdProvider never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserIdProvider(userDao));
  }
}
