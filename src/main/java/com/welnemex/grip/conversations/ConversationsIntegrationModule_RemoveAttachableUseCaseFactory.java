/*
 * Supplies RemoveAttachableUseCase values through
 * ConversationsIntegrationModule.removeAttachableUseCase. get delegates to the static
 * removeAttachableUseCase with the stored module, which rejects a null result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_RemoveAttachableUseCaseFactory implements Factory<RemoveAttachableUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_RemoveAttachableUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public RemoveAttachableUseCase get() {
    // No caching happens here, so repeated get calls each reach the module.
    return removeAttachableUseCase(module);
  }

  public static ConversationsIntegrationModule_RemoveAttachableUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_RemoveAttachableUseCaseFactory(module);
  }

  public static RemoveAttachableUseCase removeAttachableUseCase(
      ConversationsIntegrationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.removeAttachableUseCase());
  }
}
