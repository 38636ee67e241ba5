/*
 * Supplies a PaymentFragmentFactory through the Dagger Factory interface by handing six view-model
 * factory providers to a PaymentDi instance. Unlike the other factories in this package, it never
 * calls get() on those providers itself. The Provider objects are passed through unchanged, so
 * when, and how often, each view-model factory is built is left to
 * PaymentDi.paymentFragmentFactory. The constructor and create only store their arguments. get()
 * forwards them to the static paymentFragmentFactory helper, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.PaymentFragmentFactory;
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory;
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel;
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel;
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory;
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory;
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_PaymentFragmentFactoryFactory implements Factory<PaymentFragmentFactory> {
  /**
   * The PaymentDi instance whose paymentFragmentFactory method does the actual construction. It is
   * stored without a null check, so a null module fails only when get() is first called.
   */
  private final PaymentDi module;

  /**
   * The six provider fields are kept as Provider objects and reused on every get() call; none is
   * resolved to a value in this class.
   */
  private final Provider<PaymentRoutingViewModelFactory> paymentRoutingViewModelFactoryProvider;

  private final Provider<PayeeDetailsViewModelFactory> payeeDetailsViewModelFactoryProvider;

  private final Provider<PaymentsLandingViewModelFactory> paymentsLandingViewModelFactoryProvider;

  private final Provider<PaymentDetailViewModel.Factory> paymentDetailsViewModelFactoryProvider;

  private final Provider<PaymentsUnableToEnrollViewModel.Factory> paymentUnableToEnrollViewModelFactoryProvider;

  private final Provider<PaymentsEnrollmentViewModel.Factory> paymentEnrollmentViewModelFactoryProvider;

  public PaymentDi_PaymentFragmentFactoryFactory(PaymentDi module,
      Provider<PaymentRoutingViewModelFactory> paymentRoutingViewModelFactoryProvider,
      Provider<PayeeDetailsViewModelFactory> payeeDetailsViewModelFactoryProvider,
      Provider<PaymentsLandingViewModelFactory> paymentsLandingViewModelFactoryProvider,
      Provider<PaymentDetailViewModel.Factory> paymentDetailsViewModelFactoryProvider,
      Provider<PaymentsUnableToEnrollViewModel.Factory> paymentUnableToEnrollViewModelFactoryProvider,
      Provider<PaymentsEnrollmentViewModel.Factory> paymentEnrollmentViewModelFactoryProvider) {
    this.module = module;
    this.paymentRoutingViewModelFactoryProvider = paymentRoutingViewModelFactoryProvider;
    this.payeeDetailsViewModelFactoryProvider = payeeDetailsViewModelFactoryProvider;
    this.paymentsLandingViewModelFactoryProvider = paymentsLandingViewModelFactoryProvider;
    this.paymentDetailsViewModelFactoryProvider = paymentDetailsViewModelFactoryProvider;
    this.paymentUnableToEnrollViewModelFactoryProvider = paymentUnableToEnrollViewModelFactoryProvider;
    this.paymentEnrollmentViewModelFactoryProvider = paymentEnrollmentViewModelFactoryProvider;
  }

  @Override
  public PaymentFragmentFactory get() {
    // Each call asks the module again and returns whatever it builds. Nothing here caches the
    // result, so any sharing between calls depends on PaymentDi and the providers.
    return paymentFragmentFactory(module, paymentRoutingViewModelFactoryProvider, payeeDetailsViewModelFactoryProvider, paymentsLandingViewModelFactoryProvider, paymentDetailsViewModelFactoryProvider, paymentUnableToEnrollViewModelFactoryProvider, paymentEnrollmentViewModelFactoryProvider);
  }

  /**
   * Static equivalent of the constructor. It validates nothing and resolves no provider, so
   * building this factory never triggers any dependency.
   */
  public static PaymentDi_PaymentFragmentFactoryFactory create(PaymentDi module,
      Provider<PaymentRoutingViewModelFactory> paymentRoutingViewModelFactoryProvider,
      Provider<PayeeDetailsViewModelFactory> payeeDetailsViewModelFactoryProvider,
      Provider<PaymentsLandingViewModelFactory> paymentsLandingViewModelFactoryProvider,
      Provider<PaymentDetailViewModel.Factory> paymentDetailsViewModelFactoryProvider,
      Provider<PaymentsUnableToEnrollViewModel.Factory> paymentUnableToEnrollViewModelFactoryProvider,
      Provider<PaymentsEnrollmentViewModel.Factory> paymentEnrollmentViewModelFactoryProvider) {
    return new PaymentDi_PaymentFragmentFactoryFactory(module, paymentRoutingViewModelFactoryProvider, payeeDetailsViewModelFactoryProvider, paymentsLandingViewModelFactoryProvider, paymentDetailsViewModelFactoryProvider, paymentUnableToEnrollViewModelFactoryProvider, paymentEnrollmentViewModelFactoryProvider);
  }

  /**
   * Usable without a factory instance: it takes the module and the six providers directly and
   * returns the module's PaymentFragmentFactory.
   */
  public static PaymentFragmentFactory paymentFragmentFactory(PaymentDi instance,
      Provider<PaymentRoutingViewModelFactory> paymentRoutingViewModelFactoryProvider,
      Provider<PayeeDetailsViewModelFactory> payeeDetailsViewModelFactoryProvider,
      Provider<PaymentsLandingViewModelFactory> paymentsLandingViewModelFactoryProvider,
      Provider<PaymentDetailViewModel.Factory> paymentDetailsViewModelFactoryProvider,
      Provider<PaymentsUnableToEnrollViewModel.Factory> paymentUnableToEnrollViewModelFactoryProvider,
      Provider<PaymentsEnrollmentViewModel.Factory> paymentEnrollmentViewModelFactoryProvider) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException otherwise, so a null from the module surfaces here rather than later in
    // a caller.
    return Preconditions.checkNotNullFromProvides(instance.paymentFragmentFactory(paymentRoutingViewModelFactoryProvider, payeeDetailsViewModelFactoryProvider, paymentsLandingViewModelFactoryProvider, paymentDetailsViewModelFactoryProvider, paymentUnableToEnrollViewModelFactoryProvider, paymentEnrollmentViewModelFactoryProvider));
  }
}
