/*
 * Supplies DashboardConfigurationTable to Dagger: the constructor stores a SchedulerProvider
 * provider, and get() resolves it and forwards the scheduler to newInstance(). The factory is
 * built once through create(), and each table comes from a separate get() call.
 */
package com.welnemex.android.database.dashboard;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardConfigurationTable_Factory
    implements Factory<DashboardConfigurationTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public DashboardConfigurationTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is cached here, so two calls give two separate tables, each built with whatever
   * scheduler the provider returns at that moment.
   */
  @Override
  public DashboardConfigurationTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static DashboardConfigurationTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new DashboardConfigurationTable_Factory(schedulerProvider);
  }

  public static DashboardConfigurationTable newInstance(SchedulerProvider schedulerProvider) {
    return new DashboardConfigurationTable(schedulerProvider);
  }
}
