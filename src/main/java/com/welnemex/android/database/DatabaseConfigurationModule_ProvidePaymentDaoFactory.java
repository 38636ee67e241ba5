/*
 * Supplies PaymentDao instances to Dagger by taking a database manager, a payment table and a
 * future-payment table from their providers and passing them to
 * DatabaseConfigurationModule.providePaymentDao. The static create method builds the factory from
 * the module and the three providers. Each call to get resolves the providers again and delegates
 * to the static providePaymentDao, which rejects a null result from the module.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.payment.persistence.PaymentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvidePaymentDaoFactory implements Factory<PaymentDao> {
  /**
   * Module whose providePaymentDao builds the DAO; it is stored once and reused on every get call.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<PaymentTable> paymentTableProvider;

  private final Provider<FuturePaymentTable> futurePaymentTableProvider;

  public DatabaseConfigurationModule_ProvidePaymentDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<PaymentTable> paymentTableProvider,
      Provider<FuturePaymentTable> futurePaymentTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.paymentTableProvider = paymentTableProvider;
    this.futurePaymentTableProvider = futurePaymentTableProvider;
  }

  @Override
  public PaymentDao get() {
    // All three providers are queried again on each call, left to right in argument order, and
    // nothing is cached in this class, so any sharing of the DAO or its inputs is decided by the
    // providers and the module.
    return providePaymentDao(module, androidDatabaseManagerProvider.get(), paymentTableProvider.get(), futurePaymentTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvidePaymentDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<PaymentTable> paymentTableProvider,
      Provider<FuturePaymentTable> futurePaymentTableProvider) {
    return new DatabaseConfigurationModule_ProvidePaymentDaoFactory(module, androidDatabaseManagerProvider, paymentTableProvider, futurePaymentTableProvider);
  }

  public static PaymentDao providePaymentDao(DatabaseConfigurationModule module,
      AndroidDatabaseManager androidDatabaseManager, PaymentTable paymentTable,
      FuturePaymentTable futurePaymentTable) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so an
    // injection site never receives a null PaymentDao.
    return Preconditions.checkNotNullFromProvides(module.providePaymentDao(androidDatabaseManager, paymentTable, futurePaymentTable));
  }
}
