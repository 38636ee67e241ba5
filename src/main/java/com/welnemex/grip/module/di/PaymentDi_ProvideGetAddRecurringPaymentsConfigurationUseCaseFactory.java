/*
 * Provides GetAddRecurringPaymentsConfigurationUseCase by passing a
 * PaymentsConfigurationLocalDataSource to PaymentDi, exposed as a Dagger Factory. The same data
 * source type also feeds the date-model, fund-model and manage-recurring configuration use cases,
 * each through its own factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory implements Factory<GetAddRecurringPaymentsConfigurationUseCase> {
  private final PaymentDi module;

  /**
   * Resolved freshly on each get(). Whether the same data source instance is shared across the
   * four configuration use cases depends on this provider.
   */
  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  public PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory(PaymentDi module,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public GetAddRecurringPaymentsConfigurationUseCase get() {
    // Resolves the data source and then asks the module for the use case. Each call repeats both
    // steps.
    return provideGetAddRecurringPaymentsConfigurationUseCase(module, paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory create(
      PaymentDi module,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory(module, paymentsConfigurationLocalDataSourceProvider);
  }

  public static GetAddRecurringPaymentsConfigurationUseCase provideGetAddRecurringPaymentsConfigurationUseCase(
      PaymentDi instance,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // A null use case from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAddRecurringPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource));
  }
}
