/*
 * Dagger factory for AchEntitlementsLocalDataSource. get pulls an AndroidDatabaseManager and an
 * AchEntitlementsTable from their providers, in that order. It passes both, with the module, to
 * the module's achEntitlementsLocalDataSource method. Nothing is cached, so each get call resolves
 * both providers and calls the module again.
 */
package com.welnemex.android.database;

import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory implements Factory<AchEntitlementsLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AchEntitlementsTable> achEntitlementsTableProvider;

  // The constructor only stores the module and providers; none of them is resolved until get is
  // called.
  public DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> databaseManagerProvider,
      Provider<AchEntitlementsTable> achEntitlementsTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.achEntitlementsTableProvider = achEntitlementsTableProvider;
  }

  @Override
  public AchEntitlementsLocalDataSource get() {
    return achEntitlementsLocalDataSource(module, databaseManagerProvider.get(), achEntitlementsTableProvider.get());
  }

  // create only wraps the constructor and adds no checks of its own.
  public static DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> databaseManagerProvider,
      Provider<AchEntitlementsTable> achEntitlementsTableProvider) {
    return new DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory(module, databaseManagerProvider, achEntitlementsTableProvider);
  }

  public static AchEntitlementsLocalDataSource achEntitlementsLocalDataSource(
      DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager,
      AchEntitlementsTable achEntitlementsTable) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.achEntitlementsLocalDataSource(databaseManager, achEntitlementsTable));
  }
}
