/*
 * Supplies CreateNewConversationUseCase values through
 * ConversationsIntegrationModule.createNewConversationUseCase. get passes the held module to the
 * static createNewConversationUseCase, which checks for a null result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_CreateNewConversationUseCaseFactory implements Factory<CreateNewConversationUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_CreateNewConversationUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public CreateNewConversationUseCase get() {
    // No caching here, so every get call invokes the module method again.
    return createNewConversationUseCase(module);
  }

  public static ConversationsIntegrationModule_CreateNewConversationUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_CreateNewConversationUseCaseFactory(module);
  }

  public static CreateNewConversationUseCase createNewConversationUseCase(
      ConversationsIntegrationModule instance) {
    // A null from the module triggers NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createNewConversationUseCase());
  }
}
