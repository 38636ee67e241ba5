/*
 * Builds an AccountEntitlementsDao for Dagger from a database manager and an entitlements table.
 * get() resolves both values from their providers and passes them, with the stored module, to the
 * static provideAccountEntitlementsDao. That method calls the module's own provide method and
 * null-checks its result. The constructor and create() only store references, so no dependency is
 * resolved until get() runs.
 */
package com.welnemex.android.database;

import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory implements Factory<AccountEntitlementsDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<AccountEntitlementsTable> tableProvider;

  public DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AccountEntitlementsTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public AccountEntitlementsDao get() {
    // Java evaluates arguments left to right, so the manager is requested before the table.
    // Nothing is cached here, so each call asks both providers again and runs the module method
    // again.
    return provideAccountEntitlementsDao(module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AccountEntitlementsTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory(module, androidDatabaseManagerProvider, tableProvider);
  }

  public static AccountEntitlementsDao provideAccountEntitlementsDao(
      DatabaseConfigurationModule instance, AndroidDatabaseManager androidDatabaseManager,
      AccountEntitlementsTable table) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // DAO never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountEntitlementsDao(androidDatabaseManager, table));
  }
}
