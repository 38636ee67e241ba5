/*
 * Supplies a ChangePasswordUseCase by resolving a PasswordNetworkService and a DispatcherProvider
 * and handing both to SettingsDi.changePasswordUseCase. get() delegates to the static
 * changePasswordUseCase, which rejects a null result with a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_ChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final SettingsDi module;

  /**
   * Held as a Provider, so the service is not obtained until get() runs.
   */
  private final Provider<PasswordNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsDi_ChangePasswordUseCaseFactory(SettingsDi module,
      Provider<PasswordNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // The network service is resolved before the dispatcher. Nothing is cached here, so every
    // get() resolves both again and calls the module once more.
    return changePasswordUseCase(module, serviceProvider.get(), dispatcherProvider.get());
  }

  public static SettingsDi_ChangePasswordUseCaseFactory create(SettingsDi module,
      Provider<PasswordNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsDi_ChangePasswordUseCaseFactory(module, serviceProvider, dispatcherProvider);
  }

  public static ChangePasswordUseCase changePasswordUseCase(SettingsDi module,
      PasswordNetworkService service, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.changePasswordUseCase(service, dispatcherProvider));
  }
}
