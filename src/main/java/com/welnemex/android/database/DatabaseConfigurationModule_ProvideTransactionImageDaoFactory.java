/*
 * Supplies a TransactionImageDao by calling DatabaseConfigurationModule.provideTransactionImageDao
 * with a database manager and a TransactionImageTable. get() resolves both Providers on each call
 * and delegates to the static method, which makes the module call and rejects null. The factory
 * keeps no built DAO, so repeated get() calls each reach the module again.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.transaction.persistence.TransactionImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransactionImageDaoFactory
    implements Factory<TransactionImageDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  /**
   * Despite the generic name, this Provider yields only a TransactionImageTable, matching the
   * table parameter of the module method.
   */
  private final Provider<TransactionImageTable> tableProvider;

  public DatabaseConfigurationModule_ProvideTransactionImageDaoFactory(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TransactionImageTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public TransactionImageDao get() {
    // The manager is resolved before the table, because Java evaluates arguments left to right.
    return provideTransactionImageDao(
        module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransactionImageDaoFactory create(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TransactionImageTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideTransactionImageDaoFactory(
        module, androidDatabaseManagerProvider, tableProvider);
  }

  public static TransactionImageDao provideTransactionImageDao(
          DatabaseConfigurationModule instance,
          AndroidDatabaseManager androidDatabaseManager,
          TransactionImageTable table) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransactionImageDao(androidDatabaseManager, table));
  }
}
