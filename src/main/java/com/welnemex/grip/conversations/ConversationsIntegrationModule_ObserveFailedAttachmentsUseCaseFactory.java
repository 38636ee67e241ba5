/*
 * Supplies ObserveFailedAttachmentsUseCase values from
 * ConversationsIntegrationModule.observeFailedAttachmentsUseCase. get passes the stored module to
 * the static observeFailedAttachmentsUseCase, which rejects a null result before returning it.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory implements Factory<ObserveFailedAttachmentsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ObserveFailedAttachmentsUseCase get() {
    // Nothing is cached here, so every get call repeats the module call.
    return observeFailedAttachmentsUseCase(module);
  }

  public static ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory(module);
  }

  public static ObserveFailedAttachmentsUseCase observeFailedAttachmentsUseCase(
      ConversationsIntegrationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method yields null, so
    // callers always receive a value.
    return Preconditions.checkNotNullFromProvides(instance.observeFailedAttachmentsUseCase());
  }
}
