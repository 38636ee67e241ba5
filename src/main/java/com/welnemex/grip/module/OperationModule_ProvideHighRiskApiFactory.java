/*
 * Supplies a HighRiskApi by handing OperationModule.provideHighRiskApi an OkHttpClient and a
 * DispatcherProvider from the stored providers. create sets up the factory once, and get produces
 * an instance through the static null-checked method.
 */
package com.welnemex.grip.module;

import com.welnemex.android.highrisk.network.HighRiskApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideHighRiskApiFactory implements Factory<HighRiskApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideHighRiskApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // The providers are kept unresolved, so building the factory has no side effects on the graph.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HighRiskApi get() {
    // This class keeps no state across calls, so each call repeats both lookups and the module
    // call.
    return provideHighRiskApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideHighRiskApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideHighRiskApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static HighRiskApi provideHighRiskApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides makes a null module result fail fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHighRiskApi(okHttpClient, dispatcherProvider));
  }
}
