/*
 * Supplies an ObserveDocumentsForAccountsByDateUseCase by passing a DocumentLocalDataSource taken
 * from its provider to DocumentDi.observeDocumentsForAccountsByDateUseCase. Each get() resolves
 * the data source anew and calls the module again, with no caching in this class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory implements Factory<ObserveDocumentsForAccountsByDateUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;

  public DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory(DocumentDi module,
      Provider<DocumentLocalDataSource> documentLocalDataSourceProvider) {
    this.module = module;
    this.documentLocalDataSourceProvider = documentLocalDataSourceProvider;
  }

  @Override
  public ObserveDocumentsForAccountsByDateUseCase get() {
    // The data source is fetched on every call, so whether instances are shared depends on how
    // that provider is scoped, not on this factory.
    return observeDocumentsForAccountsByDateUseCase(module, documentLocalDataSourceProvider.get());
  }

  public static DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory create(
      DocumentDi module,
      Provider<DocumentLocalDataSource> documentLocalDataSourceProvider) {
    return new DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory(module, documentLocalDataSourceProvider);
  }

  public static ObserveDocumentsForAccountsByDateUseCase observeDocumentsForAccountsByDateUseCase(
      DocumentDi instance, DocumentLocalDataSource documentLocalDataSource) {
    // A null from the module method becomes a NullPointerException here instead of spreading into
    // the object graph.
    return Preconditions.checkNotNullFromProvides(instance.observeDocumentsForAccountsByDateUseCase(documentLocalDataSource));
  }
}
