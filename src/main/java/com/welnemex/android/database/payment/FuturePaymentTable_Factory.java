/*
 * Dagger Factory for FuturePaymentTable built around a Provider of SchedulerProvider. Every get()
 * call resolves that provider and hands the scheduler to newInstance, which constructs a new
 * FuturePaymentTable; create() returns a factory around the given provider.
 */
package com.welnemex.android.database.payment;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuturePaymentTable_Factory implements Factory<FuturePaymentTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public FuturePaymentTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FuturePaymentTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static FuturePaymentTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new FuturePaymentTable_Factory(schedulerProvider);
  }

  public static FuturePaymentTable newInstance(SchedulerProvider schedulerProvider) {
    return new FuturePaymentTable(schedulerProvider);
  }
}
