/*
 * Produces the AndroidDatabaseManager from five collaborators: the builder manager, the database
 * fields, the table registry, the encrypted-database migration and the encryption key generator.
 * Each get() asks every provider for its value and hands all five, in that order, to the static
 * provideDatabaseManager, which forwards them to the module and turns a null result into a
 * NullPointerException. The class holds only the module and its providers, so it keeps no state
 * between calls and asks the module for a manager on every get().
 */
package com.welnemex.android.database;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDatabaseManagerFactory implements Factory<AndroidDatabaseManager> {
  private final DatabaseConfigurationModule module;

  private final Provider<DatabaseBuilderManager> builderManagerProvider;

  private final Provider<AndroidDatabaseFields> fieldsProvider;

  private final Provider<TableRegistry> tableRegistryProvider;

  private final Provider<EncryptedDatabaseMigration> databaseMigrationProvider;

  private final Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider;

  public DatabaseConfigurationModule_ProvideDatabaseManagerFactory(
      DatabaseConfigurationModule module, Provider<DatabaseBuilderManager> builderManagerProvider,
      Provider<AndroidDatabaseFields> fieldsProvider,
      Provider<TableRegistry> tableRegistryProvider,
      Provider<EncryptedDatabaseMigration> databaseMigrationProvider,
      Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    this.module = module;
    this.builderManagerProvider = builderManagerProvider;
    this.fieldsProvider = fieldsProvider;
    this.tableRegistryProvider = tableRegistryProvider;
    this.databaseMigrationProvider = databaseMigrationProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public AndroidDatabaseManager get() {
    // All five providers are queried before the module method runs, so an exception while
    // resolving any one of them, for example the migration, stops the manager from being built.
    return provideDatabaseManager(module, builderManagerProvider.get(), fieldsProvider.get(), tableRegistryProvider.get(), databaseMigrationProvider.get(), keyGeneratorProvider.get());
  }

  /**
   * Only stores the module and the providers. Nothing is resolved until get() is called.
   */
  public static DatabaseConfigurationModule_ProvideDatabaseManagerFactory create(
      DatabaseConfigurationModule module, Provider<DatabaseBuilderManager> builderManagerProvider,
      Provider<AndroidDatabaseFields> fieldsProvider,
      Provider<TableRegistry> tableRegistryProvider,
      Provider<EncryptedDatabaseMigration> databaseMigrationProvider,
      Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    return new DatabaseConfigurationModule_ProvideDatabaseManagerFactory(module, builderManagerProvider, fieldsProvider, tableRegistryProvider, databaseMigrationProvider, keyGeneratorProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies skip the providers. Arguments are
   * passed straight through in the module method's parameter order.
   */
  public static AndroidDatabaseManager provideDatabaseManager(DatabaseConfigurationModule instance,
      DatabaseBuilderManager builderManager, AndroidDatabaseFields fields,
      TableRegistry tableRegistry, EncryptedDatabaseMigration databaseMigration,
      DatabaseEncryptionKeyGenerator keyGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseManager(builderManager, fields, tableRegistry, databaseMigration, keyGenerator));
  }
}
