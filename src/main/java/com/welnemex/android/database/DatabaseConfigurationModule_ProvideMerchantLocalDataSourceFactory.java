/*
 * Turns a MerchantDao into a MerchantLocalDataSource by passing it to DatabaseConfigurationModule.
 * Each get call fetches a DAO, delegates to the static provideMerchantLocalDataSource and returns
 * the non-null result, keeping nothing between calls.
 */
package com.welnemex.android.database;

import com.welnemex.android.merchant.persistence.MerchantDao;
import com.welnemex.android.merchant.persistence.MerchantLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideMerchantLocalDataSourceFactory implements Factory<MerchantLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<MerchantDao> merchantDaoProvider;

  public DatabaseConfigurationModule_ProvideMerchantLocalDataSourceFactory(
      DatabaseConfigurationModule module, Provider<MerchantDao> merchantDaoProvider) {
    this.module = module;
    this.merchantDaoProvider = merchantDaoProvider;
  }

  @Override
  public MerchantLocalDataSource get() {
    // The DAO provider is queried first, so building this data source also triggers building its
    // DAO.
    return provideMerchantLocalDataSource(module, merchantDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideMerchantLocalDataSourceFactory create(
      DatabaseConfigurationModule module, Provider<MerchantDao> merchantDaoProvider) {
    return new DatabaseConfigurationModule_ProvideMerchantLocalDataSourceFactory(module, merchantDaoProvider);
  }

  public static MerchantLocalDataSource provideMerchantLocalDataSource(
      DatabaseConfigurationModule instance, MerchantDao merchantDao) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantLocalDataSource(merchantDao));
  }
}
