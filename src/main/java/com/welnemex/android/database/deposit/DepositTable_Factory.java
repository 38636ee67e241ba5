/*
 * Builds DepositTable for Dagger from a SchedulerProvider. get() resolves the stored provider and
 * delegates to newInstance(), which calls the table's constructor.
 */
package com.welnemex.android.database.deposit;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositTable_Factory implements Factory<DepositTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public DepositTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The factory keeps no instance, so every call constructs a new DepositTable.
   */
  @Override
  public DepositTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static DepositTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new DepositTable_Factory(schedulerProvider);
  }

  public static DepositTable newInstance(SchedulerProvider schedulerProvider) {
    return new DepositTable(schedulerProvider);
  }
}
