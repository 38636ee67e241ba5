/*
 * Dagger factory for ConversationsAbilitiesTable, keeping a Provider of SchedulerProvider. get
 * resolves that provider and passes the result to newInstance, which calls the table's
 * constructor.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsAbilitiesTable_Factory implements Factory<ConversationsAbilitiesTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ConversationsAbilitiesTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConversationsAbilitiesTable get() {
    // The provider is consulted again on each call, and each call creates its own table.
    return newInstance(schedulerProvider.get());
  }

  public static ConversationsAbilitiesTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ConversationsAbilitiesTable_Factory(schedulerProvider);
  }

  public static ConversationsAbilitiesTable newInstance(SchedulerProvider schedulerProvider) {
    return new ConversationsAbilitiesTable(schedulerProvider);
  }
}
