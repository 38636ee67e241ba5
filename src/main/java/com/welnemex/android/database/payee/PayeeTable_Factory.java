/*
 * Dagger Factory producing PayeeTable from an injected Provider of SchedulerProvider. get()
 * fetches a scheduler from the provider on every call and forwards it to newInstance, which
 * invokes the PayeeTable constructor; create() wraps a provider.
 */
package com.welnemex.android.database.payee;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayeeTable_Factory implements Factory<PayeeTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public PayeeTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PayeeTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static PayeeTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new PayeeTable_Factory(schedulerProvider);
  }

  public static PayeeTable newInstance(SchedulerProvider schedulerProvider) {
    return new PayeeTable(schedulerProvider);
  }
}
