/*
 * Builds a DepositAccountDao from the AndroidDatabaseManager and the DepositAccountTable. get()
 * resolves the manager and then the table, and passes both to the module's
 * provideDepositAccountDao through the static helper, which throws a NullPointerException on a
 * null result. The factory keeps no state beyond the module and its two providers.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDepositAccountDaoFactory implements Factory<DepositAccountDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<DepositAccountTable> tableProvider;

  public DatabaseConfigurationModule_ProvideDepositAccountDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DepositAccountTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public DepositAccountDao get() {
    // Both providers are asked again on each call, and the module is invoked once per get().
    return provideDepositAccountDao(module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDepositAccountDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DepositAccountTable> tableProvider) {
    // Nothing is resolved at creation time. Only get() asks the providers for their values.
    return new DatabaseConfigurationModule_ProvideDepositAccountDaoFactory(module, androidDatabaseManagerProvider, tableProvider);
  }

  public static DepositAccountDao provideDepositAccountDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, DepositAccountTable table) {
    // Arguments reach the module in the order manager, then table.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositAccountDao(androidDatabaseManager, table));
  }
}
