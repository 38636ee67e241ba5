/*
 * Builds an UpdateAccountDocumentSettingsUseCase for injection by calling
 * UseCaseModule.updateAccountDocumentSettingsUseCase with five dependencies. The constructor only
 * records the module and the Providers. get() resolves each Provider at call time and forwards the
 * values through the static helper, which applies the module method and fails on a null result.
 * Because the helper is static and takes the module explicitly, it can also be called with
 * hand-built arguments without going through the Providers.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory implements Factory<UpdateAccountDocumentSettingsUseCase> {
  private final UseCaseModule module;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Storing Providers rather than values defers resolution, so a dependency is only looked up when
   * get() runs, not when the factory is built.
   */
  public UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory(UseCaseModule module,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<DocumentApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UpdateAccountDocumentSettingsUseCase get() {
    // DeveloperOptionsManager is resolved first and DefaultApiErrorHandler last. Any exception
    // thrown by a Provider aborts the call before the module method runs.
    return updateAccountDocumentSettingsUseCase(module, developerOptionsManagerProvider.get(), apiProvider.get(), userDaoProvider.get(), documentSettingsLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory create(
      UseCaseModule module,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<DocumentApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Each call returns a new factory. Two factories built from the same Providers share those
    // Providers but no result.
    return new UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory(module, developerOptionsManagerProvider, apiProvider, userDaoProvider, documentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  public static UpdateAccountDocumentSettingsUseCase updateAccountDocumentSettingsUseCase(
      UseCaseModule instance, DeveloperOptionsManager developerOptionsManager, DocumentApi api,
      UserDao userDao, DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.updateAccountDocumentSettingsUseCase(developerOptionsManager, api, userDao, documentSettingsLocalDataSource, defaultApiErrorHandler));
  }
}
