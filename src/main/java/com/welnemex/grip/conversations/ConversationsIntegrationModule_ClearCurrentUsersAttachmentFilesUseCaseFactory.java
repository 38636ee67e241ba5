/*
 * Supplies ClearCurrentUsersAttachmentFilesUseCase values from
 * ConversationsIntegrationModule.clearCurrentUsersAttachmentFilesUseCase. get forwards the held
 * module to the static method of the same name, which null-checks the module's result before
 * returning it.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory implements Factory<ClearCurrentUsersAttachmentFilesUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ClearCurrentUsersAttachmentFilesUseCase get() {
    // No value is kept between calls, so each get asks the module again.
    return clearCurrentUsersAttachmentFilesUseCase(module);
  }

  public static ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory(module);
  }

  public static ClearCurrentUsersAttachmentFilesUseCase clearCurrentUsersAttachmentFilesUseCase(
      ConversationsIntegrationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.clearCurrentUsersAttachmentFilesUseCase());
  }
}
