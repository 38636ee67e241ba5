/*
 * Produces a StartAConversationViewModelFactory by giving MessageDi's
 * startAConversationViewModelFactory a SyncInstitutionDetailsUseCase and an
 * ObserveInstitutionDetailsUseCase, in that order. Both are pulled from their providers on each
 * get(). The module is then called through the static method, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.view.StartAConversationViewModelFactory;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_StartAConversationViewModelFactoryFactory implements Factory<StartAConversationViewModelFactory> {
  private final MessageDi module;

  private final Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;

  private final Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider;

  public MessageDi_StartAConversationViewModelFactoryFactory(MessageDi module,
      Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider,
      Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider) {
    this.module = module;
    this.syncInstitutionDetailsUseCaseProvider = syncInstitutionDetailsUseCaseProvider;
    this.observeInstitutionDetailsUseCaseProvider = observeInstitutionDetailsUseCaseProvider;
  }

  @Override
  public StartAConversationViewModelFactory get() {
    // The sync use case is resolved before the observe use case because Java evaluates arguments
    // left to right; if the first provider throws, the second is never asked.
    return startAConversationViewModelFactory(module, syncInstitutionDetailsUseCaseProvider.get(), observeInstitutionDetailsUseCaseProvider.get());
  }

  public static MessageDi_StartAConversationViewModelFactoryFactory create(MessageDi module,
      Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider,
      Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider) {
    return new MessageDi_StartAConversationViewModelFactoryFactory(module, syncInstitutionDetailsUseCaseProvider, observeInstitutionDetailsUseCaseProvider);
  }

  /**
   * Callers that hold both use cases can build the factory here without providers; swapping the
   * two arguments would not compile because their types differ.
   */
  public static StartAConversationViewModelFactory startAConversationViewModelFactory(
      MessageDi instance, SyncInstitutionDetailsUseCase syncInstitutionDetailsUseCase,
      ObserveInstitutionDetailsUseCase observeInstitutionDetailsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.startAConversationViewModelFactory(syncInstitutionDetailsUseCase, observeInstitutionDetailsUseCase));
  }
}
