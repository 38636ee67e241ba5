/*
 * Supplies GetConversationsUseCase values from
 * ConversationsIntegrationModule.getConversationsUseCase. get passes the stored module to the
 * static getConversationsUseCase, which null-checks what the module returns.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_GetConversationsUseCaseFactory implements Factory<GetConversationsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_GetConversationsUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public GetConversationsUseCase get() {
    // There is no caching, so each get call re-runs the module method.
    return getConversationsUseCase(module);
  }

  public static ConversationsIntegrationModule_GetConversationsUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_GetConversationsUseCaseFactory(module);
  }

  public static GetConversationsUseCase getConversationsUseCase(
      ConversationsIntegrationModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null return, so null is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.getConversationsUseCase());
  }
}
