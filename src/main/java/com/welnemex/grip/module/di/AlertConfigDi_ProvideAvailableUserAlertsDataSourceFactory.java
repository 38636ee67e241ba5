/*
 * Supplies an AvailableUserAlertsDataSource from a single AlertConfigApiService via the module's
 * provideAvailableUserAlertsDataSource. Unlike the account-alerts data source, it takes no
 * current-user-id input.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory implements Factory<AvailableUserAlertsDataSource> {
  private final AlertConfigDi module;

  private final Provider<AlertConfigApiService> alertConfigApiServiceProvider;

  public AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory(AlertConfigDi module,
      Provider<AlertConfigApiService> alertConfigApiServiceProvider) {
    this.module = module;
    this.alertConfigApiServiceProvider = alertConfigApiServiceProvider;
  }

  @Override
  public AvailableUserAlertsDataSource get() {
    // Resolves the API service provider on each call and delegates to the static provide method.
    return provideAvailableUserAlertsDataSource(module, alertConfigApiServiceProvider.get());
  }

  public static AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory create(
      AlertConfigDi module, Provider<AlertConfigApiService> alertConfigApiServiceProvider) {
    return new AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory(module, alertConfigApiServiceProvider);
  }

  public static AvailableUserAlertsDataSource provideAvailableUserAlertsDataSource(
      AlertConfigDi instance, AlertConfigApiService alertConfigApiService) {
    // Throws a NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableUserAlertsDataSource(alertConfigApiService));
  }
}
