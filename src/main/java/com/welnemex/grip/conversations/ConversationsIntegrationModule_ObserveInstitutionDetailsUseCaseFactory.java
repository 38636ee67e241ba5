/*
 * Supplies ObserveInstitutionDetailsUseCase values by calling
 * ConversationsIntegrationModule.observeInstitutionDetailsUseCase. get forwards the held module to
 * the static observeInstitutionDetailsUseCase, which null-checks the module's return value.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory implements Factory<ObserveInstitutionDetailsUseCase> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ObserveInstitutionDetailsUseCase get() {
    // This class stores no result, so each get call runs the module method again.
    return observeInstitutionDetailsUseCase(module);
  }

  public static ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory(module);
  }

  public static ObserveInstitutionDetailsUseCase observeInstitutionDetailsUseCase(
      ConversationsIntegrationModule instance) {
    // A null from the module becomes a NullPointerException thrown here, so null is never passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.observeInstitutionDetailsUseCase());
  }
}
