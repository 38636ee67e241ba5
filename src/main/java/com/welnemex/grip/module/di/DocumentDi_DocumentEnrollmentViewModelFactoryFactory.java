/*
 * Builds the DocumentEnrollmentViewModel.Factory by pulling six dependencies from their Providers
 * and passing them, with the DocumentDi module instance, to
 * DocumentDi.documentEnrollmentViewModelFactory. Callers either use create or the constructor and
 * then call get. The static documentEnrollmentViewModelFactory helper holds the actual module call
 * and the null check, so code that already holds the six dependencies can use it without Provider
 * wrappers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_DocumentEnrollmentViewModelFactoryFactory implements Factory<DocumentEnrollmentViewModel.Factory> {
  /**
   * The module instance whose provides method does the real construction; every get call reuses
   * this same instance.
   */
  private final DocumentDi module;

  private final Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider;

  private final Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public DocumentDi_DocumentEnrollmentViewModelFactoryFactory(DocumentDi module,
      Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider,
      Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeDocumentSettingsDataUseCaseProvider = observeDocumentSettingsDataUseCaseProvider;
    this.observeInstitutionDocumentSettingsUseCaseProvider = observeInstitutionDocumentSettingsUseCaseProvider;
    this.userDaoProvider = userDaoProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.updateAccountDocumentSettingsUseCaseProvider = updateAccountDocumentSettingsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DocumentEnrollmentViewModel.Factory get() {
    // Each call resolves all six providers afresh, left to right in Java argument order, and
    // caches nothing here. If a provider throws, the later ones are not called and no factory is
    // built. Whether repeated calls share objects depends on the providers passed in.
    return documentEnrollmentViewModelFactory(module, observeDocumentSettingsDataUseCaseProvider.get(), observeInstitutionDocumentSettingsUseCaseProvider.get(), userDaoProvider.get(), observeAccountsUseCaseProvider.get(), updateAccountDocumentSettingsUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it only forwards them.
   */
  public static DocumentDi_DocumentEnrollmentViewModelFactoryFactory create(DocumentDi module,
      Provider<ObserveDocumentSettingsDataUseCase> observeDocumentSettingsDataUseCaseProvider,
      Provider<ObserveInstitutionDocumentSettingsUseCase> observeInstitutionDocumentSettingsUseCaseProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DocumentDi_DocumentEnrollmentViewModelFactoryFactory(module, observeDocumentSettingsDataUseCaseProvider, observeInstitutionDocumentSettingsUseCaseProvider, userDaoProvider, observeAccountsUseCaseProvider, updateAccountDocumentSettingsUseCaseProvider, dispatchersProvider);
  }

  public static DocumentEnrollmentViewModel.Factory documentEnrollmentViewModelFactory(
      DocumentDi instance,
      ObserveDocumentSettingsDataUseCase observeDocumentSettingsDataUseCase,
      ObserveInstitutionDocumentSettingsUseCase observeInstitutionDocumentSettingsUseCase,
      UserDao userDao, ObserveAccountsUseCase observeAccountsUseCase,
      UpdateAccountDocumentSettingsUseCase updateAccountDocumentSettingsUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null factory never reaches an injection site. Arguments follow the module method's
    // parameter order, with dispatchers last; reordering them here would have to match a change
    // there.
    return Preconditions.checkNotNullFromProvides(instance.documentEnrollmentViewModelFactory(observeDocumentSettingsDataUseCase, observeInstitutionDocumentSettingsUseCase, userDao, observeAccountsUseCase, updateAccountDocumentSettingsUseCase, dispatchers));
  }
}
