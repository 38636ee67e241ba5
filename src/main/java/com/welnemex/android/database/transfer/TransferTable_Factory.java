/*
 * Supplies TransferTable instances to Dagger: get() asks the scheduler provider for a value and
 * passes it to the TransferTable constructor through newInstance, with no field injection
 * afterwards. The provider is asked again on every get() call, not when the factory is built.
 */
package com.welnemex.android.database.transfer;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferTable_Factory implements Factory<TransferTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public TransferTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TransferTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static TransferTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new TransferTable_Factory(schedulerProvider);
  }

  public static TransferTable newInstance(SchedulerProvider schedulerProvider) {
    return new TransferTable(schedulerProvider);
  }
}
