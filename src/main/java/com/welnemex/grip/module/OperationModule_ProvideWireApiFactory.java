/*
 * Produces a WireApi by passing an OkHttpClient and a DispatcherProvider, each taken from its
 * provider, to OperationModule.provideWireApi. get() and the static provideWireApi share one null
 * check, so both paths fail the same way on a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.wire.network.WireApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideWireApiFactory implements Factory<WireApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideWireApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves both providers anew and builds through the module; this class holds no
   * cached instance.
   */
  @Override
  public WireApi get() {
    return provideWireApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideWireApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideWireApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  /**
   * Static path for already resolved arguments; a null from the module is turned into a
   * NullPointerException rather than returned.
   */
  public static WireApi provideWireApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideWireApi(okHttpClient, dispatcherProvider));
  }
}
