/*
 * Supplies an ObservePayeeUseCase built by PaymentDi from the payee local data source, exposed as
 * a Dagger Factory. The provider is stored on construction and resolved only in get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.ObservePayeeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ProvideObservePayeeUseCaseFactory implements Factory<ObservePayeeUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  public PaymentDi_ProvideObservePayeeUseCaseFactory(PaymentDi module,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider) {
    this.module = module;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
  }

  @Override
  public ObservePayeeUseCase get() {
    // Resolves the payee data source on every call and asks the module for a use case built on it.
    return provideObservePayeeUseCase(module, payeeLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideObservePayeeUseCaseFactory create(PaymentDi module,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider) {
    return new PaymentDi_ProvideObservePayeeUseCaseFactory(module, payeeLocalDataSourceProvider);
  }

  public static ObservePayeeUseCase provideObservePayeeUseCase(PaymentDi instance,
      PayeeLocalDataSource payeeLocalDataSource) {
    // A null from the module throws NullPointerException here; a non-null use case is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(instance.provideObservePayeeUseCase(payeeLocalDataSource));
  }
}
