/*
 * Wraps the DepositDao in a DepositLocalDataSource by calling the module's
 * provideDepositLocalDataSource once per get(). The DAO comes from the injected provider, and a
 * null result is rejected with a NullPointerException.
 */
package com.welnemex.android.database;

import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory implements Factory<DepositLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<DepositDao> depositDaoProvider;

  public DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory(
      DatabaseConfigurationModule module, Provider<DepositDao> depositDaoProvider) {
    this.module = module;
    this.depositDaoProvider = depositDaoProvider;
  }

  @Override
  public DepositLocalDataSource get() {
    // The DAO is resolved before the module runs, so the DAO's own dependencies are built first.
    return provideDepositLocalDataSource(module, depositDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory create(
      DatabaseConfigurationModule module, Provider<DepositDao> depositDaoProvider) {
    return new DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory(module, depositDaoProvider);
  }

  public static DepositLocalDataSource provideDepositLocalDataSource(
      DatabaseConfigurationModule instance, DepositDao depositDao) {
    // A null from the module method is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositLocalDataSource(depositDao));
  }
}
