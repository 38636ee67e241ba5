/*
 * Supplies a PaymentDetailViewModel.Factory to Dagger by delegating its construction to PaymentDi.
 * The constructor or create stores the module and eight providers. get() resolves every provider
 * in parameter order and passes the results to the static providePaymentViewModelFactory, which
 * calls the module method and rejects a null return. No result is cached, so each get() repeats
 * both the resolution and the module call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payee.usecase.ObservePayeeUseCase;
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.PaymentService;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_ProvidePaymentViewModelFactoryFactory implements Factory<PaymentDetailViewModel.Factory> {
  /**
   * The module instance whose providePaymentViewModelFactory does the building; it is held so that
   * get() can call it on every request.
   */
  private final PaymentDi module;

  /**
   * Each dependency is held as a Provider rather than as an instance, so nothing is resolved until
   * get() runs. Whether get() yields a shared or a fresh object is up to that provider's own
   * binding.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ObservePayeeUseCase> observePayeeUseCaseProvider;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider;

  private final Provider<GetFundModelPaymentsConfigurationUseCase> getFundModelPaymentsConfigurationUseCaseProvider;

  private final Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider;

  /**
   * Stores its arguments without null checks, so a null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public PaymentDi_ProvidePaymentViewModelFactoryFactory(PaymentDi module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ObservePayeeUseCase> observePayeeUseCaseProvider,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider,
      Provider<GetFundModelPaymentsConfigurationUseCase> getFundModelPaymentsConfigurationUseCaseProvider,
      Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.observePayeeUseCaseProvider = observePayeeUseCaseProvider;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.getDateModelPaymentsConfigurationUseCaseProvider = getDateModelPaymentsConfigurationUseCaseProvider;
    this.getFundModelPaymentsConfigurationUseCaseProvider = getFundModelPaymentsConfigurationUseCaseProvider;
    this.getManageRecurringPaymentsConfigurationUseCaseProvider = getManageRecurringPaymentsConfigurationUseCaseProvider;
  }

  @Override
  public PaymentDetailViewModel.Factory get() {
    // Java evaluates arguments left to right, so the scheduler is resolved first and the
    // recurring-payments configuration last. If any provider throws, the later ones are never
    // asked and the module method is not called.
    return providePaymentViewModelFactory(module, schedulerProvider.get(), observePayeeUseCaseProvider.get(), observeAccountUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), paymentServiceProvider.get(), getDateModelPaymentsConfigurationUseCaseProvider.get(), getFundModelPaymentsConfigurationUseCaseProvider.get(), getManageRecurringPaymentsConfigurationUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same nine arguments.
   */
  public static PaymentDi_ProvidePaymentViewModelFactoryFactory create(PaymentDi module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ObservePayeeUseCase> observePayeeUseCaseProvider,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider,
      Provider<GetFundModelPaymentsConfigurationUseCase> getFundModelPaymentsConfigurationUseCaseProvider,
      Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider) {
    return new PaymentDi_ProvidePaymentViewModelFactoryFactory(module, schedulerProvider, observePayeeUseCaseProvider, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentServiceProvider, getDateModelPaymentsConfigurationUseCaseProvider, getFundModelPaymentsConfigurationUseCaseProvider, getManageRecurringPaymentsConfigurationUseCaseProvider);
  }

  /**
   * Can be called on its own with already-built dependencies, bypassing the providers. get()
   * routes through here, so both paths share the same null check.
   */
  public static PaymentDetailViewModel.Factory providePaymentViewModelFactory(PaymentDi module,
      SchedulerProvider schedulerProvider, ObservePayeeUseCase observePayeeUseCase,
      ObserveAccountUseCase observeAccountUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      PaymentService paymentService,
      GetDateModelPaymentsConfigurationUseCase getDateModelPaymentsConfigurationUseCase,
      GetFundModelPaymentsConfigurationUseCase getFundModelPaymentsConfigurationUseCase,
      GetManageRecurringPaymentsConfigurationUseCase getManageRecurringPaymentsConfigurationUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // factory never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.providePaymentViewModelFactory(schedulerProvider, observePayeeUseCase, observeAccountUseCase, observePrimaryInstitutionUseCase, paymentService, getDateModelPaymentsConfigurationUseCase, getFundModelPaymentsConfigurationUseCase, getManageRecurringPaymentsConfigurationUseCase));
  }
}
