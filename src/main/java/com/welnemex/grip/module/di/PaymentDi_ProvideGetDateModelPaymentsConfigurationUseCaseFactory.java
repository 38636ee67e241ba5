/*
 * Provides GetDateModelPaymentsConfigurationUseCase by handing a
 * PaymentsConfigurationLocalDataSource to PaymentDi, exposed as a Dagger Factory. The constructor
 * and create only store the module and the provider; the data source is resolved in get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory implements Factory<GetDateModelPaymentsConfigurationUseCase> {
  private final PaymentDi module;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  public PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory(PaymentDi module,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public GetDateModelPaymentsConfigurationUseCase get() {
    // The data source provider is asked once per get(), and the module then builds the use case
    // from it. This class keeps no result between calls.
    return provideGetDateModelPaymentsConfigurationUseCase(module, paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory create(
      PaymentDi module,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory(module, paymentsConfigurationLocalDataSourceProvider);
  }

  /**
   * Static form taking a resolved data source, usable without constructing the factory.
   */
  public static GetDateModelPaymentsConfigurationUseCase provideGetDateModelPaymentsConfigurationUseCase(
      PaymentDi instance,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // The module's result passes through unchanged unless it is null, in which case
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDateModelPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource));
  }
}
