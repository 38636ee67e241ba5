/*
 * Dagger factory for AuthenticatedFormSubmissionTable, holding a Provider of SchedulerProvider.
 * get asks that provider for a SchedulerProvider and passes it to newInstance, which calls the
 * table's only constructor used here.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedFormSubmissionTable_Factory implements Factory<AuthenticatedFormSubmissionTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AuthenticatedFormSubmissionTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthenticatedFormSubmissionTable get() {
    // Every call builds a fresh table; any sharing of instances has to come from the scope that
    // wraps this factory.
    return newInstance(schedulerProvider.get());
  }

  public static AuthenticatedFormSubmissionTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AuthenticatedFormSubmissionTable_Factory(schedulerProvider);
  }

  public static AuthenticatedFormSubmissionTable newInstance(SchedulerProvider schedulerProvider) {
    return new AuthenticatedFormSubmissionTable(schedulerProvider);
  }
}
