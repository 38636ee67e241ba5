/*
 * Produces a TransferApi by resolving an OkHttpClient and a DispatcherProvider and handing them to
 * OperationModule.provideTransferApi. get() and the static provideTransferApi share the same null
 * check, so the instance path and the direct path behave alike.
 */
package com.welnemex.grip.module;

import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideTransferApiFactory implements Factory<TransferApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideTransferApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call looks up the client first and the dispatchers second, because Java evaluates
   * arguments left to right, then builds through the module; no result is cached here.
   */
  @Override
  public TransferApi get() {
    return provideTransferApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideTransferApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideTransferApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already resolved; a null return
   * from the module becomes a NullPointerException.
   */
  public static TransferApi provideTransferApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferApi(okHttpClient, dispatcherProvider));
  }
}
