/*
 * Builds the ObservePayeeDetailsViewStateUseCase from four local stores: payees, payments,
 * payments configuration and institutions. The constructor only stores the module and the four
 * providers, and nothing is resolved until get() runs. get() then pulls one instance from each
 * provider and passes them in a fixed order to the static helper. The helper calls the PaymentDi
 * module and rejects a null result. The same use case type is one of the inputs that
 * PaymentDi_PayeeDetailsViewModelFactoryFactory takes.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory implements Factory<ObservePayeeDetailsViewStateUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  /**
   * The payments configuration store is a separate type from the payment data source above, and it
   * goes to its own module parameter.
   */
  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory(PaymentDi module,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public ObservePayeeDetailsViewStateUseCase get() {
    // The provider calls run left to right, with the payee store first and the institution store
    // last; an exception from any one of them stops the rest, and the module method is not
    // reached.
    return observePayeeDetailsViewStateUseCase(module, payeeLocalDataSourceProvider.get(), paymentLocalDataSourceProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get());
  }

  public static PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory create(PaymentDi module,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory(module, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, paymentsConfigurationLocalDataSourceProvider, institutionLocalDataSourceProvider);
  }

  /**
   * This static entry point serves callers that already hold all four stores; it makes the same
   * module call and null check as get().
   */
  public static ObservePayeeDetailsViewStateUseCase observePayeeDetailsViewStateUseCase(
      PaymentDi instance, PayeeLocalDataSource payeeLocalDataSource,
      PaymentLocalDataSource paymentLocalDataSource,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource,
      InstitutionLocalDataSource institutionLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observePayeeDetailsViewStateUseCase(payeeLocalDataSource, paymentLocalDataSource, paymentsConfigurationLocalDataSource, institutionLocalDataSource));
  }
}
