/*
 * Builds PendingExternalTransferAccountDao instances for Dagger from a database manager and a
 * pending-external-transfer-account table. get pulls both values from their providers and hands
 * them to the static providePendingExternalTransferAccountDao, which delegates to the module and
 * fails on a null result.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory implements Factory<PendingExternalTransferAccountDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  /**
   * Only the value returned by this provider's get reaches the module, never the provider itself.
   */
  private final Provider<PendingExternalTransferAccountTable> tableProvider;

  public DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<PendingExternalTransferAccountTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public PendingExternalTransferAccountDao get() {
    // Java evaluates arguments left to right, so the database manager is resolved before the
    // table, and both lookups are repeated on every call.
    return providePendingExternalTransferAccountDao(module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  /**
   * Works the same as the public constructor and stores the three references without null checks,
   * so a null provider only fails later, when get dereferences it.
   */
  public static DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<PendingExternalTransferAccountTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory(module, androidDatabaseManagerProvider, tableProvider);
  }

  public static PendingExternalTransferAccountDao providePendingExternalTransferAccountDao(
      DatabaseConfigurationModule module, AndroidDatabaseManager androidDatabaseManager,
      PendingExternalTransferAccountTable table) {
    // A null DAO from the module causes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.providePendingExternalTransferAccountDao(androidDatabaseManager, table));
  }
}
