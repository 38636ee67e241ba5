/*
 * Supplies an EnsentaApi from OperationModule.provideEnsentaApi, which needs only an OkHttpClient
 * and, unlike most factories here, no DispatcherProvider. create stores the wiring, and get
 * resolves the client per call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.ensenta.api.EnsentaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideEnsentaApiFactory implements Factory<EnsentaApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OperationModule_ProvideEnsentaApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Keeping only the provider means the client is requested when get runs, not when the factory
    // is built.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EnsentaApi get() {
    // Each call fetches the client again and calls the module again, with no caching in this
    // class.
    return provideEnsentaApi(module, okHttpClientProvider.get());
  }

  public static OperationModule_ProvideEnsentaApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OperationModule_ProvideEnsentaApiFactory(module, okHttpClientProvider);
  }

  public static EnsentaApi provideEnsentaApi(OperationModule instance, OkHttpClient okHttpClient) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEnsentaApi(okHttpClient));
  }
}
