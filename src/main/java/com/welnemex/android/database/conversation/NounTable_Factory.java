/*
 * Dagger factory that creates NounTable instances, passing each one a SchedulerProvider taken from
 * the injected Provider.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NounTable_Factory implements Factory<NounTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public NounTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NounTable get() {
    // Every call asks the provider again and constructs a new NounTable.
    return newInstance(schedulerProvider.get());
  }

  public static NounTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new NounTable_Factory(schedulerProvider);
  }

  public static NounTable newInstance(SchedulerProvider schedulerProvider) {
    return new NounTable(schedulerProvider);
  }
}
