/*
 * Dagger Factory for BillTable that keeps a Provider of SchedulerProvider. Each get() resolves the
 * provider and passes the scheduler to newInstance, which constructs a new BillTable; create() is
 * the static way to wrap a provider.
 */
package com.welnemex.android.database.payee;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillTable_Factory implements Factory<BillTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public BillTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BillTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static BillTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new BillTable_Factory(schedulerProvider);
  }

  public static BillTable newInstance(SchedulerProvider schedulerProvider) {
    return new BillTable(schedulerProvider);
  }
}
