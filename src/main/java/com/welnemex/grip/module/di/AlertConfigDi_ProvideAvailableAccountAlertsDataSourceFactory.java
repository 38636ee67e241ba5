/*
 * Supplies an AvailableAccountAlertsDataSource by passing an AlertConfigApiService and a
 * CurrentUserIdProvider to the module's provideAvailableAccountAlertsDataSource. It follows the
 * same store-providers, resolve-on-get, null-check pattern used by the other alert-config
 * factories here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource;
import com.welnemex.android.user.persistence.CurrentUserIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory implements Factory<AvailableAccountAlertsDataSource> {
  private final AlertConfigDi module;

  private final Provider<AlertConfigApiService> alertConfigApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  public AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory(AlertConfigDi module,
      Provider<AlertConfigApiService> alertConfigApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider) {
    this.module = module;
    this.alertConfigApiServiceProvider = alertConfigApiServiceProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public AvailableAccountAlertsDataSource get() {
    // Resolves the API service first and the user-id provider second, matching the module method's
    // parameter order. Both are fetched again on every call.
    return provideAvailableAccountAlertsDataSource(module, alertConfigApiServiceProvider.get(), currentUserIdProvider.get());
  }

  public static AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory create(
      AlertConfigDi module, Provider<AlertConfigApiService> alertConfigApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider) {
    return new AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory(module, alertConfigApiServiceProvider, currentUserIdProvider);
  }

  public static AvailableAccountAlertsDataSource provideAvailableAccountAlertsDataSource(
      AlertConfigDi instance, AlertConfigApiService alertConfigApiService,
      CurrentUserIdProvider currentUserIdProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableAccountAlertsDataSource(alertConfigApiService, currentUserIdProvider));
  }
}
