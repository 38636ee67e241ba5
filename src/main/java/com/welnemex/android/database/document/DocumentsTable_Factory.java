/*
 * Builds DocumentsTable for Dagger by resolving the stored SchedulerProvider provider and passing
 * the scheduler to the table's constructor through newInstance().
 */
package com.welnemex.android.database.document;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentsTable_Factory implements Factory<DocumentsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public DocumentsTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * No instance is kept here, so every call constructs a new DocumentsTable with a freshly
   * resolved scheduler.
   */
  @Override
  public DocumentsTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static DocumentsTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new DocumentsTable_Factory(schedulerProvider);
  }

  public static DocumentsTable newInstance(SchedulerProvider schedulerProvider) {
    return new DocumentsTable(schedulerProvider);
  }
}
