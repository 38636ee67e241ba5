/*
 * Wraps a DepositAccountDao in a DepositAccountLocalDataSource by calling the module's
 * provideDepositAccountLocalDataSource. The DAO's type is the one the deposit-account DAO factory
 * produces, and the data source produced here is the type the deposit DAO factory takes as an
 * input. Each get() resolves the DAO and calls the module once.
 */
package com.welnemex.android.database;

import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory implements Factory<DepositAccountLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<DepositAccountDao> depositAccountDaoProvider;

  public DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory(
      DatabaseConfigurationModule module, Provider<DepositAccountDao> depositAccountDaoProvider) {
    this.module = module;
    this.depositAccountDaoProvider = depositAccountDaoProvider;
  }

  @Override
  public DepositAccountLocalDataSource get() {
    // The DAO provider is called before the module, so an exception raised while building the DAO
    // means no data source is created.
    return provideDepositAccountLocalDataSource(module, depositAccountDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory create(
      DatabaseConfigurationModule module, Provider<DepositAccountDao> depositAccountDaoProvider) {
    return new DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory(module, depositAccountDaoProvider);
  }

  public static DepositAccountLocalDataSource provideDepositAccountLocalDataSource(
      DatabaseConfigurationModule instance, DepositAccountDao depositAccountDao) {
    // A null from the module method triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositAccountLocalDataSource(depositAccountDao));
  }
}
