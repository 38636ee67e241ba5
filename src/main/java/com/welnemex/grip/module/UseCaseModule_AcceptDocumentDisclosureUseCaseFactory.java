/*
 * Builds AcceptDocumentDisclosureUseCase objects for the dependency graph by delegating to
 * UseCaseModule. The constructor only stores the module and six Providers, so no dependency is
 * resolved until get() runs. get() then pulls one value from each Provider and passes them to the
 * static acceptDocumentDisclosureUseCase helper. That helper calls the module method and rejects a
 * null result. Nothing is cached here, so each get() asks the module again and gets whatever that
 * method returns.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_AcceptDocumentDisclosureUseCaseFactory implements Factory<AcceptDocumentDisclosureUseCase> {
  /**
   * Module whose acceptDocumentDisclosureUseCase method does the real construction; it is kept for
   * the factory's lifetime and reused on every get().
   */
  private final UseCaseModule module;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Holds a Provider of the DispatcherProvider type, not a dispatcher; its get() is called once
   * for each use case built.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_AcceptDocumentDisclosureUseCaseFactory(UseCaseModule module,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<DocumentApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.userDaoProvider = userDaoProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AcceptDocumentDisclosureUseCase get() {
    // Each Provider is asked once per call, in the order the module method takes its parameters. A
    // null Provider given to the constructor only fails here, as a NullPointerException.
    return acceptDocumentDisclosureUseCase(module, developerOptionsManagerProvider.get(), userDaoProvider.get(), documentDisclosureManagerProvider.get(), apiProvider.get(), defaultApiErrorHandlerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor. It lets wiring code build the factory without calling
   * new directly, and it stores the same seven references unchanged.
   */
  public static UseCaseModule_AcceptDocumentDisclosureUseCaseFactory create(UseCaseModule module,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<DocumentApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_AcceptDocumentDisclosureUseCaseFactory(module, developerOptionsManagerProvider, userDaoProvider, documentDisclosureManagerProvider, apiProvider, defaultApiErrorHandlerProvider, dispatcherProvider);
  }

  public static AcceptDocumentDisclosureUseCase acceptDocumentDisclosureUseCase(UseCaseModule instance,
      DeveloperOptionsManager developerOptionsManager, UserDao userDao,
      DocumentDisclosureManager documentDisclosureManager, DocumentApi api,
      DefaultApiErrorHandler defaultApiErrorHandler, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null;
    // otherwise it hands back the same object. Callers that already hold the six dependencies can
    // call this directly and skip the Providers.
    return Preconditions.checkNotNullFromProvides(instance.acceptDocumentDisclosureUseCase(developerOptionsManager, userDao, documentDisclosureManager, api, defaultApiErrorHandler, dispatcherProvider));
  }
}
