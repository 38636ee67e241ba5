/*
 * Builds TransactionImageTable instances for Dagger. Each get call resolves a SchedulerProvider
 * from the stored provider and passes it to the table's constructor. create and newInstance offer
 * the same steps statically.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionImageTable_Factory implements Factory<TransactionImageTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public TransactionImageTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TransactionImageTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static TransactionImageTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new TransactionImageTable_Factory(schedulerProvider);
  }

  /**
   * Shared construction path; get resolves the scheduler provider and passes it to this method.
   */
  public static TransactionImageTable newInstance(SchedulerProvider schedulerProvider) {
    return new TransactionImageTable(schedulerProvider);
  }
}
