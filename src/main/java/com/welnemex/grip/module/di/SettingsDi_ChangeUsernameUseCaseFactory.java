/*
 * Supplies a ChangeUsernameUseCase from a UsernameNetworkService and a DispatcherProvider via
 * SettingsDi.changeUsernameUseCase. It follows the same path as the password use case: get()
 * resolves both providers, then the static method calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_ChangeUsernameUseCaseFactory implements Factory<ChangeUsernameUseCase> {
  private final SettingsDi module;

  private final Provider<UsernameNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsDi_ChangeUsernameUseCaseFactory(SettingsDi module,
      Provider<UsernameNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeUsernameUseCase get() {
    // The service is resolved first and the dispatcher second, so a failure from the service
    // provider means the dispatcher is never resolved.
    return changeUsernameUseCase(module, serviceProvider.get(), dispatcherProvider.get());
  }

  public static SettingsDi_ChangeUsernameUseCaseFactory create(SettingsDi module,
      Provider<UsernameNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsDi_ChangeUsernameUseCaseFactory(module, serviceProvider, dispatcherProvider);
  }

  /**
   * Lets a caller supply both dependencies directly, skipping the providers but keeping the null
   * check.
   */
  public static ChangeUsernameUseCase changeUsernameUseCase(SettingsDi module,
      UsernameNetworkService service, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.changeUsernameUseCase(service, dispatcherProvider));
  }
}
