/*
 * Supplies a DeviceApi by handing OperationModule.provideDeviceApi an OkHttpClient and a
 * DispatcherProvider from its two providers. create stores the wiring, and each get resolves the
 * inputs and calls the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideDeviceApiFactory implements Factory<DeviceApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideDeviceApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // Only references are kept here, and no dependency is built during construction.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeviceApi get() {
    // This method holds no state between calls, so a second get repeats both provider lookups and
    // the module call.
    return provideDeviceApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideDeviceApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideDeviceApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static DeviceApi provideDeviceApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // Null from the module raises NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceApi(okHttpClient, dispatcherProvider));
  }
}
