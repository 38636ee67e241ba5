/*
 * Builds CurrentUserDataProvider instances for Dagger. newInstance runs the constructor, then the
 * DAO field is set to a DoubleCheck lazy over the held provider. Each built instance gets its own
 * lazy wrapper, which resolves the provider at most once for that instance.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserDataProvider_Factory implements Factory<CurrentUserDataProvider> {
  private final Provider<UserDao> mUserDaoProvider;

  public CurrentUserDataProvider_Factory(Provider<UserDao> mUserDaoProvider) {
    this.mUserDaoProvider = mUserDaoProvider;
  }

  @Override
  public CurrentUserDataProvider get() {
    CurrentUserDataProvider instance = newInstance();
    CurrentUserDataProvider_MembersInjector.injectMUserDao(
        instance, DoubleCheck.lazy(mUserDaoProvider));
    return instance;
  }

  public static CurrentUserDataProvider_Factory create(Provider<UserDao> mUserDaoProvider) {
    return new CurrentUserDataProvider_Factory(mUserDaoProvider);
  }

  public static CurrentUserDataProvider newInstance() {
    return new CurrentUserDataProvider();
  }
}
