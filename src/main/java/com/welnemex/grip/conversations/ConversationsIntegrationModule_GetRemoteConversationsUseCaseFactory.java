/*
 * Supplies GetRemoteConversationsUseCase values by calling
 * ConversationsIntegrationModule.getRemoteConversationsUseCase. get routes the stored module
 * through the static getRemoteConversationsUseCase, which null-checks the result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory implements Factory<GetRemoteConversationsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public GetRemoteConversationsUseCase get() {
    // This class caches nothing, so every get asks the module for a value again.
    return getRemoteConversationsUseCase(module);
  }

  public static ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory(module);
  }

  public static GetRemoteConversationsUseCase getRemoteConversationsUseCase(
      ConversationsIntegrationModule instance) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getRemoteConversationsUseCase());
  }
}
