/*
 * Creates an ObserveInstitutionDocumentSettingsUseCase from a DocumentSettingsLocalDataSource by
 * way of DocumentDi.provideObserveInstitutionDocumentSettingsUseCase. It takes the same single
 * data source input as the other settings use case factories in this package. Each get() resolves
 * that input again and asks the module for a new use case, with no cached result held here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory implements Factory<ObserveInstitutionDocumentSettingsUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory(DocumentDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public ObserveInstitutionDocumentSettingsUseCase get() {
    // The data source is requested fresh on each call; sharing one instance across calls depends
    // on the provider's scope.
    return provideObserveInstitutionDocumentSettingsUseCase(module, documentSettingsLocalDataSourceProvider.get());
  }

  public static DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory create(
      DocumentDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory(module, documentSettingsLocalDataSourceProvider);
  }

  public static ObserveInstitutionDocumentSettingsUseCase provideObserveInstitutionDocumentSettingsUseCase(
      DocumentDi instance, DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    // Guards against a null module result by throwing a NullPointerException, so the returned use
    // case is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveInstitutionDocumentSettingsUseCase(documentSettingsLocalDataSource));
  }
}
