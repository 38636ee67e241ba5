/*
 * Supplies a BillPayConfigurationNetworkService through PaymentDi. get() resolves a PaymentApi and
 * a DefaultApiErrorHandler, and the static billPayConfigurationNetworkService passes both to the
 * module, which builds the service.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.network.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_BillPayConfigurationNetworkServiceFactory implements Factory<BillPayConfigurationNetworkService> {
  private final PaymentDi module;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public PaymentDi_BillPayConfigurationNetworkServiceFactory(PaymentDi module,
      Provider<PaymentApi> paymentApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public BillPayConfigurationNetworkService get() {
    // Each call resolves the PaymentApi first, then the error handler, and asks the module again.
    // This class holds no built service.
    return billPayConfigurationNetworkService(module, paymentApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static PaymentDi_BillPayConfigurationNetworkServiceFactory create(PaymentDi module,
      Provider<PaymentApi> paymentApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new PaymentDi_BillPayConfigurationNetworkServiceFactory(module, paymentApiProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * The PaymentApi parameter is named paymentService and is the module's first argument.
   */
  public static BillPayConfigurationNetworkService billPayConfigurationNetworkService(
      PaymentDi instance, PaymentApi paymentService,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.billPayConfigurationNetworkService(paymentService, defaultApiErrorHandler));
  }
}
