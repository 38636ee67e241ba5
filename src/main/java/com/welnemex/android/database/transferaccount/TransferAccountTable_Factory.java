/*
 * Supplies TransferAccountTable instances to Dagger: get() asks the scheduler provider for a value
 * and passes it to the TransferAccountTable constructor through newInstance, with no field
 * injection afterwards. The provider is asked again on each get() call, and create() only wraps it
 * in a new factory.
 */
package com.welnemex.android.database.transferaccount;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferAccountTable_Factory implements Factory<TransferAccountTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public TransferAccountTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TransferAccountTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static TransferAccountTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new TransferAccountTable_Factory(schedulerProvider);
  }

  public static TransferAccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new TransferAccountTable(schedulerProvider);
  }
}
