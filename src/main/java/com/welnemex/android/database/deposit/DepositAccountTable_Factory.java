/*
 * Lets Dagger build DepositAccountTable by resolving a SchedulerProvider and passing it to the
 * table's constructor. The table is the one whose welnemexId column the deposit view joins on.
 */
package com.welnemex.android.database.deposit;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositAccountTable_Factory implements Factory<DepositAccountTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public DepositAccountTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * A new table is built on every call, and the provider is asked for the scheduler each time.
   */
  @Override
  public DepositAccountTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static DepositAccountTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new DepositAccountTable_Factory(schedulerProvider);
  }

  public static DepositAccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new DepositAccountTable(schedulerProvider);
  }
}
