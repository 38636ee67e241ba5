/*
 * Lets Dagger build PerAccountDocumentSettingsTable: the constructor keeps a SchedulerProvider
 * provider, and get() resolves it and forwards the scheduler to newInstance(). The factory is made
 * once through create(), and tables come from later get() calls.
 */
package com.welnemex.android.database.document;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerAccountDocumentSettingsTable_Factory
    implements Factory<PerAccountDocumentSettingsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public PerAccountDocumentSettingsTable_Factory(
      Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call asks the provider again and constructs a new table, because the factory holds no
   * instance of its own.
   */
  @Override
  public PerAccountDocumentSettingsTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static PerAccountDocumentSettingsTable_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new PerAccountDocumentSettingsTable_Factory(schedulerProvider);
  }

  public static PerAccountDocumentSettingsTable newInstance(SchedulerProvider schedulerProvider) {
    return new PerAccountDocumentSettingsTable(schedulerProvider);
  }
}
