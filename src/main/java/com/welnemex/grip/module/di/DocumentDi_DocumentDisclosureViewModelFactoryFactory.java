/*
 * Supplies DocumentDisclosureViewModel.Factory objects from the DocumentDi module. It combines a
 * use case that gets a document disclosure, one that accepts it, and a dispatcher provider. The
 * providers are stored at construction and queried only inside get, in that order, on every call.
 * The module's result is checked for null before it is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.presentation.DocumentDisclosureViewModel;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_DocumentDisclosureViewModelFactoryFactory implements Factory<DocumentDisclosureViewModel.Factory> {
  /**
   * Module whose documentDisclosureViewModelFactory method builds the result; this class holds no
   * state beyond it and the three providers.
   */
  private final DocumentDi module;

  private final Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider;

  private final Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DocumentDi_DocumentDisclosureViewModelFactoryFactory(DocumentDi module,
      Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider,
      Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getDocumentDisclosureUseCaseProvider = getDocumentDisclosureUseCaseProvider;
    this.acceptDocumentDisclosureUseCaseProvider = acceptDocumentDisclosureUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DocumentDisclosureViewModel.Factory get() {
    // The three provider calls run left to right before the module call; nothing is cached here,
    // so two get calls may yield two distinct factories.
    return documentDisclosureViewModelFactory(module, getDocumentDisclosureUseCaseProvider.get(), acceptDocumentDisclosureUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DocumentDi_DocumentDisclosureViewModelFactoryFactory create(DocumentDi module,
      Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider,
      Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DocumentDi_DocumentDisclosureViewModelFactoryFactory(module, getDocumentDisclosureUseCaseProvider, acceptDocumentDisclosureUseCaseProvider, dispatchersProvider);
  }

  /**
   * Static path for callers that already hold the two use cases and the dispatchers; it forwards
   * them in order and throws a NullPointerException on a null result.
   */
  public static DocumentDisclosureViewModel.Factory documentDisclosureViewModelFactory(
      DocumentDi instance, GetDocumentDisclosureUseCase getDocumentDisclosureUseCase,
      AcceptDocumentDisclosureUseCase acceptDocumentDisclosureUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.documentDisclosureViewModelFactory(getDocumentDisclosureUseCase, acceptDocumentDisclosureUseCase, dispatchers));
  }
}
