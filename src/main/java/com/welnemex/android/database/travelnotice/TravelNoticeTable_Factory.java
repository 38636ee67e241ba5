/*
 * Builds TravelNoticeTable objects for dependency injection, taking a SchedulerProvider from the
 * injected provider each time a table is requested.
 */
package com.welnemex.android.database.travelnotice;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelNoticeTable_Factory implements Factory<TravelNoticeTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public TravelNoticeTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call asks the provider again and constructs a new table, so this method keeps no instance
   * between calls.
   */
  @Override
  public TravelNoticeTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static TravelNoticeTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new TravelNoticeTable_Factory(schedulerProvider);
  }

  /**
   * Builds a table straight from a SchedulerProvider the caller already holds, with no provider
   * lookup.
   */
  public static TravelNoticeTable newInstance(SchedulerProvider schedulerProvider) {
    return new TravelNoticeTable(schedulerProvider);
  }
}
