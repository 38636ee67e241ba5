/*
 * Builds PendingExternalTransferAccountTable instances for Dagger. The factory keeps a Provider of
 * SchedulerProvider and, on each get call, pulls a scheduler provider from it and passes it to the
 * table's constructor. The static create and newInstance methods give the same two steps without
 * holding an instance.
 */
package com.welnemex.android.database.pendingexternaltransferaccount;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingExternalTransferAccountTable_Factory implements Factory<PendingExternalTransferAccountTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public PendingExternalTransferAccountTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PendingExternalTransferAccountTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static PendingExternalTransferAccountTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new PendingExternalTransferAccountTable_Factory(schedulerProvider);
  }

  /**
   * Builds the table directly from an already resolved SchedulerProvider; get delegates here so
   * both paths construct the table the same way.
   */
  public static PendingExternalTransferAccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new PendingExternalTransferAccountTable(schedulerProvider);
  }
}
