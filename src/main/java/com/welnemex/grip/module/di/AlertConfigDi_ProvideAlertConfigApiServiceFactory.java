/*
 * Supplies an AlertConfigApiService created by the AlertConfigDi module from an AlertConfigApi and
 * a default error handler. The two providers are stored at construction. get() resolves them and
 * routes the values through the static provideAlertConfigApiService helper, which calls the module
 * and rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.api.AlertConfigApi;
import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.network.DefaultApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideAlertConfigApiServiceFactory implements Factory<AlertConfigApiService> {
  private final AlertConfigDi module;

  private final Provider<AlertConfigApi> alertConfigApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public AlertConfigDi_ProvideAlertConfigApiServiceFactory(AlertConfigDi module,
      Provider<AlertConfigApi> alertConfigApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.alertConfigApiProvider = alertConfigApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AlertConfigApiService get() {
    // The API is resolved before the error handler; if the first provider throws, the second is
    // never asked and the module method is not called.
    return provideAlertConfigApiService(module, alertConfigApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static AlertConfigDi_ProvideAlertConfigApiServiceFactory create(AlertConfigDi module,
      Provider<AlertConfigApi> alertConfigApiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new AlertConfigDi_ProvideAlertConfigApiServiceFactory(module, alertConfigApiProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Usable directly with ready instances, skipping the providers while still applying the null
   * check.
   */
  public static AlertConfigApiService provideAlertConfigApiService(AlertConfigDi instance,
      AlertConfigApi alertConfigApi, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertConfigApiService(alertConfigApi, defaultApiErrorHandler));
  }
}
