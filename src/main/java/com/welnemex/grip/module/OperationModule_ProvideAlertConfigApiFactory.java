/*
 * Supplies an AlertConfigApi from an OkHttpClient alone via OperationModule.provideAlertConfigApi,
 * with no dispatcher unlike the neighbouring API factories. get() resolves the client and
 * delegates to the static helper.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alertconfig.api.AlertConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideAlertConfigApiFactory implements Factory<AlertConfigApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OperationModule_ProvideAlertConfigApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AlertConfigApi get() {
    // The client is resolved on each call, and a new module call is made every time.
    return provideAlertConfigApi(module, okHttpClientProvider.get());
  }

  public static OperationModule_ProvideAlertConfigApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OperationModule_ProvideAlertConfigApiFactory(module, okHttpClientProvider);
  }

  public static AlertConfigApi provideAlertConfigApi(OperationModule instance,
      OkHttpClient okHttpClient) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertConfigApi(okHttpClient));
  }
}
