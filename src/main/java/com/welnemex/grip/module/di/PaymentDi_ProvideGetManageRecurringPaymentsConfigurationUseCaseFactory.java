/*
 * Provides GetManageRecurringPaymentsConfigurationUseCase by passing a
 * PaymentsConfigurationLocalDataSource to PaymentDi, exposed as a Dagger Factory. It follows the
 * same store-then-resolve sequence as the other configuration use-case factories: the provider is
 * kept on construction and resolved in get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory implements Factory<GetManageRecurringPaymentsConfigurationUseCase> {
  private final PaymentDi module;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  public PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory(PaymentDi module,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public GetManageRecurringPaymentsConfigurationUseCase get() {
    // The data source is obtained before the module runs. If the provider throws, the module is
    // never called for this request.
    return provideGetManageRecurringPaymentsConfigurationUseCase(module, paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory create(
      PaymentDi module,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory(module, paymentsConfigurationLocalDataSourceProvider);
  }

  /**
   * Static entry that bypasses the provider: the caller supplies the data source itself along with
   * the module instance.
   */
  public static GetManageRecurringPaymentsConfigurationUseCase provideGetManageRecurringPaymentsConfigurationUseCase(
      PaymentDi instance,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
    // it returns the module's use case unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGetManageRecurringPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource));
  }
}
