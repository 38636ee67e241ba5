/*
 * Builds TagTable instances for Dagger, passing a freshly resolved SchedulerProvider to the
 * table's constructor on each get call; create and newInstance expose the same two steps
 * statically.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagTable_Factory implements Factory<TagTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public TagTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TagTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static TagTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new TagTable_Factory(schedulerProvider);
  }

  /**
   * get delegates here, so both paths build the table identically from a SchedulerProvider.
   */
  public static TagTable newInstance(SchedulerProvider schedulerProvider) {
    return new TagTable(schedulerProvider);
  }
}
