/*
 * Supplies a TransferDao by calling DatabaseConfigurationModule.provideTransferDao with a database
 * manager and a TransferTable. get() resolves both Providers on each call and delegates to the
 * static provideTransferDao, which makes the module call and rejects a null result. Nothing is
 * cached, so every get() reaches the module again.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.transfer.legacy.persistence.TransferDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransferDaoFactory
    implements Factory<TransferDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  /**
   * This Provider yields a TransferTable only, matching the table parameter of provideTransferDao.
   */
  private final Provider<TransferTable> tableProvider;

  public DatabaseConfigurationModule_ProvideTransferDaoFactory(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TransferTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public TransferDao get() {
    // The manager is resolved first and the table second, following Java's left-to-right argument
    // order.
    return provideTransferDao(
        module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransferDaoFactory create(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TransferTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideTransferDaoFactory(
        module, androidDatabaseManagerProvider, tableProvider);
  }

  public static TransferDao provideTransferDao(
          DatabaseConfigurationModule instance,
          AndroidDatabaseManager androidDatabaseManager,
          TransferTable table) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, stopping a
    // null DAO at creation time.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransferDao(androidDatabaseManager, table));
  }
}
