/*
 * Supplies EnqueueMessageUseCase values via ConversationsIntegrationModule.enqueueMessageUseCase.
 * get delegates to the static enqueueMessageUseCase with the stored module, and that method
 * null-checks the result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_EnqueueMessageUseCaseFactory implements Factory<EnqueueMessageUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_EnqueueMessageUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public EnqueueMessageUseCase get() {
    // This class holds no result, so each get repeats the module call.
    return enqueueMessageUseCase(module);
  }

  public static ConversationsIntegrationModule_EnqueueMessageUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_EnqueueMessageUseCaseFactory(module);
  }

  public static EnqueueMessageUseCase enqueueMessageUseCase(
      ConversationsIntegrationModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.enqueueMessageUseCase());
  }
}
