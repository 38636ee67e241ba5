/*
 * Dagger factory for AuthenticatedFormTable. It keeps a Provider of SchedulerProvider, and get
 * feeds that provider's current value to newInstance, which calls the table's constructor.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedFormTable_Factory implements Factory<AuthenticatedFormTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AuthenticatedFormTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthenticatedFormTable get() {
    // No caching happens here: each get asks the provider anew and creates a new table.
    return newInstance(schedulerProvider.get());
  }

  public static AuthenticatedFormTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AuthenticatedFormTable_Factory(schedulerProvider);
  }

  public static AuthenticatedFormTable newInstance(SchedulerProvider schedulerProvider) {
    return new AuthenticatedFormTable(schedulerProvider);
  }
}
