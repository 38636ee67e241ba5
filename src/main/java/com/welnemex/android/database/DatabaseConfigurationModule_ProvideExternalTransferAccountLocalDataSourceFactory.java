/*
 * Wraps an ExternalTransferAccountDao in an ExternalTransferAccountLocalDataSource by passing it
 * to DatabaseConfigurationModule. Each get call pulls a DAO from its provider and asks the module
 * for a data source built on it. The factory keeps no result, so the data source is rebuilt
 * through the module on every call.
 */
package com.welnemex.android.database;

import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory implements Factory<ExternalTransferAccountLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<ExternalTransferAccountDao> externalTransferAccountDaoProvider;

  public DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory(
      DatabaseConfigurationModule module,
      Provider<ExternalTransferAccountDao> externalTransferAccountDaoProvider) {
    this.module = module;
    this.externalTransferAccountDaoProvider = externalTransferAccountDaoProvider;
  }

  @Override
  public ExternalTransferAccountLocalDataSource get() {
    // The DAO is resolved before the module runs, so any failure while building the DAO surfaces
    // here and no data source is created.
    return provideExternalTransferAccountLocalDataSource(module, externalTransferAccountDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory create(
      DatabaseConfigurationModule module,
      Provider<ExternalTransferAccountDao> externalTransferAccountDaoProvider) {
    return new DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory(module, externalTransferAccountDaoProvider);
  }

  public static ExternalTransferAccountLocalDataSource provideExternalTransferAccountLocalDataSource(
      DatabaseConfigurationModule instance, ExternalTransferAccountDao externalTransferAccountDao) {
    // Throws a NullPointerException if the module returns null, so callers of get never receive a
    // null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalTransferAccountLocalDataSource(externalTransferAccountDao));
  }
}
