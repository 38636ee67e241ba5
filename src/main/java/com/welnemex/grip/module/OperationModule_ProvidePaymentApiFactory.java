/*
 * Creates a PaymentApi by handing OperationModule.providePaymentApi an OkHttpClient and a
 * DispatcherProvider. The factory keeps only the module and two providers. get() resolves them at
 * call time and passes through the static providePaymentApi, which guards against a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvidePaymentApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentApi get() {
    // This runs once per injection request, and each run makes a new module invocation with
    // freshly resolved inputs.
    return providePaymentApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvidePaymentApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvidePaymentApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static PaymentApi providePaymentApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // A null from the module raises NullPointerException here rather than being injected into a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(okHttpClient, dispatcherProvider));
  }
}
