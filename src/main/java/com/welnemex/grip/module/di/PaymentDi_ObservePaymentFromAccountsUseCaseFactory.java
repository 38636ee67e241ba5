/*
 * Supplies an ObservePaymentFromAccountsUseCase, built by the PaymentDi module from the
 * AccountLocalDataSource it gets from a provider. get() and the static helper share one module
 * call and one null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ObservePaymentFromAccountsUseCaseFactory implements Factory<ObservePaymentFromAccountsUseCase> {
  private final PaymentDi module;

  /**
   * This is the only dependency, and its provider is queried once per get() call.
   */
  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public PaymentDi_ObservePaymentFromAccountsUseCaseFactory(PaymentDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public ObservePaymentFromAccountsUseCase get() {
    return observePaymentFromAccountsUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static PaymentDi_ObservePaymentFromAccountsUseCaseFactory create(PaymentDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new PaymentDi_ObservePaymentFromAccountsUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static ObservePaymentFromAccountsUseCase observePaymentFromAccountsUseCase(PaymentDi instance,
      AccountLocalDataSource accountLocalDataSource) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.observePaymentFromAccountsUseCase(accountLocalDataSource));
  }
}
