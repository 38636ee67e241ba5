/*
 * Supplies the DashboardCardLocalDataSource that DashboardDi builds from a DashboardCardDao. The
 * DAO is obtained lazily through its provider when get() is called.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ProvideDashboardCardLocalDataSourceFactory implements Factory<DashboardCardLocalDataSource> {
  private final DashboardDi module;

  private final Provider<DashboardCardDao> dashboardCardDaoProvider;

  public DashboardDi_ProvideDashboardCardLocalDataSourceFactory(DashboardDi module,
      Provider<DashboardCardDao> dashboardCardDaoProvider) {
    this.module = module;
    this.dashboardCardDaoProvider = dashboardCardDaoProvider;
  }

  @Override
  public DashboardCardLocalDataSource get() {
    // The DAO is resolved at call time; each call builds a data source again unless the
    // surrounding graph scopes it.
    return provideDashboardCardLocalDataSource(module, dashboardCardDaoProvider.get());
  }

  public static DashboardDi_ProvideDashboardCardLocalDataSourceFactory create(DashboardDi module,
      Provider<DashboardCardDao> dashboardCardDaoProvider) {
    return new DashboardDi_ProvideDashboardCardLocalDataSourceFactory(module, dashboardCardDaoProvider);
  }

  /**
   * Callers holding a DAO can obtain the data source here directly, with the same null check as
   * get().
   */
  public static DashboardCardLocalDataSource provideDashboardCardLocalDataSource(
      DashboardDi instance, DashboardCardDao dashboardCardDao) {
    // A null data source from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardCardLocalDataSource(dashboardCardDao));
  }
}
