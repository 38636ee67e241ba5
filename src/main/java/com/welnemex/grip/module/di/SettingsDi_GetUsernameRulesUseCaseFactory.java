/*
 * Supplies a GetUsernameRulesUseCase built by SettingsDi.getUsernameRulesUseCase from a
 * UsernameNetworkService and a DispatcherProvider. It mirrors the password rules factory:
 * providers are stored at construction, resolved in get, and forwarded to a static helper that
 * checks the module's result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_GetUsernameRulesUseCaseFactory implements Factory<GetUsernameRulesUseCase> {
  private final SettingsDi module;

  private final Provider<UsernameNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsDi_GetUsernameRulesUseCaseFactory(SettingsDi module,
      Provider<UsernameNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUsernameRulesUseCase get() {
    // Both providers are read again on every call, and this class keeps none of their results.
    return getUsernameRulesUseCase(module, serviceProvider.get(), dispatcherProvider.get());
  }

  public static SettingsDi_GetUsernameRulesUseCaseFactory create(SettingsDi module,
      Provider<UsernameNetworkService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsDi_GetUsernameRulesUseCaseFactory(module, serviceProvider, dispatcherProvider);
  }

  public static GetUsernameRulesUseCase getUsernameRulesUseCase(SettingsDi instance,
      UsernameNetworkService service, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getUsernameRulesUseCase(service, dispatcherProvider));
  }
}
