/*
 * Supplies a UserDao by calling DatabaseConfigurationModule.provideUserDao with a database
 * manager, a UserTable, a UserManager and a local user UUID. get() resolves the four Providers on
 * every call, in that order, and passes them to the static provideUserDao, which makes the module
 * call and rejects a null result. The factory stores only the module and Providers, so the UUID
 * and the other inputs are read afresh each time.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.user.UserTable;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<UserTable> userTableProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Nothing here fixes the UUID; each get() takes whatever value this Provider returns at that
   * moment and passes it on.
   */
  private final Provider<UUID> localUserIdProvider;

  public DatabaseConfigurationModule_ProvideUserDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<UserTable> userTableProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.userTableProvider = userTableProvider;
    this.userManagerProvider = userManagerProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public UserDao get() {
    // Inputs are resolved left to right, so if userManagerProvider throws, the local user ID is
    // never requested.
    return provideUserDao(
        module,
        androidDatabaseManagerProvider.get(),
        userTableProvider.get(),
        userManagerProvider.get(),
        localUserIdProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideUserDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<UserTable> userTableProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UUID> localUserIdProvider) {
    return new DatabaseConfigurationModule_ProvideUserDaoFactory(
        module,
        androidDatabaseManagerProvider,
        userTableProvider,
        userManagerProvider,
        localUserIdProvider);
  }

  public static UserDao provideUserDao(
      DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager,
      UserTable userTable,
      UserManager userManager,
      UUID localUserId) {
    // checkNotNullFromProvides throws NullPointerException when provideUserDao returns null, so a
    // missing DAO fails at creation.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserDao(androidDatabaseManager, userTable, userManager, localUserId));
  }
}
