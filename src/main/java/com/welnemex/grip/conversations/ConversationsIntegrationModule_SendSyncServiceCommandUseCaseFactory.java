/*
 * Supplies SendSyncServiceCommandUseCase values via
 * ConversationsIntegrationModule.sendSyncServiceCommandUseCase. get routes the stored module
 * through the static sendSyncServiceCommandUseCase, which rejects a null result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory implements Factory<SendSyncServiceCommandUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public SendSyncServiceCommandUseCase get() {
    // This class caches nothing, so every get call invokes the module method again.
    return sendSyncServiceCommandUseCase(module);
  }

  public static ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory(module);
  }

  public static SendSyncServiceCommandUseCase sendSyncServiceCommandUseCase(
      ConversationsIntegrationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // dependency is never null.
    return Preconditions.checkNotNullFromProvides(instance.sendSyncServiceCommandUseCase());
  }
}
