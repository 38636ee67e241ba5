/*
 * Supplies a DeleteDeviceUseCase by resolving a DispatcherProvider, a UserDao and a
 * DeviceRetrofitApiService and passing them to SettingsDi.deleteDeviceUseCase. get() resolves them
 * in that order and routes through the static deleteDeviceUseCase, whose null check stops a null
 * use case from being injected.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.device.network.DeviceRetrofitApiService;
import com.welnemex.android.settings.usecase.devices.DeleteDeviceUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_DeleteDeviceUseCaseFactory implements Factory<DeleteDeviceUseCase> {
  private final SettingsDi module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DeviceRetrofitApiService> apiServiceProvider;

  public SettingsDi_DeleteDeviceUseCaseFactory(SettingsDi module,
      Provider<DispatcherProvider> dispatcherProvider, Provider<UserDao> userDaoProvider,
      Provider<DeviceRetrofitApiService> apiServiceProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.userDaoProvider = userDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteDeviceUseCase get() {
    // The dispatcher is resolved first and the API service last. If the API service provider
    // fails, the dispatcher and DAO have already been resolved, but the module is not called.
    return deleteDeviceUseCase(module, dispatcherProvider.get(), userDaoProvider.get(), apiServiceProvider.get());
  }

  public static SettingsDi_DeleteDeviceUseCaseFactory create(SettingsDi module,
      Provider<DispatcherProvider> dispatcherProvider, Provider<UserDao> userDaoProvider,
      Provider<DeviceRetrofitApiService> apiServiceProvider) {
    return new SettingsDi_DeleteDeviceUseCaseFactory(module, dispatcherProvider, userDaoProvider, apiServiceProvider);
  }

  /**
   * Can be called directly with built instances; a null return from the module becomes a
   * NullPointerException.
   */
  public static DeleteDeviceUseCase deleteDeviceUseCase(SettingsDi module,
      DispatcherProvider dispatcherProvider, UserDao userDao,
      DeviceRetrofitApiService apiService) {
    return Preconditions.checkNotNullFromProvides(module.deleteDeviceUseCase(dispatcherProvider, userDao, apiService));
  }
}
