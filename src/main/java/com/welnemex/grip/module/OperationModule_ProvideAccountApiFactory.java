/*
 * Creates an AccountApi from an OkHttpClient and a DispatcherProvider through
 * OperationModule.provideAccountApi. create() captures both providers, get() resolves them at call
 * time, and the static method performs the module call and the null check, so the client and
 * dispatcher used are whatever the graph supplies when get() runs.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideAccountApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountApi get() {
    // Nothing is memoized here: each call resolves the client and the dispatcher again and asks
    // the module for an AccountApi.
    return provideAccountApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideAccountApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideAccountApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static AccountApi provideAccountApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing API fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(okHttpClient, dispatcherProvider));
  }
}
