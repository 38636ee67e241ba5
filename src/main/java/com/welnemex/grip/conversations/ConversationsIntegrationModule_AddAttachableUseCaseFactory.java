/*
 * Supplies AddAttachableUseCase values by calling
 * ConversationsIntegrationModule.addAttachableUseCase. get hands the held module to the static
 * addAttachableUseCase, which rejects a null result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_AddAttachableUseCaseFactory implements Factory<AddAttachableUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_AddAttachableUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public AddAttachableUseCase get() {
    // Nothing is cached in this class, so every get call runs the module method again.
    return addAttachableUseCase(module);
  }

  public static ConversationsIntegrationModule_AddAttachableUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_AddAttachableUseCaseFactory(module);
  }

  public static AddAttachableUseCase addAttachableUseCase(ConversationsIntegrationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.addAttachableUseCase());
  }
}
