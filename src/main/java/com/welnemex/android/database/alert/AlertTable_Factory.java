/*
 * A Dagger Factory for AlertTable. The SchedulerProvider is taken from the held Provider only when
 * get() runs, not at construction, and newInstance builds a table from one already at hand.
 */
package com.welnemex.android.database.alert;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertTable_Factory implements Factory<AlertTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AlertTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call builds a new AlertTable.
   */
  @Override
  public AlertTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static AlertTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AlertTable_Factory(schedulerProvider);
  }

  public static AlertTable newInstance(SchedulerProvider schedulerProvider) {
    return new AlertTable(schedulerProvider);
  }
}
