/*
 * Supplies a MessageApi by passing an OkHttpClient and a DispatcherProvider, each pulled from its
 * provider, to OperationModule.provideMessageApi. The instance method get() resolves both inputs
 * and delegates to the static provideMessageApi, which also serves callers that already hold the
 * arguments.
 */
package com.welnemex.grip.module;

import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideMessageApiFactory implements Factory<MessageApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideMessageApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MessageApi get() {
    // Inputs are fetched and the module method is run again on every call, because nothing is
    // cached in this class.
    return provideMessageApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideMessageApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideMessageApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static MessageApi provideMessageApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // A null from the module throws NullPointerException here, instead of surfacing later at a
    // call site.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageApi(okHttpClient, dispatcherProvider));
  }
}
