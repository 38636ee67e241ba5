/*
 * Builds a TransferAccountLocalDataSource from a TransferAccountDao through
 * DatabaseConfigurationModule.provideTransferAccountLocalDataSource. get() resolves the DAO
 * Provider on every call and delegates to the static method, which performs the module call and
 * rejects null. No result is cached here, so each get() produces a fresh data source unless the
 * module returns a shared one.
 */
package com.welnemex.android.database;

import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory
    implements Factory<TransferAccountLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<TransferAccountDao> transferAccountDaoProvider;

  public DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory(
          DatabaseConfigurationModule module,
          Provider<TransferAccountDao> transferAccountDaoProvider) {
    this.module = module;
    this.transferAccountDaoProvider = transferAccountDaoProvider;
  }

  @Override
  public TransferAccountLocalDataSource get() {
    // Resolving transferAccountDaoProvider may itself build a DAO with its own manager, table and
    // time provider before this data source is made.
    return provideTransferAccountLocalDataSource(module, transferAccountDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory create(
          DatabaseConfigurationModule module,
          Provider<TransferAccountDao> transferAccountDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory(
        module, transferAccountDaoProvider);
  }

  public static TransferAccountLocalDataSource provideTransferAccountLocalDataSource(
          DatabaseConfigurationModule instance, TransferAccountDao transferAccountDao) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransferAccountLocalDataSource(transferAccountDao));
  }
}
