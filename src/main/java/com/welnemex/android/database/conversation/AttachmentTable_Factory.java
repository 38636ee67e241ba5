/*
 * Dagger factory that builds AttachmentTable objects, each from a SchedulerProvider obtained
 * through the injected Provider. get, create and newInstance all lead to the same one-argument
 * constructor.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentTable_Factory implements Factory<AttachmentTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AttachmentTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AttachmentTable get() {
    // Asks the provider again on every call and returns a new table, so this factory caches
    // nothing.
    return newInstance(schedulerProvider.get());
  }

  public static AttachmentTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new AttachmentTable_Factory(schedulerProvider);
  }

  public static AttachmentTable newInstance(SchedulerProvider schedulerProvider) {
    return new AttachmentTable(schedulerProvider);
  }
}
