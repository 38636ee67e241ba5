/*
 * Supplies the DocumentListViewModel.Factory by resolving nine dependencies and passing them, with
 * the DocumentDi module instance, to DocumentDi.documentListViewModelFactory. The dependencies
 * cover observing documents per account by date, reading institution and document settings,
 * refreshing and downloading documents, the DocumentFileCache, requiring a primary institution,
 * getting accounts and the coroutine dispatchers. The instance path is create or the constructor,
 * then get. The static helper does the module call and its null check, so it also serves callers
 * that already hold resolved values.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.presentation.DocumentListViewModel;
import com.welnemex.android.document.usecase.DownloadDocumentUseCase;
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase;
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_DocumentListViewModelFactoryFactory implements Factory<DocumentListViewModel.Factory> {
  /**
   * Module instance used for every get; it is never replaced after construction.
   */
  private final DocumentDi module;

  private final Provider<ObserveDocumentsForAccountsByDateUseCase> observeDocumentsForAccountsByDateUseCaseProvider;

  private final Provider<GetInstitutionDocumentSettingsUseCase> getInstitutionDocumentSettingsUseCaseProvider;

  private final Provider<GetDocumentSettingsUseCase> getDocumentSettingsUseCaseProvider;

  private final Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider;

  private final Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;

  /**
   * The file cache is injected like the use cases, so the list view-model factory receives
   * whatever DocumentFileCache binding the graph supplies for that type.
   */
  private final Provider<DocumentFileCache> documentFileCacheProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Saves the nine providers without calling any, keeping creation of every dependency deferred to
   * get.
   */
  public DocumentDi_DocumentListViewModelFactoryFactory(DocumentDi module,
      Provider<ObserveDocumentsForAccountsByDateUseCase> observeDocumentsForAccountsByDateUseCaseProvider,
      Provider<GetInstitutionDocumentSettingsUseCase> getInstitutionDocumentSettingsUseCaseProvider,
      Provider<GetDocumentSettingsUseCase> getDocumentSettingsUseCaseProvider,
      Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider,
      Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider,
      Provider<DocumentFileCache> documentFileCacheProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeDocumentsForAccountsByDateUseCaseProvider = observeDocumentsForAccountsByDateUseCaseProvider;
    this.getInstitutionDocumentSettingsUseCaseProvider = getInstitutionDocumentSettingsUseCaseProvider;
    this.getDocumentSettingsUseCaseProvider = getDocumentSettingsUseCaseProvider;
    this.refreshDocumentsUseCaseProvider = refreshDocumentsUseCaseProvider;
    this.downloadDocumentUseCaseProvider = downloadDocumentUseCaseProvider;
    this.documentFileCacheProvider = documentFileCacheProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DocumentListViewModel.Factory get() {
    // Resolves all nine providers on every call, in Java's left-to-right argument order, and
    // caches nothing. For example, if the refresh use case provider throws, the download, file
    // cache, primary institution, accounts and dispatcher providers are never called for that
    // attempt. Whether two calls share the same use cases depends only on the providers' own
    // scoping.
    return documentListViewModelFactory(module, observeDocumentsForAccountsByDateUseCaseProvider.get(), getInstitutionDocumentSettingsUseCaseProvider.get(), getDocumentSettingsUseCaseProvider.get(), refreshDocumentsUseCaseProvider.get(), downloadDocumentUseCaseProvider.get(), documentFileCacheProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getAccountsUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point mirroring the constructor's parameter list and order; it only forwards.
   */
  public static DocumentDi_DocumentListViewModelFactoryFactory create(DocumentDi module,
      Provider<ObserveDocumentsForAccountsByDateUseCase> observeDocumentsForAccountsByDateUseCaseProvider,
      Provider<GetInstitutionDocumentSettingsUseCase> getInstitutionDocumentSettingsUseCaseProvider,
      Provider<GetDocumentSettingsUseCase> getDocumentSettingsUseCaseProvider,
      Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider,
      Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider,
      Provider<DocumentFileCache> documentFileCacheProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DocumentDi_DocumentListViewModelFactoryFactory(module, observeDocumentsForAccountsByDateUseCaseProvider, getInstitutionDocumentSettingsUseCaseProvider, getDocumentSettingsUseCaseProvider, refreshDocumentsUseCaseProvider, downloadDocumentUseCaseProvider, documentFileCacheProvider, requirePrimaryInstitutionUseCaseProvider, getAccountsUseCaseProvider, dispatchersProvider);
  }

  /**
   * Parameter order here must match DocumentDi.documentListViewModelFactory, with dispatchers
   * last; the types are all distinct, so a swapped pair would not compile silently.
   */
  public static DocumentListViewModel.Factory documentListViewModelFactory(DocumentDi instance,
      ObserveDocumentsForAccountsByDateUseCase observeDocumentsForAccountsByDateUseCase,
      GetInstitutionDocumentSettingsUseCase getInstitutionDocumentSettingsUseCase,
      GetDocumentSettingsUseCase getDocumentSettingsUseCase,
      RefreshDocumentsUseCase refreshDocumentsUseCase,
      DownloadDocumentUseCase downloadDocumentUseCase, DocumentFileCache documentFileCache,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      GetAccountsUseCase getAccountsUseCase, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException instead of handing null to the view layer.
    return Preconditions.checkNotNullFromProvides(instance.documentListViewModelFactory(observeDocumentsForAccountsByDateUseCase, getInstitutionDocumentSettingsUseCase, getDocumentSettingsUseCase, refreshDocumentsUseCase, downloadDocumentUseCase, documentFileCache, requirePrimaryInstitutionUseCase, getAccountsUseCase, dispatchers));
  }
}
