/*
 * Creates a PaymentRoutingViewModelFactory from a PaymentRoutingUseCase and a DispatcherProvider
 * by delegating to PaymentDi, exposed as a Dagger Factory. create and the constructor just keep
 * the two providers, and get() resolves both before calling the static helper.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory;
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_PaymentRoutingViewModelFactoryFactory implements Factory<PaymentRoutingViewModelFactory> {
  private final PaymentDi module;

  private final Provider<PaymentRoutingUseCase> paymentRoutingUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public PaymentDi_PaymentRoutingViewModelFactoryFactory(PaymentDi module,
      Provider<PaymentRoutingUseCase> paymentRoutingUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.paymentRoutingUseCaseProvider = paymentRoutingUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PaymentRoutingViewModelFactory get() {
    // The use case is resolved first and the dispatchers second, and then the module is asked for
    // a view-model factory. Each call repeats all three steps.
    return paymentRoutingViewModelFactory(module, paymentRoutingUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static PaymentDi_PaymentRoutingViewModelFactoryFactory create(PaymentDi module,
      Provider<PaymentRoutingUseCase> paymentRoutingUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PaymentDi_PaymentRoutingViewModelFactoryFactory(module, paymentRoutingUseCaseProvider, dispatchersProvider);
  }

  public static PaymentRoutingViewModelFactory paymentRoutingViewModelFactory(PaymentDi instance,
      PaymentRoutingUseCase paymentRoutingUseCase, DispatcherProvider dispatchers) {
    // A null view-model factory from the module throws NullPointerException here; otherwise the
    // module's object is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.paymentRoutingViewModelFactory(paymentRoutingUseCase, dispatchers));
  }
}
