/*
 * Supplies a kotlinx.coroutines Job by calling ConversationsIntegrationModule.cancellationJob. get
 * hands the held module to the static cancellationJob.
 */
package com.welnemex.grip.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ConversationsIntegrationModule_CancellationJobFactory implements Factory<Job> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_CancellationJobFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return cancellationJob(module);
  }

  public static ConversationsIntegrationModule_CancellationJobFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_CancellationJobFactory(module);
  }

  public static Job cancellationJob(ConversationsIntegrationModule instance) {
    // A null Job from the module raises NullPointerException, and each get repeats this call
    // because nothing is cached.
    return Preconditions.checkNotNullFromProvides(instance.cancellationJob());
  }
}
