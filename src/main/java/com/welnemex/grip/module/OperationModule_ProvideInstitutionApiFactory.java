/*
 * Supplies an InstitutionApi by passing an OkHttpClient and a DispatcherProvider from its
 * providers to OperationModule.provideInstitutionApi. The component calls create once, and each
 * get resolves the inputs and asks the module for a result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideInstitutionApiFactory implements Factory<InstitutionApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideInstitutionApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // Only references are recorded, so the client and dispatcher are not created here.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InstitutionApi get() {
    // Both providers are consulted again on every call, with the client first, and no result is
    // kept between calls.
    return provideInstitutionApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideInstitutionApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideInstitutionApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static InstitutionApi provideInstitutionApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injection sites never see a null InstitutionApi.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionApi(okHttpClient, dispatcherProvider));
  }
}
