/*
 * Supplies AndroidDatabaseManager instances for dependency injection, holding one provider per
 * constructor argument and resolving them only when an instance is requested.
 */
package com.welnemex.android.database.framework;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidDatabaseManager_Factory implements Factory<AndroidDatabaseManager> {
  /**
   * Providers are stored unresolved, so each dependency's own binding decides whether get()
   * receives a shared object or a fresh one.
   */
  private final Provider<DatabaseBuilderManager> builderManagerProvider;

  private final Provider<AndroidDatabaseFields> fieldsProvider;

  private final Provider<TableRegistry> tableRegistryProvider;

  private final Provider<EncryptedDatabaseMigration> databaseMigrationProvider;

  private final Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider;

  public AndroidDatabaseManager_Factory(Provider<DatabaseBuilderManager> builderManagerProvider,
      Provider<AndroidDatabaseFields> fieldsProvider,
      Provider<TableRegistry> tableRegistryProvider,
      Provider<EncryptedDatabaseMigration> databaseMigrationProvider,
      Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    this.builderManagerProvider = builderManagerProvider;
    this.fieldsProvider = fieldsProvider;
    this.tableRegistryProvider = tableRegistryProvider;
    this.databaseMigrationProvider = databaseMigrationProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public AndroidDatabaseManager get() {
    // Calls every provider on each call and builds a new manager. The manager constructor replaces
    // onDatabaseModifiedListener in the AndroidDatabaseFields it is given, so repeated calls that
    // share one fields object wrap that listener again each time.
    return newInstance(builderManagerProvider.get(), fieldsProvider.get(), tableRegistryProvider.get(), databaseMigrationProvider.get(), keyGeneratorProvider.get());
  }

  public static AndroidDatabaseManager_Factory create(
      Provider<DatabaseBuilderManager> builderManagerProvider,
      Provider<AndroidDatabaseFields> fieldsProvider,
      Provider<TableRegistry> tableRegistryProvider,
      Provider<EncryptedDatabaseMigration> databaseMigrationProvider,
      Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    // Static entry point equivalent to the constructor; it keeps the argument order of
    // AndroidDatabaseManager's constructor.
    return new AndroidDatabaseManager_Factory(builderManagerProvider, fieldsProvider, tableRegistryProvider, databaseMigrationProvider, keyGeneratorProvider);
  }

  /**
   * Builds a manager from already-resolved dependencies, for callers that do not go through
   * providers.
   */
  public static AndroidDatabaseManager newInstance(DatabaseBuilderManager builderManager,
      AndroidDatabaseFields fields, TableRegistry tableRegistry,
      EncryptedDatabaseMigration databaseMigration, DatabaseEncryptionKeyGenerator keyGenerator) {
    return new AndroidDatabaseManager(builderManager, fields, tableRegistry, databaseMigration, keyGenerator);
  }
}
