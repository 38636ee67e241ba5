/*
 * Supplies the password validation use case by handing a password network service and a dispatcher
 * provider to the SettingsDi module. The providers stay unresolved until get, which looks up both
 * on every call and forwards them through the static helper. That helper invokes the module and
 * turns a null result into a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.ValidatePasswordUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_ValidatePasswordUseCaseFactory implements Factory<ValidatePasswordUseCase> {
  private final SettingsDi module;

  private final Provider<PasswordNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsDi_ValidatePasswordUseCaseFactory(SettingsDi module,
      Provider<PasswordNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ValidatePasswordUseCase get() {
    // Nothing is cached, so each get yields whatever the module builds for the current service and
    // dispatcher values.
    return validatePasswordUseCase(module, serviceProvider.get(), dispatcherProvider.get());
  }

  public static SettingsDi_ValidatePasswordUseCaseFactory create(SettingsDi module,
      Provider<PasswordNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsDi_ValidatePasswordUseCaseFactory(module, serviceProvider, dispatcherProvider);
  }

  /**
   * The static form lets a caller that already holds both dependencies obtain the use case without
   * going through providers.
   */
  public static ValidatePasswordUseCase validatePasswordUseCase(SettingsDi instance,
      PasswordNetworkService service, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.validatePasswordUseCase(service, dispatcherProvider));
  }
}
