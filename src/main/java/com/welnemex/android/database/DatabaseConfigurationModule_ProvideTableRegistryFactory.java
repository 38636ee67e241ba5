/*
 * Hands Dagger the TableRegistry built by DatabaseConfigurationModule.provideTableRegistry, which
 * takes no dependencies. Construction and get() therefore need only the module, and every get()
 * calls the module method again.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.TableRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseConfigurationModule_ProvideTableRegistryFactory implements Factory<TableRegistry> {
  private final DatabaseConfigurationModule module;

  public DatabaseConfigurationModule_ProvideTableRegistryFactory(
      DatabaseConfigurationModule module) {
    this.module = module;
  }

  @Override
  public TableRegistry get() {
    return provideTableRegistry(module);
  }

  public static DatabaseConfigurationModule_ProvideTableRegistryFactory create(
      DatabaseConfigurationModule module) {
    return new DatabaseConfigurationModule_ProvideTableRegistryFactory(module);
  }

  public static TableRegistry provideTableRegistry(DatabaseConfigurationModule instance) {
    // Throws NullPointerException if the module returns null; otherwise the registry is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTableRegistry());
  }
}
