/*
 * Gives Dagger a factory for AllAccountsDocumentSettingsTable that takes a SchedulerProvider
 * provider and passes the resolved scheduler to the table's constructor. create() builds the
 * factory once, and newInstance() builds a table from a scheduler already in hand.
 */
package com.welnemex.android.database.document;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAccountsDocumentSettingsTable_Factory
    implements Factory<AllAccountsDocumentSettingsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AllAccountsDocumentSettingsTable_Factory(
      Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call resolves the scheduler anew and returns a separate table, because nothing is cached
   * in this factory.
   */
  @Override
  public AllAccountsDocumentSettingsTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static AllAccountsDocumentSettingsTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new AllAccountsDocumentSettingsTable_Factory(schedulerProvider);
  }

  public static AllAccountsDocumentSettingsTable newInstance(SchedulerProvider schedulerProvider) {
    return new AllAccountsDocumentSettingsTable(schedulerProvider);
  }
}
