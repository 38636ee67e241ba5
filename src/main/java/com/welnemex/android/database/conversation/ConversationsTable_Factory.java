/*
 * Dagger factory that builds ConversationsTable from a SchedulerProvider taken from the injected
 * Provider, either through get or the static newInstance.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsTable_Factory implements Factory<ConversationsTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ConversationsTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConversationsTable get() {
    // Builds a new ConversationsTable on every call and does not cache it.
    return newInstance(schedulerProvider.get());
  }

  public static ConversationsTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ConversationsTable_Factory(schedulerProvider);
  }

  public static ConversationsTable newInstance(SchedulerProvider schedulerProvider) {
    return new ConversationsTable(schedulerProvider);
  }
}
