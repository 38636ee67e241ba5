/*
 * Builds a MerchantDao through DatabaseConfigurationModule from the database manager and the
 * merchant table. get resolves both providers and passes them, with the module, to the static
 * provideMerchantDao, which returns the module's DAO after a non-null check. Each call builds
 * again.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.merchant.persistence.MerchantDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideMerchantDaoFactory implements Factory<MerchantDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<MerchantTable> tableProvider;

  public DatabaseConfigurationModule_ProvideMerchantDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<MerchantTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public MerchantDao get() {
    // The manager is resolved before the table; an exception from either provider stops the build
    // before the module runs.
    return provideMerchantDao(module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideMerchantDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<MerchantTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideMerchantDaoFactory(module, androidDatabaseManagerProvider, tableProvider);
  }

  public static MerchantDao provideMerchantDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, MerchantTable table) {
    // Throws a NullPointerException when the module returns null, so a MerchantDao from here is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantDao(androidDatabaseManager, table));
  }
}
