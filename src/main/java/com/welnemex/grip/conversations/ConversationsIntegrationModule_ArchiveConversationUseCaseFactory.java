/*
 * Supplies ArchiveConversationUseCase values taken from
 * ConversationsIntegrationModule.archiveConversationUseCase. get routes the stored module through
 * the static archiveConversationUseCase, which null-checks the result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ArchiveConversationUseCaseFactory implements Factory<ArchiveConversationUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ArchiveConversationUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ArchiveConversationUseCase get() {
    // This class stores no result, so repeated get calls each invoke the module method; any reuse
    // depends on the module.
    return archiveConversationUseCase(module);
  }

  public static ConversationsIntegrationModule_ArchiveConversationUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ArchiveConversationUseCaseFactory(module);
  }

  public static ArchiveConversationUseCase archiveConversationUseCase(
      ConversationsIntegrationModule instance) {
    // A null return from the module becomes a NullPointerException here, not a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.archiveConversationUseCase());
  }
}
