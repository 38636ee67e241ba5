/*
 * Supplies an InstitutionLinkApi by giving OperationModule.provideInstitutionLinkApi an
 * OkHttpClient and a DispatcherProvider from the stored providers. create wires the factory once,
 * and get builds an instance on demand through the static method, which also serves callers that
 * already hold the arguments.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institutionlink.network.InstitutionLinkApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideInstitutionLinkApiFactory implements Factory<InstitutionLinkApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideInstitutionLinkApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // Dependencies stay behind their providers until get is called.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InstitutionLinkApi get() {
    // Each call resolves the client and then the dispatcher provider, and calls the module again,
    // with no caching in this class.
    return provideInstitutionLinkApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideInstitutionLinkApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideInstitutionLinkApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static InstitutionLinkApi provideInstitutionLinkApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // A null module result triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionLinkApi(okHttpClient, dispatcherProvider));
  }
}
