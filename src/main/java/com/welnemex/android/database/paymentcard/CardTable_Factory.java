/*
 * Supplies CardTable objects to Dagger: get() pulls a SchedulerProvider from the wrapped Provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.welnemex.android.database.paymentcard;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardTable_Factory implements Factory<CardTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public CardTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CardTable get() {
    // A new table is built on each call, because this factory caches nothing.
    return newInstance(schedulerProvider.get());
  }

  public static CardTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new CardTable_Factory(schedulerProvider);
  }

  /**
   * Direct construction path, shared by get() and by callers that already hold a
   * SchedulerProvider.
   */
  public static CardTable newInstance(SchedulerProvider schedulerProvider) {
    return new CardTable(schedulerProvider);
  }
}
