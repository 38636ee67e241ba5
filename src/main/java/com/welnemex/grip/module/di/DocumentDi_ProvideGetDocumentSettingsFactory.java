/*
 * Produces a GetDocumentSettingsUseCase from a DocumentSettingsLocalDataSource through
 * DocumentDi.provideGetDocumentSettings. get() first resolves the data source from its provider
 * and then calls the module, in that order, every time it runs. No result is kept between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_ProvideGetDocumentSettingsFactory implements Factory<GetDocumentSettingsUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public DocumentDi_ProvideGetDocumentSettingsFactory(DocumentDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public GetDocumentSettingsUseCase get() {
    // Going through the public static helper gives one path, with one null check, whether the data
    // source comes from the provider or is passed in directly.
    return provideGetDocumentSettings(module, documentSettingsLocalDataSourceProvider.get());
  }

  public static DocumentDi_ProvideGetDocumentSettingsFactory create(DocumentDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new DocumentDi_ProvideGetDocumentSettingsFactory(module, documentSettingsLocalDataSourceProvider);
  }

  public static GetDocumentSettingsUseCase provideGetDocumentSettings(DocumentDi instance,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    // Throws a NullPointerException if the module's method yields null, so a missing use case
    // surfaces at this call.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDocumentSettings(documentSettingsLocalDataSource));
  }
}
