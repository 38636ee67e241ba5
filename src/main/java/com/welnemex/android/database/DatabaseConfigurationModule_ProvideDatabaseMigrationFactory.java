/*
 * Creates the EncryptedDatabaseMigration by passing the database fields, the migration storage and
 * the encryption key generator to the module's provideDatabaseMigration. The three providers are
 * resolved on each get() and their values forwarded through the static method, which rejects a
 * null result. The migration type produced here is the same type the database manager factory asks
 * its migration provider for.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDatabaseMigrationFactory implements Factory<EncryptedDatabaseMigration> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseFields> fieldsProvider;

  private final Provider<DatabaseMigrationStorage> migrationStorageProvider;

  private final Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider;

  public DatabaseConfigurationModule_ProvideDatabaseMigrationFactory(
      DatabaseConfigurationModule module, Provider<AndroidDatabaseFields> fieldsProvider,
      Provider<DatabaseMigrationStorage> migrationStorageProvider,
      Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    this.module = module;
    this.fieldsProvider = fieldsProvider;
    this.migrationStorageProvider = migrationStorageProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public EncryptedDatabaseMigration get() {
    // Resolution order is fields, then migration storage, then key generator. An exception thrown
    // by any provider leaves get() unchanged, and the module is never called.
    return provideDatabaseMigration(module, fieldsProvider.get(), migrationStorageProvider.get(), keyGeneratorProvider.get());
  }

  /**
   * Static factory method with the same arguments as the constructor. The providers are stored,
   * not called.
   */
  public static DatabaseConfigurationModule_ProvideDatabaseMigrationFactory create(
      DatabaseConfigurationModule module, Provider<AndroidDatabaseFields> fieldsProvider,
      Provider<DatabaseMigrationStorage> migrationStorageProvider,
      Provider<DatabaseEncryptionKeyGenerator> keyGeneratorProvider) {
    return new DatabaseConfigurationModule_ProvideDatabaseMigrationFactory(module, fieldsProvider, migrationStorageProvider, keyGeneratorProvider);
  }

  public static EncryptedDatabaseMigration provideDatabaseMigration(
      DatabaseConfigurationModule instance, AndroidDatabaseFields fields,
      DatabaseMigrationStorage migrationStorage, DatabaseEncryptionKeyGenerator keyGenerator) {
    // A null from the module method ends here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseMigration(fields, migrationStorage, keyGenerator));
  }
}
