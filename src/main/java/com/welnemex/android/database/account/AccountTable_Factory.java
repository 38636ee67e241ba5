/*
 * Creates AccountTable objects for dependency injection, passing in the SchedulerProvider resolved
 * from its provider.
 */
package com.welnemex.android.database.account;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountTable_Factory implements Factory<AccountTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AccountTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AccountTable get() {
    // Each get() constructs a new AccountTable, and this factory caches nothing.
    return newInstance(schedulerProvider.get());
  }

  public static AccountTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AccountTable_Factory(schedulerProvider);
  }

  public static AccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new AccountTable(schedulerProvider);
  }
}
