/*
 * Produces a UserAlertRepository by handing an AvailableUserAlertsDataSource, fetched from its
 * provider at call time, to AlertConfigDi.provideUserAlertRepository. get() and the static provide
 * method are the two entry points. The first resolves the dependency, the second takes it ready
 * made, and both end in the same null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideUserAlertRepositoryFactory implements Factory<UserAlertRepository> {
  private final AlertConfigDi module;

  private final Provider<AvailableUserAlertsDataSource> availableUserAlertsDataSourceProvider;

  public AlertConfigDi_ProvideUserAlertRepositoryFactory(AlertConfigDi module,
      Provider<AvailableUserAlertsDataSource> availableUserAlertsDataSourceProvider) {
    this.module = module;
    this.availableUserAlertsDataSourceProvider = availableUserAlertsDataSourceProvider;
  }

  @Override
  public UserAlertRepository get() {
    // No instance is held here, so two calls make two module calls; whether they share one
    // repository depends on the module and the provider.
    return provideUserAlertRepository(module, availableUserAlertsDataSourceProvider.get());
  }

  public static AlertConfigDi_ProvideUserAlertRepositoryFactory create(AlertConfigDi module,
      Provider<AvailableUserAlertsDataSource> availableUserAlertsDataSourceProvider) {
    return new AlertConfigDi_ProvideUserAlertRepositoryFactory(module, availableUserAlertsDataSourceProvider);
  }

  public static UserAlertRepository provideUserAlertRepository(AlertConfigDi module,
      AvailableUserAlertsDataSource availableUserAlertsDataSource) {
    // A null return from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideUserAlertRepository(availableUserAlertsDataSource));
  }
}
