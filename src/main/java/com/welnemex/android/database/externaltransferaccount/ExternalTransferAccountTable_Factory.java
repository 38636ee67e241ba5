/*
 * Builds ExternalTransferAccountTable instances for dependency injection from a SchedulerProvider
 * supplier.
 */
package com.welnemex.android.database.externaltransferaccount;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalTransferAccountTable_Factory implements Factory<ExternalTransferAccountTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ExternalTransferAccountTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ExternalTransferAccountTable get() {
    // Asks the provider for a SchedulerProvider on every call, so each get() yields a new table
    // built with whatever instance the provider returns at that moment.
    return newInstance(schedulerProvider.get());
  }

  public static ExternalTransferAccountTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ExternalTransferAccountTable_Factory(schedulerProvider);
  }

  /**
   * Skips the provider for callers that already hold a SchedulerProvider.
   */
  public static ExternalTransferAccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new ExternalTransferAccountTable(schedulerProvider);
  }
}
