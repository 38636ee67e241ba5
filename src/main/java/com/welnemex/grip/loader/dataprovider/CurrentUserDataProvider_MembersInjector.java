/*
 * Sets the Lazy DAO field of a CurrentUserDataProvider from a held provider.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.user.persistence.UserDao;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CurrentUserDataProvider_MembersInjector
    implements MembersInjector<CurrentUserDataProvider> {
  private final Provider<UserDao> mUserDaoProvider;

  public CurrentUserDataProvider_MembersInjector(Provider<UserDao> mUserDaoProvider) {
    this.mUserDaoProvider = mUserDaoProvider;
  }

  public static MembersInjector<CurrentUserDataProvider> create(
      Provider<UserDao> mUserDaoProvider) {
    return new CurrentUserDataProvider_MembersInjector(mUserDaoProvider);
  }

  @Override
  public void injectMembers(CurrentUserDataProvider instance) {
    // Wraps the provider in a new DoubleCheck lazy on every call. Nothing is fetched here: the DAO
    // is fetched on the first get of that wrapper, and the same value is returned afterward.
    injectMUserDao(instance, DoubleCheck.lazy(mUserDaoProvider));
  }

  public static void injectMUserDao(
      CurrentUserDataProvider instance, Lazy<UserDao> mUserDao) {
    instance.mUserDao = mUserDao;
  }
}
