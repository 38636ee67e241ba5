/*
 * Supplies a DepositAccountApi to Dagger by passing an OkHttpClient and a DispatcherProvider, each
 * taken from its own Provider, to OperationModule.provideDepositAccountApi. The component wires
 * the providers once through create and then calls get whenever it needs an instance.
 */
package com.welnemex.grip.module;

import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideDepositAccountApiFactory implements Factory<DepositAccountApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideDepositAccountApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor only stores the providers and calls none of them, so building the factory
    // creates no client or dispatcher.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DepositAccountApi get() {
    // Nothing is cached: each call asks both providers again and runs the module method anew, so
    // any reuse depends on those providers and the module.
    return provideDepositAccountApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideDepositAccountApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideDepositAccountApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static DepositAccountApi provideDepositAccountApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositAccountApi(okHttpClient, dispatcherProvider));
  }
}
