/*
 * Produces a PaymentCardApi: the OkHttpClient and DispatcherProvider providers stored at
 * construction are queried in get(), and their values go to OperationModule.providePaymentCardApi.
 * The static providePaymentCardApi holds the null check, so code that calls it directly with its
 * own arguments gets the same guarantee as get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.network.PaymentCardApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvidePaymentCardApiFactory implements Factory<PaymentCardApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvidePaymentCardApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentCardApi get() {
    // Both providers are queried on each call, and if either one throws, the module method is
    // never reached.
    return providePaymentCardApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvidePaymentCardApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvidePaymentCardApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static PaymentCardApi providePaymentCardApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentCardApi(okHttpClient, dispatcherProvider));
  }
}
