/*
 * Supplies GetJoinedAgentsUseCase values through
 * ConversationsIntegrationModule.getJoinedAgentsUseCase. get forwards the held module to the
 * static getJoinedAgentsUseCase, which rejects a null result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory implements Factory<GetJoinedAgentsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public GetJoinedAgentsUseCase get() {
    // No result is kept here, so repeated get calls each invoke the module.
    return getJoinedAgentsUseCase(module);
  }

  public static ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory(module);
  }

  public static GetJoinedAgentsUseCase getJoinedAgentsUseCase(ConversationsIntegrationModule instance) {
    // A null from the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.getJoinedAgentsUseCase());
  }
}
