/*
 * Builds a PendingExternalTransferAccountLocalDataSource for Dagger from a single
 * PendingExternalTransferAccountDao. get resolves the DAO through its provider and passes it to
 * the module through the static provide method, which turns a null result into an exception.
 */
package com.welnemex.android.database;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory implements Factory<PendingExternalTransferAccountLocalDataSource> {
  private final DatabaseConfigurationModule module;

  /**
   * Source of the DAO handed to the module; it is queried once for each get call.
   */
  private final Provider<PendingExternalTransferAccountDao> pendingExternalTransferAccountDaoProvider;

  public DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory(
      DatabaseConfigurationModule module,
      Provider<PendingExternalTransferAccountDao> pendingExternalTransferAccountDaoProvider) {
    this.module = module;
    this.pendingExternalTransferAccountDaoProvider = pendingExternalTransferAccountDaoProvider;
  }

  @Override
  public PendingExternalTransferAccountLocalDataSource get() {
    // The DAO is fetched again on every call, so each data source is built from whatever the
    // provider returns at that moment.
    return providePendingExternalTransferAccountLocalDataSource(module, pendingExternalTransferAccountDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory create(
      DatabaseConfigurationModule module,
      Provider<PendingExternalTransferAccountDao> pendingExternalTransferAccountDaoProvider) {
    return new DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory(module, pendingExternalTransferAccountDaoProvider);
  }

  public static PendingExternalTransferAccountLocalDataSource providePendingExternalTransferAccountLocalDataSource(
      DatabaseConfigurationModule module,
      PendingExternalTransferAccountDao pendingExternalTransferAccountDao) {
    // Throws NullPointerException when the module yields null, so null is never handed to an
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.providePendingExternalTransferAccountLocalDataSource(pendingExternalTransferAccountDao));
  }
}
