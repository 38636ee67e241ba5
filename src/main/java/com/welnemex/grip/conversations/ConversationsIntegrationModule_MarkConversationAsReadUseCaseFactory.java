/*
 * Supplies MarkConversationAsReadUseCase values via
 * ConversationsIntegrationModule.markConversationAsReadUseCase. get hands the held module to the
 * static markConversationAsReadUseCase, which checks the module's result for null.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory implements Factory<MarkConversationAsReadUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public MarkConversationAsReadUseCase get() {
    // No value is retained between calls, so each get invokes the module method anew.
    return markConversationAsReadUseCase(module);
  }

  public static ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory(module);
  }

  public static MarkConversationAsReadUseCase markConversationAsReadUseCase(
      ConversationsIntegrationModule instance) {
    // If the module returns null, this throws NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.markConversationAsReadUseCase());
  }
}
