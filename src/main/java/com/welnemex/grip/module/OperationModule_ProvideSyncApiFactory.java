/*
 * Produces a SyncApi from OperationModule.provideSyncApi using an OkHttpClient and a
 * DispatcherProvider. Only providers are stored, so neither input is requested until get() is
 * called.
 */
package com.welnemex.grip.module;

import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideSyncApiFactory implements Factory<SyncApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideSyncApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncApi get() {
    // Arguments are evaluated left to right, so the OkHttpClient is resolved before the
    // DispatcherProvider, and a failure in the first leaves the second unrequested.
    return provideSyncApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideSyncApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideSyncApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static SyncApi provideSyncApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // A null from the module is rejected at provision time with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncApi(okHttpClient, dispatcherProvider));
  }
}
