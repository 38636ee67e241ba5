/*
 * Builds an ExternalTransferAccountDao through DatabaseConfigurationModule from the database
 * manager and the external transfer account table. get fetches both from their providers and hands
 * them, with the module, to the static provideExternalTransferAccountDao, which rejects a null
 * result. No instance is kept between calls.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory implements Factory<ExternalTransferAccountDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<ExternalTransferAccountTable> tableProvider;

  /**
   * Only keeps references; no provider is called until get runs.
   */
  public DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ExternalTransferAccountTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public ExternalTransferAccountDao get() {
    // The manager provider is queried before the table provider, in the same order as the module
    // method's parameters.
    return provideExternalTransferAccountDao(module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ExternalTransferAccountTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory(module, androidDatabaseManagerProvider, tableProvider);
  }

  public static ExternalTransferAccountDao provideExternalTransferAccountDao(
      DatabaseConfigurationModule instance, AndroidDatabaseManager androidDatabaseManager,
      ExternalTransferAccountTable table) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // code that receives the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalTransferAccountDao(androidDatabaseManager, table));
  }
}
