/*
 * Supplies a TransactionApi to the Dagger graph by passing an OkHttpClient and a
 * DispatcherProvider, taken from their providers, to OperationModule.provideTransactionApi. Both
 * get() and the static helper go through one null check, so a null from the module fails at once
 * rather than later.
 */
package com.welnemex.grip.module;

import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideTransactionApiFactory implements Factory<TransactionApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideTransactionApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves both providers again on every call and keeps nothing, so whether callers share one
   * api depends on the providers and the module method, not on this class.
   */
  @Override
  public TransactionApi get() {
    return provideTransactionApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideTransactionApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideTransactionApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the client and dispatchers;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static TransactionApi provideTransactionApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionApi(okHttpClient, dispatcherProvider));
  }
}
