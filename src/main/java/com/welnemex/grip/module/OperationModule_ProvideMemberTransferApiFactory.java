/*
 * Supplies a MemberTransferApi by handing an OkHttpClient and a DispatcherProvider from its
 * providers to OperationModule.provideMemberTransferApi. create records the wiring, and get
 * resolves both inputs and calls the module every time it is asked.
 */
package com.welnemex.grip.module;

import com.welnemex.android.membertransfer.network.MemberTransferApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideMemberTransferApiFactory implements Factory<MemberTransferApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideMemberTransferApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor keeps the providers without calling them, so nothing in the graph is built
    // until get.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MemberTransferApi get() {
    // No instance is remembered, so two calls can give two different APIs unless the providers and
    // module return shared objects.
    return provideMemberTransferApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideMemberTransferApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideMemberTransferApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static MemberTransferApi provideMemberTransferApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides makes a null from the module fail with NullPointerException instead
    // of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberTransferApi(okHttpClient, dispatcherProvider));
  }
}
