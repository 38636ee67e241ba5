/*
 * Supplies a PaymentsLandingViewModelFactory from a single ObservePaymentLandingListsUseCase,
 * going through the PaymentDi module method named payeeListViewModelFactory. get() resolves the
 * use case from its provider, and the static helper makes the module call and rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_PayeeListViewModelFactoryFactory implements Factory<PaymentsLandingViewModelFactory> {
  private final PaymentDi module;

  /**
   * This provider's type matches what PaymentDi_ObservePayeeListViewStateUseCaseFactory supplies,
   * so that factory can serve as this provider.
   */
  private final Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider;

  public PaymentDi_PayeeListViewModelFactoryFactory(PaymentDi module,
      Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider) {
    this.module = module;
    this.observePaymentLandingListsUseCaseProvider = observePaymentLandingListsUseCaseProvider;
  }

  @Override
  public PaymentsLandingViewModelFactory get() {
    return payeeListViewModelFactory(module, observePaymentLandingListsUseCaseProvider.get());
  }

  public static PaymentDi_PayeeListViewModelFactoryFactory create(PaymentDi module,
      Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider) {
    return new PaymentDi_PayeeListViewModelFactoryFactory(module, observePaymentLandingListsUseCaseProvider);
  }

  public static PaymentsLandingViewModelFactory payeeListViewModelFactory(PaymentDi instance,
      ObservePaymentLandingListsUseCase observePaymentLandingListsUseCase) {
    // The module's return value is null-checked, so a null becomes a NullPointerException rather
    // than an injected value.
    return Preconditions.checkNotNullFromProvides(instance.payeeListViewModelFactory(observePaymentLandingListsUseCase));
  }
}
