/*
 * Provides an AppUpdateCheck by collecting five dependencies and passing them to
 * SyncModule.checkAppVersion: the sync API, the app version source, the local institution store,
 * the default API error handler and the build-level institution provider. The constructor only
 * stores providers. Each get() resolves all five in parameter order, and the static
 * checkAppVersion rejects a null result. Because nothing is cached here, each get() yields
 * whatever the module method returns for that call.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.usecase.AppUpdateCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_CheckAppVersionFactory implements Factory<AppUpdateCheck> {
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  /**
   * The field is named appVersionProvider although it is a Provider of AppVersionProvider; its
   * get() yields the AppVersionProvider instance passed on to the module.
   */
  private final Provider<AppVersionProvider> appVersionProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

  public SyncModule_CheckAppVersionFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.appVersionProvider = appVersionProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.buildLevelInstitutionProvider = buildLevelInstitutionProvider;
  }

  @Override
  public AppUpdateCheck get() {
    // Arguments are evaluated left to right, so the API provider is queried first and the
    // build-level institution provider last.
    return checkAppVersion(module, apiProvider.get(), appVersionProvider.get(), institutionLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get(), buildLevelInstitutionProvider.get());
  }

  public static SyncModule_CheckAppVersionFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<AppVersionProvider> appVersionProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider) {
    return new SyncModule_CheckAppVersionFactory(module, apiProvider, appVersionProvider, institutionLocalDataSourceProvider, defaultApiErrorHandlerProvider, buildLevelInstitutionProvider);
  }

  public static AppUpdateCheck checkAppVersion(SyncModule instance, SyncApi api,
      AppVersionProvider appVersionProvider,
      InstitutionLocalDataSource institutionLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler,
      BuildLevelInstitutionProvider buildLevelInstitutionProvider) {
    // A null from checkAppVersion on the module triggers a NullPointerException, so callers never
    // receive a null AppUpdateCheck.
    return Preconditions.checkNotNullFromProvides(instance.checkAppVersion(api, appVersionProvider, institutionLocalDataSource, defaultApiErrorHandler, buildLevelInstitutionProvider));
  }
}
