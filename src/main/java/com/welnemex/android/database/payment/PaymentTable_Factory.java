/*
 * Dagger Factory that supplies PaymentTable from a Provider of SchedulerProvider. Each get()
 * resolves the provider and passes the scheduler to newInstance, which builds a new PaymentTable
 * directly; create() wraps a provider in a factory.
 */
package com.welnemex.android.database.payment;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTable_Factory implements Factory<PaymentTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public PaymentTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static PaymentTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new PaymentTable_Factory(schedulerProvider);
  }

  public static PaymentTable newInstance(SchedulerProvider schedulerProvider) {
    return new PaymentTable(schedulerProvider);
  }
}
