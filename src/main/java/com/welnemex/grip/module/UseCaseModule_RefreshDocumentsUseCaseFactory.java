/*
 * Assembles a RefreshDocumentsUseCase from five collaborators: developer options, the user DAO,
 * the document settings and document local data sources, and the document network service. get()
 * resolves all five from their Providers and delegates to the static refreshDocumentsUseCase,
 * which forwards them in the same order to UseCaseModule.refreshDocumentsUseCase and checks the
 * result for null. The constructor and create() only store the Providers, so no dependency is
 * built until get() runs.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_RefreshDocumentsUseCaseFactory implements Factory<RefreshDocumentsUseCase> {
  private final UseCaseModule module;

  /**
   * These five Providers are kept unresolved; each is queried only when get() is called.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;

  private final Provider<DocumentNetworkService> networkServiceProvider;

  public UseCaseModule_RefreshDocumentsUseCaseFactory(UseCaseModule module,
      Provider<DeveloperOptionsManager> developerOptionsProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DocumentLocalDataSource> documentLocalDataSourceProvider,
      Provider<DocumentNetworkService> networkServiceProvider) {
    this.module = module;
    this.developerOptionsProvider = developerOptionsProvider;
    this.userDaoProvider = userDaoProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.documentLocalDataSourceProvider = documentLocalDataSourceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public RefreshDocumentsUseCase get() {
    // Arguments are resolved left to right, from developer options through to the network service,
    // so an exception from an earlier Provider stops the later ones from being queried. No result
    // is cached, and each call goes through the module again.
    return refreshDocumentsUseCase(module, developerOptionsProvider.get(), userDaoProvider.get(), documentSettingsLocalDataSourceProvider.get(), documentLocalDataSourceProvider.get(), networkServiceProvider.get());
  }

  /**
   * Accepts the module and the five Providers in the constructor's order and only wraps them.
   */
  public static UseCaseModule_RefreshDocumentsUseCaseFactory create(UseCaseModule module,
      Provider<DeveloperOptionsManager> developerOptionsProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DocumentLocalDataSource> documentLocalDataSourceProvider,
      Provider<DocumentNetworkService> networkServiceProvider) {
    return new UseCaseModule_RefreshDocumentsUseCaseFactory(module, developerOptionsProvider, userDaoProvider, documentSettingsLocalDataSourceProvider, documentLocalDataSourceProvider, networkServiceProvider);
  }

  /**
   * Callers that already hold the five resolved collaborators can use this directly and skip the
   * Providers; the parameter order must match the module method's signature.
   */
  public static RefreshDocumentsUseCase refreshDocumentsUseCase(UseCaseModule module,
      DeveloperOptionsManager developerOptions, UserDao userDao,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      DocumentLocalDataSource documentLocalDataSource,
      DocumentNetworkService networkService) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so a null
    // RefreshDocumentsUseCase is never handed out.
    return Preconditions.checkNotNullFromProvides(module.refreshDocumentsUseCase(developerOptions, userDao, documentSettingsLocalDataSource, documentLocalDataSource, networkService));
  }
}
