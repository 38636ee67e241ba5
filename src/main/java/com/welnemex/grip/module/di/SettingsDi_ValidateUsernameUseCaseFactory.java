/*
 * Supplies the username validation use case from a username network service and a dispatcher
 * provider via the SettingsDi module, mirroring the password variant. get resolves both providers
 * on each call. The static helper then invokes the module and fails with a NullPointerException on
 * a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.usecase.ValidateUsernameUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_ValidateUsernameUseCaseFactory implements Factory<ValidateUsernameUseCase> {
  private final SettingsDi module;

  /**
   * Queried only in get, so the service need not exist when this factory is created.
   */
  private final Provider<UsernameNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsDi_ValidateUsernameUseCaseFactory(SettingsDi module,
      Provider<UsernameNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ValidateUsernameUseCase get() {
    return validateUsernameUseCase(module, serviceProvider.get(), dispatcherProvider.get());
  }

  public static SettingsDi_ValidateUsernameUseCaseFactory create(SettingsDi module,
      Provider<UsernameNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsDi_ValidateUsernameUseCaseFactory(module, serviceProvider, dispatcherProvider);
  }

  public static ValidateUsernameUseCase validateUsernameUseCase(SettingsDi instance,
      UsernameNetworkService service, DispatcherProvider dispatcherProvider) {
    // A null from the module surfaces here as a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.validateUsernameUseCase(service, dispatcherProvider));
  }
}
