/*
 * Makes a DatabaseMigrationStorage for a local user id. get() reads a UUID from
 * localUserIdProvider and passes it to the module's provideDatabaseMigrationStorage, throwing a
 * NullPointerException if the module returns null.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory implements Factory<DatabaseMigrationStorage> {
  private final DatabaseConfigurationModule module;

  /**
   * Read again on every get(), so each storage is built with the id this provider returns at that
   * moment.
   */
  private final Provider<UUID> localUserIdProvider;

  public DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory(
      DatabaseConfigurationModule module, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DatabaseMigrationStorage get() {
    return provideDatabaseMigrationStorage(module, localUserIdProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory create(
      DatabaseConfigurationModule module, Provider<UUID> localUserIdProvider) {
    return new DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory(module, localUserIdProvider);
  }

  public static DatabaseMigrationStorage provideDatabaseMigrationStorage(
      DatabaseConfigurationModule instance, UUID localUserId) {
    // The UUID goes to the module as received. This class does not check it.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseMigrationStorage(localUserId));
  }
}
