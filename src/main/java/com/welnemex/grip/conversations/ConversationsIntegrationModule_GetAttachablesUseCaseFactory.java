/*
 * Supplies GetAttachablesUseCase values by calling
 * ConversationsIntegrationModule.getAttachablesUseCase. get hands the held module to the static
 * getAttachablesUseCase, which rejects null.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_GetAttachablesUseCaseFactory implements Factory<GetAttachablesUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_GetAttachablesUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public GetAttachablesUseCase get() {
    // Nothing is stored between calls, so every get reaches the module again.
    return getAttachablesUseCase(module);
  }

  public static ConversationsIntegrationModule_GetAttachablesUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_GetAttachablesUseCaseFactory(module);
  }

  public static GetAttachablesUseCase getAttachablesUseCase(ConversationsIntegrationModule instance) {
    // A null module result becomes a NullPointerException thrown from this method.
    return Preconditions.checkNotNullFromProvides(instance.getAttachablesUseCase());
  }
}
