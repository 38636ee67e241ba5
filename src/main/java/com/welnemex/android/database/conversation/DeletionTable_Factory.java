/*
 * Dagger factory for DeletionTable. get takes a SchedulerProvider from the stored Provider and
 * hands it to newInstance, which constructs the table.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletionTable_Factory implements Factory<DeletionTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public DeletionTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeletionTable get() {
    // A fresh DeletionTable is made each time, with whatever the provider returns on that call.
    return newInstance(schedulerProvider.get());
  }

  public static DeletionTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new DeletionTable_Factory(schedulerProvider);
  }

  public static DeletionTable newInstance(SchedulerProvider schedulerProvider) {
    return new DeletionTable(schedulerProvider);
  }
}
