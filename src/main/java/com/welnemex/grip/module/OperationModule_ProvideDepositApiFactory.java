/*
 * Supplies a DepositApi by giving OperationModule.provideDepositApi an OkHttpClient and a
 * DispatcherProvider pulled from the stored providers. create wires the providers once, and get
 * builds an instance on demand through the static method.
 */
package com.welnemex.grip.module;

import com.welnemex.android.deposit.network.DepositApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideDepositApiFactory implements Factory<DepositApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideDepositApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // Storing the providers defers every dependency lookup until get runs.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DepositApi get() {
    // Java evaluates arguments left to right, so the client is requested before the dispatcher
    // provider, and both are requested again on each call.
    return provideDepositApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideDepositApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideDepositApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static DepositApi provideDepositApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // A null result from the module fails here with NullPointerException rather than later at the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositApi(okHttpClient, dispatcherProvider));
  }
}
