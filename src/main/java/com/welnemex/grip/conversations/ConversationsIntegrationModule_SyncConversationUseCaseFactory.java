/*
 * Supplies SyncConversationUseCase values from
 * ConversationsIntegrationModule.syncConversationUseCase. get hands the held module to the static
 * syncConversationUseCase, which null-checks the result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_SyncConversationUseCaseFactory implements Factory<SyncConversationUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_SyncConversationUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public SyncConversationUseCase get() {
    // No result is retained, so each get call repeats the module call.
    return syncConversationUseCase(module);
  }

  public static ConversationsIntegrationModule_SyncConversationUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_SyncConversationUseCaseFactory(module);
  }

  public static SyncConversationUseCase syncConversationUseCase(
      ConversationsIntegrationModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.syncConversationUseCase());
  }
}
