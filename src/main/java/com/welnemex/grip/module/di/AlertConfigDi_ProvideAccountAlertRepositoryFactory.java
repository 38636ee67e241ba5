/*
 * Provides an AccountAlertRepository that the AlertConfigDi module builds from a source of
 * available account alerts. get() resolves that data source and passes it through the static
 * provideAccountAlertRepository helper, which delegates to the module and throws
 * NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideAccountAlertRepositoryFactory implements Factory<AccountAlertRepository> {
  private final AlertConfigDi module;

  private final Provider<AvailableAccountAlertsDataSource> availableAccountAlertsDataSourceProvider;

  public AlertConfigDi_ProvideAccountAlertRepositoryFactory(AlertConfigDi module,
      Provider<AvailableAccountAlertsDataSource> availableAccountAlertsDataSourceProvider) {
    this.module = module;
    this.availableAccountAlertsDataSourceProvider = availableAccountAlertsDataSourceProvider;
  }

  @Override
  public AccountAlertRepository get() {
    // The data source is resolved on each call and nothing is cached here, so each get() asks the
    // module for a repository again; the module decides whether that is a new object.
    return provideAccountAlertRepository(module, availableAccountAlertsDataSourceProvider.get());
  }

  public static AlertConfigDi_ProvideAccountAlertRepositoryFactory create(
      AlertConfigDi module,
      Provider<AvailableAccountAlertsDataSource> availableAccountAlertsDataSourceProvider) {
    return new AlertConfigDi_ProvideAccountAlertRepositoryFactory(module, availableAccountAlertsDataSourceProvider);
  }

  public static AccountAlertRepository provideAccountAlertRepository(AlertConfigDi instance,
      AvailableAccountAlertsDataSource availableAccountAlertsDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountAlertRepository(availableAccountAlertsDataSource));
  }
}
