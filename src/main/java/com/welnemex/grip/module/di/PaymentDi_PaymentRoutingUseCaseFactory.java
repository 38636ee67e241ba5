/*
 * Produces a PaymentRoutingUseCase by resolving four dependencies and passing them to
 * PaymentDi.paymentRoutingUseCase: a primary-institution use case, the payee local store, the
 * bill-pay login local store and a bill-pay configuration use case. The constructor and create
 * only record the providers, so nothing is resolved until get() runs. The static
 * paymentRoutingUseCase helper accepts already-resolved instances and is where a null result from
 * the module is rejected.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase;
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_PaymentRoutingUseCaseFactory implements Factory<PaymentRoutingUseCase> {
  private final PaymentDi module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider;

  /**
   * Provider of GetBillPayConfigurationUseCase. It reaches the module as the fourth argument,
   * under the parameter name enrollmentConfigurationUseCase.
   */
  private final Provider<GetBillPayConfigurationUseCase> enrollmentConfigurationUseCaseProvider;

  public PaymentDi_PaymentRoutingUseCaseFactory(PaymentDi module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider,
      Provider<GetBillPayConfigurationUseCase> enrollmentConfigurationUseCaseProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.billPayLoginLocalDataSourceProvider = billPayLoginLocalDataSourceProvider;
    this.enrollmentConfigurationUseCaseProvider = enrollmentConfigurationUseCaseProvider;
  }

  @Override
  public PaymentRoutingUseCase get() {
    // Java evaluates the four get() calls left to right, so the providers are resolved in field
    // order. If one throws, the later ones are never asked and no use case is built.
    return paymentRoutingUseCase(module, requirePrimaryInstitutionUseCaseProvider.get(), payeeLocalDataSourceProvider.get(), billPayLoginLocalDataSourceProvider.get(), enrollmentConfigurationUseCaseProvider.get());
  }

  public static PaymentDi_PaymentRoutingUseCaseFactory create(PaymentDi module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider,
      Provider<GetBillPayConfigurationUseCase> enrollmentConfigurationUseCaseProvider) {
    return new PaymentDi_PaymentRoutingUseCaseFactory(module, requirePrimaryInstitutionUseCaseProvider, payeeLocalDataSourceProvider, billPayLoginLocalDataSourceProvider, enrollmentConfigurationUseCaseProvider);
  }

  /**
   * Static form that takes resolved dependencies, so a caller already holding the instances can
   * build the use case without any providers.
   */
  public static PaymentRoutingUseCase paymentRoutingUseCase(PaymentDi instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      PayeeLocalDataSource payeeLocalDataSource,
      BillPayLoginLocalDataSource billPayLoginLocalDataSource,
      GetBillPayConfigurationUseCase enrollmentConfigurationUseCase) {
    // A null from the module becomes a NullPointerException here rather than a null use case
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.paymentRoutingUseCase(requirePrimaryInstitutionUseCase, payeeLocalDataSource, billPayLoginLocalDataSource, enrollmentConfigurationUseCase));
  }
}
