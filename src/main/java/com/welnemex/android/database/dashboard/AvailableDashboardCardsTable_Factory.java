/*
 * Gives Dagger a way to build AvailableDashboardCardsTable: the factory holds a provider for
 * SchedulerProvider and passes the scheduler it resolves to the table's constructor. create()
 * builds the factory once, and get() is then called for each instance.
 */
package com.welnemex.android.database.dashboard;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableDashboardCardsTable_Factory implements Factory<AvailableDashboardCardsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AvailableDashboardCardsTable_Factory(
      Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The scheduler is resolved again and a new table is built on every call, because this factory
   * keeps no instance of its own.
   */
  @Override
  public AvailableDashboardCardsTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static AvailableDashboardCardsTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new AvailableDashboardCardsTable_Factory(schedulerProvider);
  }

  public static AvailableDashboardCardsTable newInstance(SchedulerProvider schedulerProvider) {
    return new AvailableDashboardCardsTable(schedulerProvider);
  }
}
