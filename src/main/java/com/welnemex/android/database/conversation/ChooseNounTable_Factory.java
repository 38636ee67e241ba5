/*
 * Dagger factory for ChooseNounTable. get takes a SchedulerProvider from the stored Provider and
 * hands it to newInstance, which calls the table's constructor.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseNounTable_Factory implements Factory<ChooseNounTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChooseNounTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChooseNounTable get() {
    // Returns a new table on every call, because nothing here keeps the one built earlier.
    return newInstance(schedulerProvider.get());
  }

  public static ChooseNounTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ChooseNounTable_Factory(schedulerProvider);
  }

  public static ChooseNounTable newInstance(SchedulerProvider schedulerProvider) {
    return new ChooseNounTable(schedulerProvider);
  }
}
