/*
 * Produces a PasswordApi by resolving an OkHttpClient and a DispatcherProvider from the stored
 * providers and passing them to OperationModule.providePasswordApi. create() and the constructor
 * only store references, and the work happens in get(). get() routes through the static
 * providePasswordApi, so the same null check applies whether or not a factory instance is used.
 */
package com.welnemex.grip.module;

import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvidePasswordApiFactory implements Factory<PasswordApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvidePasswordApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PasswordApi get() {
    // The client is resolved before the dispatcher provider, matching the parameter order of the
    // module method.
    return providePasswordApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvidePasswordApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvidePasswordApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static PasswordApi providePasswordApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePasswordApi(okHttpClient, dispatcherProvider));
  }
}
