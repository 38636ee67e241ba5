/*
 * Supplies a GetPasswordRulesUseCase built by SettingsDi.getPasswordRulesUseCase from a
 * PasswordNetworkService and a DispatcherProvider. On each call, get resolves both providers and
 * passes them with the module to the static helper, which checks the module's result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_GetPasswordRulesUseCaseFactory implements Factory<GetPasswordRulesUseCase> {
  private final SettingsDi module;

  private final Provider<PasswordNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsDi_GetPasswordRulesUseCaseFactory(SettingsDi module,
      Provider<PasswordNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPasswordRulesUseCase get() {
    // The network service is resolved before the dispatcher provider, matching the helper's
    // parameter order.
    return getPasswordRulesUseCase(module, serviceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Does the same as the constructor. No argument is checked until get runs.
   */
  public static SettingsDi_GetPasswordRulesUseCaseFactory create(SettingsDi module,
      Provider<PasswordNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsDi_GetPasswordRulesUseCaseFactory(module, serviceProvider, dispatcherProvider);
  }

  public static GetPasswordRulesUseCase getPasswordRulesUseCase(SettingsDi instance,
      PasswordNetworkService service, DispatcherProvider dispatcherProvider) {
    // A null module result causes checkNotNullFromProvides to throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPasswordRulesUseCase(service, dispatcherProvider));
  }
}
