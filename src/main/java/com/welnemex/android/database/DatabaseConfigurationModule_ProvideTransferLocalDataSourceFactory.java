/*
 * Builds a TransferLocalDataSource from a TransferDao through
 * DatabaseConfigurationModule.provideTransferLocalDataSource. get() resolves the DAO Provider on
 * each call and passes it to the static method, which makes the module call and rejects null.
 */
package com.welnemex.android.database;

import com.welnemex.android.transfer.legacy.persistence.TransferDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory
    implements Factory<TransferLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<TransferDao> transferDaoProvider;

  public DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory(
          DatabaseConfigurationModule module, Provider<TransferDao> transferDaoProvider) {
    this.module = module;
    this.transferDaoProvider = transferDaoProvider;
  }

  @Override
  public TransferLocalDataSource get() {
    // The DAO is asked for again on each call, so whether data sources share a DAO depends on the
    // Provider given to the constructor.
    return provideTransferLocalDataSource(module, transferDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory create(
          DatabaseConfigurationModule module, Provider<TransferDao> transferDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory(
        module, transferDaoProvider);
  }

  public static TransferLocalDataSource provideTransferLocalDataSource(
          DatabaseConfigurationModule instance, TransferDao transferDao) {
    // A null module result becomes a NullPointerException here rather than a null data source.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransferLocalDataSource(transferDao));
  }
}
