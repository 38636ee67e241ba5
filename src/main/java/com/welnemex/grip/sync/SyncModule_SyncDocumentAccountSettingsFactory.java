/*
 * Supplies SyncDocumentAccountSettings to Dagger: get() resolves the document API, the user DAO,
 * the document settings data source and the default error handler from their providers. It then
 * passes them, with the stored SyncModule, to the module's syncDocumentAccountSettings method. The
 * constructor and create only keep the providers, so resolution happens on get() and is repeated
 * on every call.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncDocumentAccountSettingsFactory implements Factory<SyncDocumentAccountSettings> {
  private final SyncModule module;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * This field is named documentSettingsLocalDataSource, while the static method calls the same
   * value dataSource; both names refer to the one DocumentSettingsLocalDataSource argument.
   */
  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncDocumentAccountSettingsFactory(SyncModule module,
      Provider<DocumentApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDocumentAccountSettings get() {
    // Providers are called in argument order, left to right, so an exception from a later one
    // comes after the earlier ones have already produced their values.
    return syncDocumentAccountSettings(module, apiProvider.get(), userDaoProvider.get(), documentSettingsLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncDocumentAccountSettingsFactory create(SyncModule module,
      Provider<DocumentApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncDocumentAccountSettingsFactory(module, apiProvider, userDaoProvider, documentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  public static SyncDocumentAccountSettings syncDocumentAccountSettings(SyncModule instance,
      DocumentApi api, UserDao userDao, DocumentSettingsLocalDataSource dataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // The module's result is null-checked, and a null return raises a NullPointerException instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.syncDocumentAccountSettings(api, userDao, dataSource, defaultApiErrorHandler));
  }
}
