/*
 * Supplies a SupportViewModelFactory to Dagger by resolving five dependencies from their providers
 * and passing them to SupportModule.supportViewModelFactory. The constructor or create only stores
 * the module and providers. Each get() call then pulls values from every provider and routes them
 * through the static supportViewModelFactory helper, which rejects a null result. Nothing is
 * cached here, so whether repeated get() calls share one factory depends on the scoping of the
 * binding that wraps this class.
 */
package com.welnemex.grip.support.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import com.welnemex.grip.support.presentation.SupportViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_SupportViewModelFactoryFactory implements Factory<SupportViewModelFactory> {
  private final SupportModule module;

  /**
   * Providers are stored unresolved and none is queried until get() runs, so building this object
   * does not force these dependencies to be created early.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;

  private final Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SupportModule_SupportViewModelFactoryFactory(SupportModule module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider,
      Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncInstitutionDetailsUseCaseProvider = syncInstitutionDetailsUseCaseProvider;
    this.observeInstitutionDetailsUseCaseProvider = observeInstitutionDetailsUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SupportViewModelFactory get() {
    // Arguments are evaluated left to right, so the primary-institution use case is requested
    // first and the dispatchers last. Each call asks every provider again.
    return supportViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), syncInstitutionDetailsUseCaseProvider.get(), observeInstitutionDetailsUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six arguments in the same order.
   */
  public static SupportModule_SupportViewModelFactoryFactory create(SupportModule module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider,
      Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SupportModule_SupportViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, syncInstitutionDetailsUseCaseProvider, observeInstitutionDetailsUseCaseProvider, createNewConversationUseCaseProvider, dispatchersProvider);
  }

  /**
   * Can be called with already-resolved arguments, bypassing the providers; the module method is
   * invoked on the given instance.
   */
  public static SupportViewModelFactory supportViewModelFactory(SupportModule instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncInstitutionDetailsUseCase syncInstitutionDetailsUseCase,
      ObserveInstitutionDetailsUseCase observeInstitutionDetailsUseCase,
      CreateNewConversationUseCase createNewConversationUseCase, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null factory fails here instead of reaching whatever injects it.
    return Preconditions.checkNotNullFromProvides(instance.supportViewModelFactory(observePrimaryInstitutionUseCase, syncInstitutionDetailsUseCase, observeInstitutionDetailsUseCase, createNewConversationUseCase, dispatchers));
  }
}
