/*
 * Supplies SyncInstitutionDocumentSettings to Dagger's object graph by delegating to
 * SyncModule.syncInstitutionDocumentSettings. The constructor or create only stores the module and
 * four providers. Each get() then resolves every provider at that moment and hands the results to
 * the static helper, which calls the module and rejects a null result. Nothing is cached here, so
 * every get() call reaches the module again.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncInstitutionDocumentSettingsFactory implements Factory<SyncInstitutionDocumentSettings> {
  /**
   * The module instance whose provides method builds the use case; it is fixed at construction and
   * reused by every get() call.
   */
  private final SyncModule module;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncInstitutionDocumentSettingsFactory(SyncModule module,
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
  public SyncInstitutionDocumentSettings get() {
    // Java evaluates these provider calls left to right, so if one of them throws, the later
    // providers are not asked and the module is never reached.
    return syncInstitutionDocumentSettings(module, apiProvider.get(), userDaoProvider.get(), documentSettingsLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncInstitutionDocumentSettingsFactory create(SyncModule module,
      Provider<DocumentApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncInstitutionDocumentSettingsFactory(module, apiProvider, userDaoProvider, documentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  public static SyncInstitutionDocumentSettings syncInstitutionDocumentSettings(SyncModule instance,
      DocumentApi api, UserDao userDao, DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.syncInstitutionDocumentSettings(api, userDao, documentSettingsLocalDataSource, defaultApiErrorHandler));
  }
}
