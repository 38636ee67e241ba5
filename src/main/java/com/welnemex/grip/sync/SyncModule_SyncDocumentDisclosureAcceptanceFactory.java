/*
 * Supplies SyncDocumentDisclosureAcceptance to Dagger by resolving five providers on each get()
 * and passing the values, with the stored SyncModule, to the module's
 * syncDocumentDisclosureAcceptance method. The five are the document API, the user DAO, the
 * document settings data source, the disclosure manager and the error handler. These are the same
 * dependencies the account-settings factory takes, plus the DocumentDisclosureManager. No result
 * is kept between calls, and the module's return value is null-checked.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncDocumentDisclosureAcceptanceFactory implements Factory<SyncDocumentDisclosureAcceptance> {
  private final SyncModule module;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  /**
   * The one dependency this factory adds beyond the account-settings sync; it is passed fourth,
   * just before the error handler.
   */
  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncDocumentDisclosureAcceptanceFactory(SyncModule module,
      Provider<DocumentApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Only references are kept here; no provider runs until get().
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDocumentDisclosureAcceptance get() {
    // Evaluation is left to right, so the user DAO is resolved before the data source and the
    // disclosure manager; each get() resolves all five again.
    return syncDocumentDisclosureAcceptance(module, apiProvider.get(), userDaoProvider.get(), documentSettingsLocalDataSourceProvider.get(), documentDisclosureManagerProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncDocumentDisclosureAcceptanceFactory create(SyncModule module,
      Provider<DocumentApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncDocumentDisclosureAcceptanceFactory(module, apiProvider, userDaoProvider, documentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Takes already resolved values and forwards them in this same order to the module, which lets
   * callers skip the providers entirely.
   */
  public static SyncDocumentDisclosureAcceptance syncDocumentDisclosureAcceptance(
      SyncModule instance, DocumentApi api, UserDao userDao,
      DocumentSettingsLocalDataSource dataSource,
      DocumentDisclosureManager documentDisclosureManager,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.syncDocumentDisclosureAcceptance(api, userDao, dataSource, documentDisclosureManager, defaultApiErrorHandler));
  }
}
