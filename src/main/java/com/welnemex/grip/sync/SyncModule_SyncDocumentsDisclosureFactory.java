/*
 * Supplies SyncDocumentsDisclosure to Dagger: get() resolves the document API, the settings data
 * source, the disclosure manager, the user DAO and the error handler. It then passes them, with
 * the stored SyncModule, to the module's syncDocumentsDisclosure method. It needs the same five
 * dependency types as the disclosure-acceptance factory but takes them in a different order, with
 * the data source second and the user DAO fourth. The providers are only stored at construction,
 * and each get() resolves them and calls the module again.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncDocumentsDisclosureFactory implements Factory<SyncDocumentsDisclosure> {
  private final SyncModule module;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Constructor parameters follow this module method's order, not the acceptance factory's order;
   * because all five types differ, a mismatched order fails to compile rather than silently
   * swapping values.
   */
  public SyncModule_SyncDocumentsDisclosureFactory(SyncModule module,
      Provider<DocumentApi> apiProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.userDaoProvider = userDaoProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDocumentsDisclosure get() {
    // Providers run left to right, so here the user DAO is resolved after the disclosure manager.
    return syncDocumentsDisclosure(module, apiProvider.get(), documentSettingsLocalDataSourceProvider.get(), documentDisclosureManagerProvider.get(), userDaoProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncDocumentsDisclosureFactory create(SyncModule module,
      Provider<DocumentApi> apiProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Forwards its arguments unchanged to the constructor.
    return new SyncModule_SyncDocumentsDisclosureFactory(module, apiProvider, documentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, userDaoProvider, defaultApiErrorHandlerProvider);
  }

  public static SyncDocumentsDisclosure syncDocumentsDisclosure(SyncModule instance,
      DocumentApi api, DocumentSettingsLocalDataSource dataSource,
      DocumentDisclosureManager documentDisclosureManager, UserDao userDao,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null module result raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.syncDocumentsDisclosure(api, dataSource, documentDisclosureManager, userDao, defaultApiErrorHandler));
  }
}
