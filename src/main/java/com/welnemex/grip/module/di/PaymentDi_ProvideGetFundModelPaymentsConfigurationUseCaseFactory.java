/*
 * Provides GetFundModelPaymentsConfigurationUseCase from a PaymentsConfigurationLocalDataSource
 * via PaymentDi, exposed as a Dagger Factory. Storing the provider instead of a data source defers
 * any lookup until get() is called.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory implements Factory<GetFundModelPaymentsConfigurationUseCase> {
  private final PaymentDi module;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  public PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory(PaymentDi module,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public GetFundModelPaymentsConfigurationUseCase get() {
    // One provider lookup and one module call per get(). The returned use case is whatever the
    // module produces each time.
    return provideGetFundModelPaymentsConfigurationUseCase(module, paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory create(
      PaymentDi module,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory(module, paymentsConfigurationLocalDataSourceProvider);
  }

  /**
   * Takes the module and a resolved data source directly, so it can be called with no factory
   * instance.
   */
  public static GetFundModelPaymentsConfigurationUseCase provideGetFundModelPaymentsConfigurationUseCase(
      PaymentDi instance,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // Rejects a null use case from the module with NullPointerException rather than passing it to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFundModelPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource));
  }
}
