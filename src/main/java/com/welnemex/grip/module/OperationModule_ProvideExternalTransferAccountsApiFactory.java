/*
 * Supplies an ExternalTransferAccountsApi by giving
 * OperationModule.provideExternalTransferAccountsApi an OkHttpClient and a DispatcherProvider from
 * its providers. create stores the wiring once, and get resolves both inputs and calls the module
 * per request.
 */
package com.welnemex.grip.module;

import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideExternalTransferAccountsApiFactory implements Factory<ExternalTransferAccountsApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideExternalTransferAccountsApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // Construction keeps references only, so no client or dispatcher is created until get.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExternalTransferAccountsApi get() {
    // The client is requested before the dispatcher provider because arguments are evaluated left
    // to right, and both are fetched fresh on every call.
    return provideExternalTransferAccountsApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideExternalTransferAccountsApiFactory create(
      OperationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // create matches the constructor and adds nothing, so the component can use either one to
    // build the factory.
    return new OperationModule_ProvideExternalTransferAccountsApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static ExternalTransferAccountsApi provideExternalTransferAccountsApi(
      OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
    // consumers never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalTransferAccountsApi(okHttpClient, dispatcherProvider));
  }
}
