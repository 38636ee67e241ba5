/*
 * Produces an AggTransferApi from an OkHttpClient and a DispatcherProvider using
 * OperationModule.provideAggTransferApi. create() holds the two providers, get() resolves them on
 * demand, and the static helper invokes the module and null-checks the result, so callers that
 * already have a client and a dispatcher can use it without providers.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideAggTransferApiFactory implements Factory<AggTransferApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideAggTransferApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AggTransferApi get() {
    // Each get() resolves fresh values from both providers and asks the module again; sharing of
    // instances depends only on those providers and the module.
    return provideAggTransferApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideAggTransferApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideAggTransferApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static AggTransferApi provideAggTransferApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // If the module returns null, a NullPointerException is thrown here rather than passing null
    // to the code that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideAggTransferApi(okHttpClient, dispatcherProvider));
  }
}
