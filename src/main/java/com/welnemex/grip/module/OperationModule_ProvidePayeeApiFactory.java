/*
 * Yields a PayeeApi from OperationModule.providePayeeApi, fed with an OkHttpClient and a
 * DispatcherProvider. Both are taken from their providers when get() is called, not when the
 * factory is built.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvidePayeeApiFactory implements Factory<PayeeApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvidePayeeApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PayeeApi get() {
    // There is no memoisation: every call re-fetches both inputs and calls the module again, so
    // any scoping is applied outside this class.
    return providePayeeApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvidePayeeApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvidePayeeApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static PayeeApi providePayeeApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException at
    // the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.providePayeeApi(okHttpClient, dispatcherProvider));
  }
}
