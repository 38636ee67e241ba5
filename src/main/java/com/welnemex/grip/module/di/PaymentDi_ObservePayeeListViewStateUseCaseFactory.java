/*
 * Builds the use case behind the payment landing lists. Its type is
 * ObservePaymentLandingListsUseCase, although the module method and the static helper are named
 * observePayeeListViewStateUseCase. Its inputs are a PayeeLocalDataSource, a PaymentDao used
 * directly rather than through a data source, the payments configuration store, an
 * ObservePrimaryInstitutionUseCase and a SchedulerProvider. get() resolves all five providers and
 * hands the results to the static helper, which calls the PaymentDi module and rejects null.
 * PaymentDi_PayeeListViewModelFactoryFactory takes a provider of this same type.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ObservePayeeListViewStateUseCaseFactory implements Factory<ObservePaymentLandingListsUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  /**
   * One use case is an input to another here: the primary-institution use case comes from its own
   * provider each time get() runs.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * The schedulers are injected rather than chosen here, so the threading the use case receives
   * depends on whichever SchedulerProvider the graph binds.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  public PaymentDi_ObservePayeeListViewStateUseCaseFactory(PaymentDi module,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObservePaymentLandingListsUseCase get() {
    // The five provider lookups happen in argument order on every call, and this class caches none
    // of the results.
    return observePayeeListViewStateUseCase(module, payeeLocalDataSourceProvider.get(), paymentDaoProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), schedulersProvider.get());
  }

  public static PaymentDi_ObservePayeeListViewStateUseCaseFactory create(PaymentDi module,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new PaymentDi_ObservePayeeListViewStateUseCaseFactory(module, payeeLocalDataSourceProvider, paymentDaoProvider, paymentsConfigurationLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, schedulersProvider);
  }

  /**
   * This method returns the landing-lists type despite its name. Because it is static, a caller
   * holding all five inputs can skip the providers.
   */
  public static ObservePaymentLandingListsUseCase observePayeeListViewStateUseCase(PaymentDi instance,
      PayeeLocalDataSource payeeLocalDataSource, PaymentDao paymentDao,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.observePayeeListViewStateUseCase(payeeLocalDataSource, paymentDao, paymentsConfigurationLocalDataSource, observePrimaryInstitutionUseCase, schedulers));
  }
}
