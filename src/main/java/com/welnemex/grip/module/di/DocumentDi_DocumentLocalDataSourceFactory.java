/*
 * Supplies a DocumentLocalDataSource by resolving a DocumentDao and passing it to
 * DocumentDi.documentLocalDataSource, then rejecting a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentDao;
import com.welnemex.android.document.persistence.DocumentLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_DocumentLocalDataSourceFactory implements Factory<DocumentLocalDataSource> {
  private final DocumentDi module;

  private final Provider<DocumentDao> documentDaoProvider;

  public DocumentDi_DocumentLocalDataSourceFactory(DocumentDi module,
      Provider<DocumentDao> documentDaoProvider) {
    this.module = module;
    this.documentDaoProvider = documentDaoProvider;
  }

  @Override
  public DocumentLocalDataSource get() {
    // The DAO provider is read on each call, and nothing is cached here. Any sharing of the data
    // source across calls comes from the provider's scoping.
    return documentLocalDataSource(module, documentDaoProvider.get());
  }

  public static DocumentDi_DocumentLocalDataSourceFactory create(DocumentDi module,
      Provider<DocumentDao> documentDaoProvider) {
    return new DocumentDi_DocumentLocalDataSourceFactory(module, documentDaoProvider);
  }

  public static DocumentLocalDataSource documentLocalDataSource(DocumentDi instance,
      DocumentDao documentDao) {
    return Preconditions.checkNotNullFromProvides(instance.documentLocalDataSource(documentDao));
  }
}
