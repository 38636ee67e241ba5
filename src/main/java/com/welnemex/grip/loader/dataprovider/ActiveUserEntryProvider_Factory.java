/*
 * Builds ActiveUserEntryProvider instances for Dagger. Each get call reads the current user entry
 * from the held provider, so a new instance captures whatever entry the provider returns at that
 * moment. newInstance builds one directly from an entry already in hand.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.user.persistence.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveUserEntryProvider_Factory implements Factory<ActiveUserEntryProvider> {
  private final Provider<UserManager.UserEntry> mCurrentUserProvider;

  public ActiveUserEntryProvider_Factory(Provider<UserManager.UserEntry> mCurrentUserProvider) {
    this.mCurrentUserProvider = mCurrentUserProvider;
  }

  @Override
  public ActiveUserEntryProvider get() {
    return newInstance(mCurrentUserProvider.get());
  }

  public static ActiveUserEntryProvider_Factory create(Provider<UserManager.UserEntry> mCurrentUserProvider) {
    return new ActiveUserEntryProvider_Factory(mCurrentUserProvider);
  }

  public static ActiveUserEntryProvider newInstance(UserManager.UserEntry currentUser) {
    return new ActiveUserEntryProvider(currentUser);
  }
}
