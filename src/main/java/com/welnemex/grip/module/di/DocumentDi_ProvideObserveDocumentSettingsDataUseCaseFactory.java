/*
 * Creates an ObserveDocumentSettingsDataUseCase by passing a DocumentSettingsLocalDataSource into
 * DocumentDi.provideObserveDocumentSettingsDataUseCase. The factory holds the module and the data
 * source provider. On each get() it resolves the provider, calls the module through the static
 * helper and returns whatever survives the null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory implements Factory<ObserveDocumentSettingsDataUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory(DocumentDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public ObserveDocumentSettingsDataUseCase get() {
    // The provider is resolved at call time, not at construction, so building this factory never
    // touches the data source.
    return provideObserveDocumentSettingsDataUseCase(module, documentSettingsLocalDataSourceProvider.get());
  }

  public static DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory create(
      DocumentDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory(module, documentSettingsLocalDataSourceProvider);
  }

  public static ObserveDocumentSettingsDataUseCase provideObserveDocumentSettingsDataUseCase(
      DocumentDi instance, DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    // If the module method returns null, a NullPointerException is thrown and nothing is returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveDocumentSettingsDataUseCase(documentSettingsLocalDataSource));
  }
}
