/*
 * Supplies a UserLocalDataSource by passing a UserDao from its provider to the UserDi module's
 * userLocalDataSource method. UserDao is also an input of the profile-update use case factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UserLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  private final UserDi module;

  private final Provider<UserDao> userDaoProvider;

  public UserDi_UserLocalDataSourceFactory(UserDi module, Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Resolves the UserDao and calls the module on every invocation; no instance is kept.
    return userLocalDataSource(module, userDaoProvider.get());
  }

  public static UserDi_UserLocalDataSourceFactory create(UserDi module,
      Provider<UserDao> userDaoProvider) {
    return new UserDi_UserLocalDataSourceFactory(module, userDaoProvider);
  }

  public static UserLocalDataSource userLocalDataSource(UserDi instance, UserDao userDao) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.userLocalDataSource(userDao));
  }
}
