/*
 * Supplies a PaymentProcessViewModel.Factory by delegating to
 * BillPayModule.providePaymentProcessViewModelFactory. create wraps the module and eight
 * dependency providers without resolving any of them. Each get() pulls one value from every
 * provider and hands them, in the module method's parameter order, to the static
 * providePaymentProcessViewModelFactory. That static method accepts ready instances and rejects a
 * null result from the module. No result is cached here, so every get() builds through the module
 * again.
 */
package com.welnemex.grip.payment;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.payment.usecase.PaymentService;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.payment.process.PaymentProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillPayModule_ProvidePaymentProcessViewModelFactoryFactory implements Factory<PaymentProcessViewModel.Factory> {
  /**
   * Receiver for the module's providePaymentProcessViewModelFactory instance method, passed to the
   * static helper on each get().
   */
  private final BillPayModule module;

  private final Provider<GetAddRecurringPaymentsConfigurationUseCase> getAddRecurringPaymentsConfigurationUseCaseProvider;

  private final Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider;

  /**
   * This field is a Provider of SchedulerProvider. The static method's parameter of the same name
   * is a resolved SchedulerProvider, so the two should not be confused when editing.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider;

  private final Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<AppEventManager> appEventManagerProvider;

  public BillPayModule_ProvidePaymentProcessViewModelFactoryFactory(BillPayModule module,
      Provider<GetAddRecurringPaymentsConfigurationUseCase> getAddRecurringPaymentsConfigurationUseCaseProvider,
      Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider,
      Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<AppEventManager> appEventManagerProvider) {
    // Only references are stored here; no provider is called until get(), so no dependency is
    // created while wiring this object.
    this.module = module;
    this.getAddRecurringPaymentsConfigurationUseCaseProvider = getAddRecurringPaymentsConfigurationUseCaseProvider;
    this.getManageRecurringPaymentsConfigurationUseCaseProvider = getManageRecurringPaymentsConfigurationUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.observePaymentFromAccountsUseCaseProvider = observePaymentFromAccountsUseCaseProvider;
    this.observePaymentLandingListsUseCaseProvider = observePaymentLandingListsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.appEventManagerProvider = appEventManagerProvider;
  }

  @Override
  public PaymentProcessViewModel.Factory get() {
    // The eight providers are resolved at call time and passed by position. Their types are all
    // distinct, so an argument out of order is a compile error rather than a silent swap.
    return providePaymentProcessViewModelFactory(module, getAddRecurringPaymentsConfigurationUseCaseProvider.get(), getManageRecurringPaymentsConfigurationUseCaseProvider.get(), schedulerProvider.get(), observePaymentFromAccountsUseCaseProvider.get(), observePaymentLandingListsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), paymentServiceProvider.get(), appEventManagerProvider.get());
  }

  /**
   * Static replacement for the constructor with the same argument order; it resolves nothing.
   */
  public static BillPayModule_ProvidePaymentProcessViewModelFactoryFactory create(
      BillPayModule module,
      Provider<GetAddRecurringPaymentsConfigurationUseCase> getAddRecurringPaymentsConfigurationUseCaseProvider,
      Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider,
      Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<AppEventManager> appEventManagerProvider) {
    return new BillPayModule_ProvidePaymentProcessViewModelFactoryFactory(module, getAddRecurringPaymentsConfigurationUseCaseProvider, getManageRecurringPaymentsConfigurationUseCaseProvider, schedulerProvider, observePaymentFromAccountsUseCaseProvider, observePaymentLandingListsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentServiceProvider, appEventManagerProvider);
  }

  /**
   * Usable without Providers when the caller already holds every dependency; the module instance
   * is the receiver of the method that builds the factory.
   */
  public static PaymentProcessViewModel.Factory providePaymentProcessViewModelFactory(
      BillPayModule instance, GetAddRecurringPaymentsConfigurationUseCase getAddRecurringPaymentsConfigurationUseCase,
      GetManageRecurringPaymentsConfigurationUseCase getManageRecurringPaymentsConfigurationUseCase,
      SchedulerProvider schedulerProvider,
      ObservePaymentFromAccountsUseCase observePaymentFromAccountsUseCase,
      ObservePaymentLandingListsUseCase observePaymentLandingListsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      PaymentService paymentService, AppEventManager appEventManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never get a null factory; any non-null value passes through as is.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentProcessViewModelFactory(getAddRecurringPaymentsConfigurationUseCase, getManageRecurringPaymentsConfigurationUseCase, schedulerProvider, observePaymentFromAccountsUseCase, observePaymentLandingListsUseCase, observePrimaryInstitutionUseCase, paymentService, appEventManager));
  }
}
