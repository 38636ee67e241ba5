/*
 * Supplies ObserveAvailableDashboardCardsUseCase by combining a DashboardCardLocalDataSource with
 * an ObserveIsUserOverAccountThresholdUseCase through
 * DashboardDi.observeAvailableDashboardCardsUseCase. The module and the two providers are fixed at
 * construction. Each get() resolves the data source first and the threshold use case second, and
 * the static helper then invokes the module and refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory implements Factory<ObserveAvailableDashboardCardsUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider;

  private final Provider<ObserveIsUserOverAccountThresholdUseCase> observeIsUserOverAccountThresholdUseCaseProvider;

  /**
   * No dependency is resolved here; a null module or provider is accepted and fails only when
   * get() is called.
   */
  public DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory(DashboardDi module,
      Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider,
      Provider<ObserveIsUserOverAccountThresholdUseCase> observeIsUserOverAccountThresholdUseCaseProvider) {
    this.module = module;
    this.dashboardCardLocalDataSourceProvider = dashboardCardLocalDataSourceProvider;
    this.observeIsUserOverAccountThresholdUseCaseProvider = observeIsUserOverAccountThresholdUseCaseProvider;
  }

  @Override
  public ObserveAvailableDashboardCardsUseCase get() {
    // Two provider lookups plus the module make three arguments to the static helper; repeated
    // get() calls repeat both lookups and the module call.
    return observeAvailableDashboardCardsUseCase(module, dashboardCardLocalDataSourceProvider.get(), observeIsUserOverAccountThresholdUseCaseProvider.get());
  }

  public static DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory create(DashboardDi module,
      Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider,
      Provider<ObserveIsUserOverAccountThresholdUseCase> observeIsUserOverAccountThresholdUseCaseProvider) {
    return new DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory(module, dashboardCardLocalDataSourceProvider, observeIsUserOverAccountThresholdUseCaseProvider);
  }

  /**
   * Usable directly with already-resolved dependencies, skipping the providers while keeping the
   * null check on the module's result.
   */
  public static ObserveAvailableDashboardCardsUseCase observeAvailableDashboardCardsUseCase(
      DashboardDi instance,
      DashboardCardLocalDataSource dashboardCardLocalDataSource,
      ObserveIsUserOverAccountThresholdUseCase observeIsUserOverAccountThresholdUseCase) {
    // A null module instance throws NullPointerException on this call, before any check of the
    // result.
    return Preconditions.checkNotNullFromProvides(instance.observeAvailableDashboardCardsUseCase(dashboardCardLocalDataSource, observeIsUserOverAccountThresholdUseCase));
  }
}
