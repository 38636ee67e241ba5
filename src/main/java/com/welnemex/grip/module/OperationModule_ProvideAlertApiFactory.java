/*
 * Builds an AlertApi for injection from an OkHttpClient and a DispatcherProvider through
 * OperationModule.provideAlertApi. get() resolves both providers at call time and forwards them to
 * the static helper, which also serves callers with plain values.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideAlertApiFactory implements Factory<AlertApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideAlertApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AlertApi get() {
    // Resolves the client and then the dispatcher on every call and caches nothing.
    return provideAlertApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideAlertApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideAlertApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static AlertApi provideAlertApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // The module's return value must be non-null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertApi(okHttpClient, dispatcherProvider));
  }
}
