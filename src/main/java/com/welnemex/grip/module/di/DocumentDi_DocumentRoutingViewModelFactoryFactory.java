/*
 * Supplies the DocumentRoutingViewModel.Factory by resolving ten dependencies and passing them,
 * with the DocumentDi module instance, to DocumentDi.documentRoutingViewModelFactory. The
 * dependencies span dispatchers, accounts, institution link URLs for an institution and for an
 * account, observed account institution links, the observed primary institution, document settings
 * data, institution document settings, the DocumentDisclosureManager and UserDao. Construction
 * stores only providers, get resolves them all, and the static helper makes the module call and
 * applies the null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.presentation.DocumentRoutingViewModel;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_DocumentRoutingViewModelFactoryFactory implements Factory<DocumentRoutingViewModel.Factory> {
  /**
   * Module instance whose routing provides method is called on every get.
   */
  private final DocumentDi module;

  /**
   * Dispatchers come first in this factory, unlike the enrollment and list factories where they
   * are last; the order mirrors this module method's own signature.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider;

  private final Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider;

  private final Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider;

  /**
   * The disclosure manager is the only persistence-package class resolved here besides UserDao;
   * both are passed straight through to the module.
   */
  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Only stores the ten providers; none is called until get runs.
   */
  public DocumentDi_DocumentRoutingViewModelFactoryFactory(DocumentDi module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider,
      Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider,
      Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.getInstitutionLinkForAccountUrlUseCaseProvider = getInstitutionLinkForAccountUrlUseCaseProvider;
    this.observeAccountInstitutionLinksUseCaseProvider = observeAccountInstitutionLinksUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observeDocumentSettingsDataUseCaseProvider = observeDocumentSettingsDataUseCaseProvider;
    this.observeInstitutionDocumentSettingsUseCaseProvider = observeInstitutionDocumentSettingsUseCaseProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public DocumentRoutingViewModel.Factory get() {
    // Resolves all ten providers on each call, left to right in argument order, with no caching in
    // this class. If, say, the primary institution provider throws, the settings, disclosure
    // manager and UserDao providers are not called for that attempt. Repeated calls share objects
    // only if the providers themselves are scoped.
    return documentRoutingViewModelFactory(module, dispatchersProvider.get(), getAccountsUseCaseProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), getInstitutionLinkForAccountUrlUseCaseProvider.get(), observeAccountInstitutionLinksUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), observeDocumentSettingsDataUseCaseProvider.get(), observeInstitutionDocumentSettingsUseCaseProvider.get(), documentDisclosureManagerProvider.get(), userDaoProvider.get());
  }

  /**
   * Static entry point that takes the same ten providers in the same order and only forwards them
   * to the constructor.
   */
  public static DocumentDi_DocumentRoutingViewModelFactoryFactory create(DocumentDi module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider,
      Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider,
      Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<UserDao> userDaoProvider) {
    return new DocumentDi_DocumentRoutingViewModelFactoryFactory(module, dispatchersProvider, getAccountsUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, observeAccountInstitutionLinksUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeDocumentSettingsDataUseCaseProvider, observeInstitutionDocumentSettingsUseCaseProvider, documentDisclosureManagerProvider, userDaoProvider);
  }

  /**
   * Parameter order must stay in step with DocumentDi.documentRoutingViewModelFactory. All ten
   * types differ, so a mismatched order fails to compile rather than passing the wrong object.
   */
  public static DocumentRoutingViewModel.Factory documentRoutingViewModelFactory(DocumentDi instance,
      DispatcherProvider dispatchers, GetAccountsUseCase getAccountsUseCase,
      GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase,
      GetInstitutionLinkForAccountUrlUseCase getInstitutionLinkForAccountUrlUseCase,
      ObserveAccountInstitutionLinksUseCase observeAccountInstitutionLinksUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ObserveDocumentSettingsDataUseCase observeDocumentSettingsDataUseCase,
      ObserveInstitutionDocumentSettingsUseCase observeInstitutionDocumentSettingsUseCase,
      DocumentDisclosureManager documentDisclosureManager, UserDao userDao) {
    // Throws a NullPointerException if the module returns null, so a missing routing factory fails
    // at resolution instead of when a screen first needs it.
    return Preconditions.checkNotNullFromProvides(instance.documentRoutingViewModelFactory(dispatchers, getAccountsUseCase, getInstitutionLinkUrlUseCase, getInstitutionLinkForAccountUrlUseCase, observeAccountInstitutionLinksUseCase, observePrimaryInstitutionUseCase, observeDocumentSettingsDataUseCase, observeInstitutionDocumentSettingsUseCase, documentDisclosureManager, userDao));
  }
}
