/*
 * Supplies UpdatedSinceLocalDataSource by resolving a UserDao and passing it to
 * SyncModule.updatedSinceLocalDataSource. Each get() resolves the DAO again and calls the module
 * method again, so this factory caches nothing.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_UpdatedSinceLocalDataSourceFactory implements Factory<UpdatedSinceLocalDataSource> {
  private final SyncModule module;

  private final Provider<UserDao> userDaoProvider;

  public SyncModule_UpdatedSinceLocalDataSourceFactory(SyncModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UpdatedSinceLocalDataSource get() {
    return updatedSinceLocalDataSource(module, userDaoProvider.get());
  }

  public static SyncModule_UpdatedSinceLocalDataSourceFactory create(SyncModule module,
      Provider<UserDao> userDaoProvider) {
    return new SyncModule_UpdatedSinceLocalDataSourceFactory(module, userDaoProvider);
  }

  public static UpdatedSinceLocalDataSource updatedSinceLocalDataSource(SyncModule instance,
      UserDao userDao) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.updatedSinceLocalDataSource(userDao));
  }
}
