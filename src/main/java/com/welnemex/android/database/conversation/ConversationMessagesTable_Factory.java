/*
 * Dagger factory for ConversationMessagesTable. get takes a SchedulerProvider from the stored
 * Provider and passes it to newInstance, which builds the table.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationMessagesTable_Factory implements Factory<ConversationMessagesTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ConversationMessagesTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConversationMessagesTable get() {
    // Nothing is cached here, so every call to get yields a new ConversationMessagesTable.
    return newInstance(schedulerProvider.get());
  }

  public static ConversationMessagesTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ConversationMessagesTable_Factory(schedulerProvider);
  }

  public static ConversationMessagesTable newInstance(SchedulerProvider schedulerProvider) {
    return new ConversationMessagesTable(schedulerProvider);
  }
}
