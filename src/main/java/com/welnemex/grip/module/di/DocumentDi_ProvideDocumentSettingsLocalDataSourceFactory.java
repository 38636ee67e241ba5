/*
 * Builds a DocumentSettingsLocalDataSource from a DocumentSettingsDao by delegating to
 * DocumentDi.provideDocumentSettingsLocalDataSource. The constructor and create only store the
 * module and the DAO provider; the DAO is first requested when get() runs.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory implements Factory<DocumentSettingsLocalDataSource> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsDao> documentSettingsDaoProvider;

  public DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory(DocumentDi module,
      Provider<DocumentSettingsDao> documentSettingsDaoProvider) {
    this.module = module;
    this.documentSettingsDaoProvider = documentSettingsDaoProvider;
  }

  @Override
  public DocumentSettingsLocalDataSource get() {
    // The DAO provider is asked on every call, and this factory keeps no reference to a previously
    // built data source.
    return provideDocumentSettingsLocalDataSource(module, documentSettingsDaoProvider.get());
  }

  public static DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory create(
      DocumentDi module,
      Provider<DocumentSettingsDao> documentSettingsDaoProvider) {
    return new DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory(module, documentSettingsDaoProvider);
  }

  public static DocumentSettingsLocalDataSource provideDocumentSettingsLocalDataSource(
      DocumentDi instance, DocumentSettingsDao dao) {
    // Fails fast with a NullPointerException when the module method returns null rather than a
    // data source.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentSettingsLocalDataSource(dao));
  }
}
