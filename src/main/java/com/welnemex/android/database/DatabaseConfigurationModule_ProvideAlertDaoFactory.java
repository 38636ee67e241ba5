/*
 * Builds an AlertDao for Dagger from a database manager, the alert table and a
 * CurrentTimeProvider. get() resolves the three values and passes them, with the stored module, to
 * the static provideAlertDao. That method forwards them to the module and null-checks what it
 * returns. The constructor and create() only keep the references, so no provider is touched before
 * get().
 */
package com.welnemex.android.database;

import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.utils.DateUtil.CurrentTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideAlertDaoFactory implements Factory<AlertDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<AlertTable> alertTableProvider;

  private final Provider<CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideAlertDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AlertTable> alertTableProvider,
      Provider<CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.alertTableProvider = alertTableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public AlertDao get() {
    // The arguments are resolved left to right: manager, table, then time source. This class
    // caches none of them, so every call asks all three providers again and makes the module build
    // a DAO again.
    return provideAlertDao(module, androidDatabaseManagerProvider.get(), alertTableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAlertDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AlertTable> alertTableProvider,
      Provider<CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideAlertDaoFactory(module, androidDatabaseManagerProvider, alertTableProvider, currentTimeProvider);
  }

  public static AlertDao provideAlertDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, AlertTable alertTable,
      CurrentTimeProvider currentTimeProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertDao(androidDatabaseManager, alertTable, currentTimeProvider));
  }
}
