/*
 * Supplies TransactionTable instances to Dagger: get() asks the scheduler provider for a value and
 * hands it to the TransactionTable constructor through newInstance, with no field injection
 * afterwards. The provider is asked again on every get() call, not when the factory is built.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionTable_Factory implements Factory<TransactionTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public TransactionTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TransactionTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static TransactionTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new TransactionTable_Factory(schedulerProvider);
  }

  public static TransactionTable newInstance(SchedulerProvider schedulerProvider) {
    return new TransactionTable(schedulerProvider);
  }
}
