/*
 * A Dagger Factory for AgentTable, made by create or the constructor from a Provider of
 * SchedulerProvider. get() resolves that provider and passes the result to newInstance, which only
 * calls the AgentTable constructor.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentTable_Factory implements Factory<AgentTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AgentTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is kept between calls, so every get() makes another table.
   */
  @Override
  public AgentTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static AgentTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AgentTable_Factory(schedulerProvider);
  }

  public static AgentTable newInstance(SchedulerProvider schedulerProvider) {
    return new AgentTable(schedulerProvider);
  }
}
