/*
 * Supplies SyncInstitutionDetailsUseCase values by calling
 * ConversationsIntegrationModule.syncInstitutionDetailsUseCase. get forwards the stored module to
 * the static syncInstitutionDetailsUseCase, which checks the module's result for null.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory implements Factory<SyncInstitutionDetailsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public SyncInstitutionDetailsUseCase get() {
    // Nothing is cached between calls, so every get invokes the module method again.
    return syncInstitutionDetailsUseCase(module);
  }

  public static ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory(module);
  }

  public static SyncInstitutionDetailsUseCase syncInstitutionDetailsUseCase(
      ConversationsIntegrationModule instance) {
    // A null return from the module raises NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.syncInstitutionDetailsUseCase());
  }
}
