/*
 * Dagger factory that creates AutoReplyTable instances from a SchedulerProvider taken from the
 * injected Provider, using get or the static newInstance.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoReplyTable_Factory implements Factory<AutoReplyTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AutoReplyTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AutoReplyTable get() {
    // Each call asks the provider again and builds a new table instead of reusing an earlier one.
    return newInstance(schedulerProvider.get());
  }

  public static AutoReplyTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AutoReplyTable_Factory(schedulerProvider);
  }

  public static AutoReplyTable newInstance(SchedulerProvider schedulerProvider) {
    return new AutoReplyTable(schedulerProvider);
  }
}
