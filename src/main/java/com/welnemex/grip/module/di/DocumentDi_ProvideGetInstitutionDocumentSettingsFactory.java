/*
 * Produces a GetInstitutionDocumentSettingsUseCase by feeding a DocumentSettingsLocalDataSource
 * into DocumentDi.provideGetInstitutionDocumentSettings. The data source provider is held
 * unresolved until get() is called. Each call then resolves it and asks the module for a fresh
 * result, without caching.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_ProvideGetInstitutionDocumentSettingsFactory implements Factory<GetInstitutionDocumentSettingsUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public DocumentDi_ProvideGetInstitutionDocumentSettingsFactory(DocumentDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public GetInstitutionDocumentSettingsUseCase get() {
    // Only one dependency is needed, so the only ordering is data source first, module call
    // second.
    return provideGetInstitutionDocumentSettings(module, documentSettingsLocalDataSourceProvider.get());
  }

  public static DocumentDi_ProvideGetInstitutionDocumentSettingsFactory create(DocumentDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new DocumentDi_ProvideGetInstitutionDocumentSettingsFactory(module, documentSettingsLocalDataSourceProvider);
  }

  public static GetInstitutionDocumentSettingsUseCase provideGetInstitutionDocumentSettings(
      DocumentDi instance,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    // The null check turns a null module result into a NullPointerException at this point rather
    // than later, at the first use of the use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetInstitutionDocumentSettings(documentSettingsLocalDataSource));
  }
}
