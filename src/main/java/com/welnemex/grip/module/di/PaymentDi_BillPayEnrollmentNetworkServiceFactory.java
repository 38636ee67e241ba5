/*
 * Supplies a BillPayEnrollmentNetworkService through PaymentDi from the same two inputs as the
 * configuration service: a PaymentApi and a DefaultApiErrorHandler, resolved in get() and
 * forwarded by the static billPayEnrollmentNetworkService.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.network.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_BillPayEnrollmentNetworkServiceFactory implements Factory<BillPayEnrollmentNetworkService> {
  private final PaymentDi module;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public PaymentDi_BillPayEnrollmentNetworkServiceFactory(PaymentDi module,
      Provider<PaymentApi> paymentApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public BillPayEnrollmentNetworkService get() {
    // Providers are queried on every call, API first, and nothing is kept between calls.
    return billPayEnrollmentNetworkService(module, paymentApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static PaymentDi_BillPayEnrollmentNetworkServiceFactory create(PaymentDi module,
      Provider<PaymentApi> paymentApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Equivalent to the constructor. It resolves nothing.
    return new PaymentDi_BillPayEnrollmentNetworkServiceFactory(module, paymentApiProvider, defaultApiErrorHandlerProvider);
  }

  public static BillPayEnrollmentNetworkService billPayEnrollmentNetworkService(PaymentDi instance,
      PaymentApi paymentService, DefaultApiErrorHandler defaultApiErrorHandler) {
    // The module receives the PaymentApi as paymentService. checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.billPayEnrollmentNetworkService(paymentService, defaultApiErrorHandler));
  }
}
