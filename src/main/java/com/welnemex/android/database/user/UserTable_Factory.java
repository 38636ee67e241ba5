/*
 * Supplies UserTable instances to dependency injection: get() fetches a SchedulerProvider and
 * passes it to newInstance, which calls the constructor.
 */
package com.welnemex.android.database.user;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTable_Factory implements Factory<UserTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new table on each call, because neither the provider's result nor the table is
   * stored.
   */
  @Override
  public UserTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static UserTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new UserTable_Factory(schedulerProvider);
  }

  public static UserTable newInstance(SchedulerProvider schedulerProvider) {
    return new UserTable(schedulerProvider);
  }
}
