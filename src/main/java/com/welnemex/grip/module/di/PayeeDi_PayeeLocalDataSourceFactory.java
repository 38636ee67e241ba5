/*
 * Turns a PayeeDao into a PayeeLocalDataSource via PayeeDi. get() resolves the DAO, and the static
 * payeeLocalDataSource asks the module to build the source.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayeeDi_PayeeLocalDataSourceFactory implements Factory<PayeeLocalDataSource> {
  private final PayeeDi module;

  private final Provider<PayeeDao> payeeDaoProvider;

  public PayeeDi_PayeeLocalDataSourceFactory(PayeeDi module, Provider<PayeeDao> payeeDaoProvider) {
    this.module = module;
    this.payeeDaoProvider = payeeDaoProvider;
  }

  @Override
  public PayeeLocalDataSource get() {
    // Each get() performs a new DAO lookup and a new module call. No instance is kept here.
    return payeeLocalDataSource(module, payeeDaoProvider.get());
  }

  public static PayeeDi_PayeeLocalDataSourceFactory create(PayeeDi module,
      Provider<PayeeDao> payeeDaoProvider) {
    return new PayeeDi_PayeeLocalDataSourceFactory(module, payeeDaoProvider);
  }

  public static PayeeLocalDataSource payeeLocalDataSource(PayeeDi instance, PayeeDao payeeDao) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.payeeLocalDataSource(payeeDao));
  }
}
