/*
 * Supplies PasswordNetworkService by resolving the PasswordApi and the default API error handler
 * and passing both to SettingsDi's passwordNetworkService method. The providers are held until
 * get(), and the static method calls the module and throws if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.password.network.PasswordNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_PasswordNetworkServiceFactory implements Factory<PasswordNetworkService> {
  private final SettingsDi module;

  private final Provider<PasswordApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SettingsDi_PasswordNetworkServiceFactory(SettingsDi module,
      Provider<PasswordApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public PasswordNetworkService get() {
    // The API is resolved before the error handler each time get() runs, and this class does not
    // keep the resulting service.
    return passwordNetworkService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SettingsDi_PasswordNetworkServiceFactory create(SettingsDi module,
      Provider<PasswordApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SettingsDi_PasswordNetworkServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider);
  }

  public static PasswordNetworkService passwordNetworkService(SettingsDi instance,
      PasswordApi api, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module becomes a NullPointerException here; null arguments go through
    // unchecked.
    return Preconditions.checkNotNullFromProvides(instance.passwordNetworkService(api, defaultApiErrorHandler));
  }
}
