/*
 * Supplies a GetPartialPaymentUseCase by passing the PaymentLocalDataSource from its provider into
 * the PaymentDi module's getPartialPaymentUseCase method. get() and the static helper take the
 * same path and reject null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_GetPartialPaymentUseCaseFactory implements Factory<GetPartialPaymentUseCase> {
  private final PaymentDi module;

  /**
   * This provider is read inside get(), so a new data-source lookup happens each time a use case
   * is requested.
   */
  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  public PaymentDi_GetPartialPaymentUseCaseFactory(PaymentDi module,
      Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider) {
    this.module = module;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
  }

  @Override
  public GetPartialPaymentUseCase get() {
    return getPartialPaymentUseCase(module, paymentLocalDataSourceProvider.get());
  }

  public static PaymentDi_GetPartialPaymentUseCaseFactory create(PaymentDi module,
      Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider) {
    return new PaymentDi_GetPartialPaymentUseCaseFactory(module, paymentLocalDataSourceProvider);
  }

  public static GetPartialPaymentUseCase getPartialPaymentUseCase(PaymentDi instance,
      PaymentLocalDataSource paymentLocalDataSource) {
    // A null from the module surfaces here as a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.getPartialPaymentUseCase(paymentLocalDataSource));
  }
}
