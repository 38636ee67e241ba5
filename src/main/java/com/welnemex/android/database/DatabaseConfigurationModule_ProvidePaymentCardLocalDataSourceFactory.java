/*
 * Wraps a PaymentCardDao in a PaymentCardLocalDataSource by passing it to
 * DatabaseConfigurationModule. Each get call fetches a DAO from its provider, delegates to the
 * static providePaymentCardLocalDataSource, and returns the module's data source once it passes a
 * non-null check.
 */
package com.welnemex.android.database;

import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory implements Factory<PaymentCardLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<PaymentCardDao> paymentCardDaoProvider;

  public DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory(
      DatabaseConfigurationModule module, Provider<PaymentCardDao> paymentCardDaoProvider) {
    this.module = module;
    this.paymentCardDaoProvider = paymentCardDaoProvider;
  }

  @Override
  public PaymentCardLocalDataSource get() {
    // The DAO is resolved first; if its provider throws, no data source is created.
    return providePaymentCardLocalDataSource(module, paymentCardDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory create(
      DatabaseConfigurationModule module, Provider<PaymentCardDao> paymentCardDaoProvider) {
    return new DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory(module, paymentCardDaoProvider);
  }

  public static PaymentCardLocalDataSource providePaymentCardLocalDataSource(
      DatabaseConfigurationModule instance, PaymentCardDao paymentCardDao) {
    // Throws a NullPointerException when the module returns null, so get never yields a null data
    // source.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentCardLocalDataSource(paymentCardDao));
  }
}
