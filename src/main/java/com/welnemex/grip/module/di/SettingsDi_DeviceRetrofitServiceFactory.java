/*
 * Supplies a DeviceRetrofitApiService by passing a DeviceApi and a DefaultApiErrorHandler to
 * SettingsDi.deviceRetrofitService. get() resolves both providers, the API first, then calls the
 * static deviceRetrofitService, which invokes the module and throws a NullPointerException on a
 * null return.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.network.DeviceRetrofitApiService;
import com.welnemex.android.network.DefaultApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_DeviceRetrofitServiceFactory implements Factory<DeviceRetrofitApiService> {
  private final SettingsDi module;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SettingsDi_DeviceRetrofitServiceFactory(SettingsDi module,
      Provider<DeviceApi> deviceApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.deviceApiProvider = deviceApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public DeviceRetrofitApiService get() {
    // Nothing is cached here, so every get() resolves the API and the error handler again and
    // calls the module again. Any sharing of instances comes from how those bindings are scoped.
    return deviceRetrofitService(module, deviceApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SettingsDi_DeviceRetrofitServiceFactory create(SettingsDi module,
      Provider<DeviceApi> deviceApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SettingsDi_DeviceRetrofitServiceFactory(module, deviceApiProvider, defaultApiErrorHandlerProvider);
  }

  public static DeviceRetrofitApiService deviceRetrofitService(SettingsDi module, DeviceApi api,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(module.deviceRetrofitService(api, defaultApiErrorHandler));
  }
}
