/*
 * A Dagger factory for AchEntitlementsTable: create wraps a Provider of SchedulerProvider, and
 * get() takes a scheduler provider from it and passes it to newInstance, which runs the
 * constructor.
 */
package com.welnemex.android.database.ach;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchEntitlementsTable_Factory implements Factory<AchEntitlementsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AchEntitlementsTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * No instance is cached, so each call gives a new table.
   */
  @Override
  public AchEntitlementsTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static AchEntitlementsTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AchEntitlementsTable_Factory(schedulerProvider);
  }

  public static AchEntitlementsTable newInstance(SchedulerProvider schedulerProvider) {
    return new AchEntitlementsTable(schedulerProvider);
  }
}
