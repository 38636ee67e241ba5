/*
 * Provides a DatabaseEncryptionKeyGenerator straight from DatabaseConfigurationModule, with no
 * other dependencies. Both get and the static provideKeyGenerator end in the module's
 * provideKeyGenerator call, whose result must not be null. The module is called again on every
 * get.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseConfigurationModule_ProvideKeyGeneratorFactory implements Factory<DatabaseEncryptionKeyGenerator> {
  private final DatabaseConfigurationModule module;

  public DatabaseConfigurationModule_ProvideKeyGeneratorFactory(DatabaseConfigurationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseEncryptionKeyGenerator get() {
    return provideKeyGenerator(module);
  }

  public static DatabaseConfigurationModule_ProvideKeyGeneratorFactory create(
      DatabaseConfigurationModule module) {
    return new DatabaseConfigurationModule_ProvideKeyGeneratorFactory(module);
  }

  public static DatabaseEncryptionKeyGenerator provideKeyGenerator(
      DatabaseConfigurationModule instance) {
    // A null generator from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyGenerator());
  }
}
