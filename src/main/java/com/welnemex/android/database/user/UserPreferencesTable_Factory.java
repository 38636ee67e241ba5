/*
 * Supplies UserPreferencesTable instances to dependency injection, building each one from a
 * SchedulerProvider fetched through the stored provider.
 */
package com.welnemex.android.database.user;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesTable_Factory implements Factory<UserPreferencesTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserPreferencesTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is cached here: every call fetches a SchedulerProvider from the provider and returns a
   * new table.
   */
  @Override
  public UserPreferencesTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static UserPreferencesTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserPreferencesTable_Factory(schedulerProvider);
  }

  /**
   * Lets callers that already hold a SchedulerProvider build the table without going through a
   * provider.
   */
  public static UserPreferencesTable newInstance(SchedulerProvider schedulerProvider) {
    return new UserPreferencesTable(schedulerProvider);
  }
}
