/*
 * Produces a DevicesViewStateUseCase by handing four dependencies, a DispatcherProvider, a
 * UserDao, a DeviceRetrofitApiService and a DeviceProvider, to SettingsDi.devicesViewStateUseCase.
 * The constructor and create only store the module and the four providers. The work happens in
 * get, which resolves every provider and delegates to the static devicesViewStateUseCase helper.
 * That helper takes already-built objects, so a caller that holds them can skip the providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.device.network.DeviceRetrofitApiService;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_DevicesViewStateUseCaseFactory implements Factory<DevicesViewStateUseCase> {
  private final SettingsDi module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DeviceRetrofitApiService> apiServiceProvider;

  /**
   * Despite its name, this field is a javax Provider that yields a DeviceProvider, not a
   * DeviceProvider itself.
   */
  private final Provider<DeviceProvider> deviceProvider;

  public SettingsDi_DevicesViewStateUseCaseFactory(SettingsDi module,
      Provider<DispatcherProvider> dispatcherProvider, Provider<UserDao> userDaoProvider,
      Provider<DeviceRetrofitApiService> apiServiceProvider,
      Provider<DeviceProvider> deviceProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.userDaoProvider = userDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public DevicesViewStateUseCase get() {
    // Providers are resolved left to right in the order the module method expects, dispatcher
    // first and device provider last.
    return devicesViewStateUseCase(module, dispatcherProvider.get(), userDaoProvider.get(), apiServiceProvider.get(), deviceProvider.get());
  }

  public static SettingsDi_DevicesViewStateUseCaseFactory create(SettingsDi module,
      Provider<DispatcherProvider> dispatcherProvider, Provider<UserDao> userDaoProvider,
      Provider<DeviceRetrofitApiService> apiServiceProvider,
      Provider<DeviceProvider> deviceProvider) {
    return new SettingsDi_DevicesViewStateUseCaseFactory(module, dispatcherProvider, userDaoProvider, apiServiceProvider, deviceProvider);
  }

  public static DevicesViewStateUseCase devicesViewStateUseCase(SettingsDi instance,
      DispatcherProvider dispatcherProvider, UserDao userDao,
      DeviceRetrofitApiService apiService, DeviceProvider deviceProvider) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.devicesViewStateUseCase(dispatcherProvider, userDao, apiService, deviceProvider));
  }
}
