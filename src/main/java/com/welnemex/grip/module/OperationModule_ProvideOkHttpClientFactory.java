/*
 * Turns an OkHttpClient.Builder into the OkHttpClient that the API factories in this package
 * consume. It passes the builder from its provider to OperationModule.provideOkHttpClient and
 * null-checks the result.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OperationModule module;

  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public OperationModule_ProvideOkHttpClientFactory(OperationModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.module = module;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // A builder is requested on every call, so each get() produces a client from whatever builder
    // the provider returns at that moment.
    return provideOkHttpClient(module, clientBuilderProvider.get());
  }

  public static OperationModule_ProvideOkHttpClientFactory create(OperationModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new OperationModule_ProvideOkHttpClientFactory(module, clientBuilderProvider);
  }

  public static OkHttpClient provideOkHttpClient(OperationModule instance,
      OkHttpClient.Builder clientBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(clientBuilder));
  }
}
