/*
 * Builds the PayeeApiService through the module method payeeRetrofitService, combining a PayeeApi
 * with a DefaultApiErrorHandler resolved from their providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.payee.PayeeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayeeDi_PayeeRetrofitServiceFactory implements Factory<PayeeApiService> {
  private final PayeeDi module;

  private final Provider<PayeeApi> payeeApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public PayeeDi_PayeeRetrofitServiceFactory(PayeeDi module, Provider<PayeeApi> payeeApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.payeeApiProvider = payeeApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public PayeeApiService get() {
    // Resolves the PayeeApi before the error handler and then calls the module. Every call repeats
    // all three steps, because nothing is stored.
    return payeeRetrofitService(module, payeeApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static PayeeDi_PayeeRetrofitServiceFactory create(PayeeDi module,
      Provider<PayeeApi> payeeApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new PayeeDi_PayeeRetrofitServiceFactory(module, payeeApiProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * The PayeeApi parameter is named payeeService here and is passed as the module's first
   * argument. A null from the module becomes a NullPointerException.
   */
  public static PayeeApiService payeeRetrofitService(PayeeDi instance, PayeeApi payeeService,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.payeeRetrofitService(payeeService, defaultApiErrorHandler));
  }
}
