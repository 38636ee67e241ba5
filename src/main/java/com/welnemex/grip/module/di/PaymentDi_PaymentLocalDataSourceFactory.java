/*
 * Builds a PaymentLocalDataSource from a PaymentDao by asking a PaymentDi module, exposed through
 * the Dagger Factory interface. create and the constructor only store the module and the DAO
 * provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_PaymentLocalDataSourceFactory implements Factory<PaymentLocalDataSource> {
  private final PaymentDi module;

  private final Provider<PaymentDao> paymentDaoProvider;

  public PaymentDi_PaymentLocalDataSourceFactory(PaymentDi module,
      Provider<PaymentDao> paymentDaoProvider) {
    this.module = module;
    this.paymentDaoProvider = paymentDaoProvider;
  }

  @Override
  public PaymentLocalDataSource get() {
    // The DAO is fetched from its provider on every get(), before the module runs. A null data
    // source from the module throws NullPointerException in the static helper.
    return paymentLocalDataSource(module, paymentDaoProvider.get());
  }

  public static PaymentDi_PaymentLocalDataSourceFactory create(PaymentDi module,
      Provider<PaymentDao> paymentDaoProvider) {
    return new PaymentDi_PaymentLocalDataSourceFactory(module, paymentDaoProvider);
  }

  public static PaymentLocalDataSource paymentLocalDataSource(PaymentDi instance,
      PaymentDao paymentDao) {
    return Preconditions.checkNotNullFromProvides(instance.paymentLocalDataSource(paymentDao));
  }
}
