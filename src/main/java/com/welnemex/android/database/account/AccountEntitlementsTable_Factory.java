/*
 * Creates AccountEntitlementsTable instances for dependency injection, passing the
 * SchedulerProvider resolved from its provider into the table's constructor.
 */
package com.welnemex.android.database.account;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountEntitlementsTable_Factory implements Factory<AccountEntitlementsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AccountEntitlementsTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AccountEntitlementsTable get() {
    // A new table object is constructed on every get(), so any single-instance scoping must be
    // applied outside this factory.
    return newInstance(schedulerProvider.get());
  }

  public static AccountEntitlementsTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new AccountEntitlementsTable_Factory(schedulerProvider);
  }

  public static AccountEntitlementsTable newInstance(SchedulerProvider schedulerProvider) {
    return new AccountEntitlementsTable(schedulerProvider);
  }
}
