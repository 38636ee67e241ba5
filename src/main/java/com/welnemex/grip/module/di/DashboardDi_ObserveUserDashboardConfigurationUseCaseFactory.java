/*
 * Supplies an ObserveUserDashboardConfigurationUseCase. It resolves a
 * DashboardCardLocalDataSource, the primary-institution use case, a Boolean tablet flag and the
 * account-threshold use case, then passes them to
 * DashboardDi.observeUserDashboardConfigurationUseCase. The flag arrives boxed from its provider
 * and is unboxed on the way into the static builder. That builder also accepts resolved values
 * directly and throws NullPointerException on a null result from the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory implements Factory<ObserveUserDashboardConfigurationUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Holds a Provider of Boolean, not a boolean. The value is read on every get, so a change in
   * what the provider returns shows up in the next use case built.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ObserveIsUserOverAccountThresholdUseCase> observeIsUserOverAccountThresholdUseCaseProvider;

  public DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory(DashboardDi module,
      Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ObserveIsUserOverAccountThresholdUseCase> observeIsUserOverAccountThresholdUseCaseProvider) {
    this.module = module;
    this.dashboardCardLocalDataSourceProvider = dashboardCardLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.isTabletProvider = isTabletProvider;
    this.observeIsUserOverAccountThresholdUseCaseProvider = observeIsUserOverAccountThresholdUseCaseProvider;
  }

  @Override
  public ObserveUserDashboardConfigurationUseCase get() {
    // isTabletProvider.get() yields a Boolean that Java unboxes into the boolean parameter. If
    // that provider returns null, NullPointerException is thrown here before the module is called.
    // The other providers are resolved in order, so the card data source and the
    // primary-institution use case are obtained before the flag is read.
    return observeUserDashboardConfigurationUseCase(module, dashboardCardLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), isTabletProvider.get(), observeIsUserOverAccountThresholdUseCaseProvider.get());
  }

  public static DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory create(
      DashboardDi module,
      Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ObserveIsUserOverAccountThresholdUseCase> observeIsUserOverAccountThresholdUseCaseProvider) {
    return new DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory(module, dashboardCardLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, isTabletProvider, observeIsUserOverAccountThresholdUseCaseProvider);
  }

  /**
   * Takes a primitive boolean, so callers that bypass the factory cannot pass a null flag.
   */
  public static ObserveUserDashboardConfigurationUseCase observeUserDashboardConfigurationUseCase(
      DashboardDi instance, DashboardCardLocalDataSource dashboardCardLocalDataSource,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, boolean isTablet,
      ObserveIsUserOverAccountThresholdUseCase observeIsUserOverAccountThresholdUseCase) {
    // The flag is passed third, after the card data source and the primary-institution use case,
    // matching the module's parameter order. A null returned by the module becomes
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeUserDashboardConfigurationUseCase(dashboardCardLocalDataSource, observePrimaryInstitutionUseCase, isTablet, observeIsUserOverAccountThresholdUseCase));
  }
}
