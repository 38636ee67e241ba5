/*
 * Supplies InstitutionDocumentSettingsTable to Dagger: it stores a SchedulerProvider provider, and
 * on each request it resolves the provider and builds the table with that scheduler. create()
 * wraps the provider, and newInstance() skips the provider entirely.
 */
package com.welnemex.android.database.document;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstitutionDocumentSettingsTable_Factory
    implements Factory<InstitutionDocumentSettingsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public InstitutionDocumentSettingsTable_Factory(
      Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The factory keeps no instance, so two calls give two tables, each built with whatever
   * scheduler the provider returns at that moment.
   */
  @Override
  public InstitutionDocumentSettingsTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static InstitutionDocumentSettingsTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new InstitutionDocumentSettingsTable_Factory(schedulerProvider);
  }

  public static InstitutionDocumentSettingsTable newInstance(SchedulerProvider schedulerProvider) {
    return new InstitutionDocumentSettingsTable(schedulerProvider);
  }
}
