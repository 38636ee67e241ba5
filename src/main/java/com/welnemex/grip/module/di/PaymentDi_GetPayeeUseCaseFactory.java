/*
 * Supplies a GetPayeeUseCase whose only input is a PayeeLocalDataSource, taken from a provider
 * when get() runs and handed to the PaymentDi module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_GetPayeeUseCaseFactory implements Factory<GetPayeeUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  public PaymentDi_GetPayeeUseCaseFactory(PaymentDi module,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider) {
    this.module = module;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
  }

  @Override
  public GetPayeeUseCase get() {
    // Each call goes to the module again, because this class keeps no copy of a use case it built
    // earlier.
    return getPayeeUseCase(module, payeeLocalDataSourceProvider.get());
  }

  public static PaymentDi_GetPayeeUseCaseFactory create(PaymentDi module,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider) {
    return new PaymentDi_GetPayeeUseCaseFactory(module, payeeLocalDataSourceProvider);
  }

  public static GetPayeeUseCase getPayeeUseCase(PaymentDi instance,
      PayeeLocalDataSource payeeLocalDataSource) {
    // The module's result is null-checked before it is returned, so a null becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getPayeeUseCase(payeeLocalDataSource));
  }
}
