/*
 * Builds a DevicesViewModel.Factory for dependency injection by passing a DevicesViewStateUseCase
 * and a DeleteDeviceUseCase to the SettingsDi module's devicesViewModelFactory method. The get
 * method reads both providers and forwards their results to the static helper, while create and
 * the constructor only store the module and the providers. Nothing is cached here, so each get
 * call asks the providers and the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.usecase.devices.DeleteDeviceUseCase;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_DevicesViewModelFactoryFactory implements Factory<DevicesViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<DevicesViewStateUseCase> useCaseProvider;

  private final Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

  public SettingsDi_DevicesViewModelFactoryFactory(SettingsDi module,
      Provider<DevicesViewStateUseCase> useCaseProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
  }

  @Override
  public DevicesViewModel.Factory get() {
    // Each call reads both providers again, so whether the use cases are shared between calls
    // depends only on the providers passed in.
    return devicesViewModelFactory(module, useCaseProvider.get(), deleteDeviceUseCaseProvider.get());
  }

  public static SettingsDi_DevicesViewModelFactoryFactory create(SettingsDi module,
      Provider<DevicesViewStateUseCase> useCaseProvider,
      Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider) {
    return new SettingsDi_DevicesViewModelFactoryFactory(module, useCaseProvider, deleteDeviceUseCaseProvider);
  }

  public static DevicesViewModel.Factory devicesViewModelFactory(SettingsDi instance,
      DevicesViewStateUseCase useCase, DeleteDeviceUseCase deleteDeviceUseCase) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.devicesViewModelFactory(useCase, deleteDeviceUseCase));
  }
}
