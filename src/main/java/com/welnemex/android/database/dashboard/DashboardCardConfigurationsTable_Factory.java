/*
 * Builds DashboardCardConfigurationsTable objects for Dagger by resolving a SchedulerProvider from
 * the stored provider and handing it to the table's constructor. The static create() wraps a
 * provider in a factory, and newInstance() builds a table directly from a scheduler already in
 * hand.
 */
package com.welnemex.android.database.dashboard;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardCardConfigurationsTable_Factory
    implements Factory<DashboardCardConfigurationsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public DashboardCardConfigurationsTable_Factory(
      Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call asks the provider again and returns a new table, so the factory itself never reuses
   * an instance.
   */
  @Override
  public DashboardCardConfigurationsTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static DashboardCardConfigurationsTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new DashboardCardConfigurationsTable_Factory(schedulerProvider);
  }

  public static DashboardCardConfigurationsTable newInstance(SchedulerProvider schedulerProvider) {
    return new DashboardCardConfigurationsTable(schedulerProvider);
  }
}
