/*
 * Builds AccountToCardTable objects for Dagger: get() pulls a SchedulerProvider from the wrapped
 * Provider and passes it to newInstance, which calls the constructor.
 */
package com.welnemex.android.database.paymentcard;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountToCardTable_Factory implements Factory<AccountToCardTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AccountToCardTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AccountToCardTable get() {
    // A new table is built on every call, because this factory keeps no built instance.
    return newInstance(schedulerProvider.get());
  }

  public static AccountToCardTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AccountToCardTable_Factory(schedulerProvider);
  }

  /**
   * Direct path that skips the Provider; get() uses it, as can any caller already holding a
   * SchedulerProvider.
   */
  public static AccountToCardTable newInstance(SchedulerProvider schedulerProvider) {
    return new AccountToCardTable(schedulerProvider);
  }
}
