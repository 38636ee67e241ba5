/*
 * Dagger Factory for MessageTable that holds an injected Provider of SchedulerProvider. Each get()
 * call asks that provider for a scheduler and passes it to newInstance, which builds a new
 * MessageTable. create() only wraps a provider in a factory.
 */
package com.welnemex.android.database.message;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageTable_Factory implements Factory<MessageTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public MessageTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static MessageTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new MessageTable_Factory(schedulerProvider);
  }

  public static MessageTable newInstance(SchedulerProvider schedulerProvider) {
    return new MessageTable(schedulerProvider);
  }
}
