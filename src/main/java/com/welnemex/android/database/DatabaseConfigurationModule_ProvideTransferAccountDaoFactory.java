/*
 * Supplies a TransferAccountDao by calling DatabaseConfigurationModule.provideTransferAccountDao
 * with a database manager, a TransferAccountTable and a DateUtil.CurrentTimeProvider. get()
 * resolves the three Providers on each call, in that order, and passes the results to the static
 * provideTransferAccountDao, which makes the module call and rejects a null result. Nothing is
 * stored between calls except the module and the Providers.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransferAccountDaoFactory
    implements Factory<TransferAccountDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<TransferAccountTable> tableProvider;

  /**
   * Holds a Provider of a CurrentTimeProvider; get() removes only the outer Provider, so the DAO
   * receives the time-provider object itself, not a time value fixed at injection.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideTransferAccountDaoFactory(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TransferAccountTable> tableProvider,
          Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public TransferAccountDao get() {
    // Three inputs are resolved left to right, so a failure in tableProvider leaves
    // currentTimeProvider unresolved.
    return provideTransferAccountDao(
        module,
        androidDatabaseManagerProvider.get(),
        tableProvider.get(),
        currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransferAccountDaoFactory create(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TransferAccountTable> tableProvider,
          Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideTransferAccountDaoFactory(
        module, androidDatabaseManagerProvider, tableProvider, currentTimeProvider);
  }

  /**
   * Callers holding a manager, table and time provider already can build the DAO here without
   * Provider wrappers.
   */
  public static TransferAccountDao provideTransferAccountDao(
          DatabaseConfigurationModule instance,
          AndroidDatabaseManager androidDatabaseManager,
          TransferAccountTable table,
          DateUtil.CurrentTimeProvider currentTimeProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // injection fails here instead of handing out null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransferAccountDao(
            androidDatabaseManager, table, currentTimeProvider));
  }
}
