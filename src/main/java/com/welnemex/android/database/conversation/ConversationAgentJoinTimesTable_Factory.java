/*
 * Dagger factory for ConversationAgentJoinTimesTable. It wraps a Provider of SchedulerProvider,
 * and both get and the static newInstance end in the table's one-argument constructor.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationAgentJoinTimesTable_Factory implements Factory<ConversationAgentJoinTimesTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ConversationAgentJoinTimesTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConversationAgentJoinTimesTable get() {
    // Each call fetches a SchedulerProvider from the provider and builds a separate table. Whether
    // instances are shared depends on the scope that wraps this factory.
    return newInstance(schedulerProvider.get());
  }

  public static ConversationAgentJoinTimesTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ConversationAgentJoinTimesTable_Factory(schedulerProvider);
  }

  public static ConversationAgentJoinTimesTable newInstance(SchedulerProvider schedulerProvider) {
    return new ConversationAgentJoinTimesTable(schedulerProvider);
  }
}
