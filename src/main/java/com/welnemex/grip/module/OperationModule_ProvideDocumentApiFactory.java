/*
 * Supplies a DocumentApi by giving OperationModule.provideDocumentApi an OkHttpClient and a
 * DispatcherProvider from its providers. The component sets up the wiring with create, and get
 * builds an instance through the static, null-checked method.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideDocumentApiFactory implements Factory<DocumentApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideDocumentApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // The providers are stored unresolved, so their objects are built only when get is called.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DocumentApi get() {
    // The client is resolved first and then the dispatcher, on every call, because arguments are
    // evaluated left to right and nothing is cached.
    return provideDocumentApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideDocumentApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideDocumentApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static DocumentApi provideDocumentApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentApi(okHttpClient, dispatcherProvider));
  }
}
