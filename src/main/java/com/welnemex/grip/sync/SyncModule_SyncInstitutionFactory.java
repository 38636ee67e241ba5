/*
 * Builds SyncInstitution for Dagger by forwarding nine dependencies to SyncModule.syncInstitution.
 * The constructor or create only stores the module and the providers. Each get() resolves all nine
 * providers afresh and passes their values, in constructor order, to the static syncInstitution
 * helper. That helper calls the module method and throws if it returns null, so the factory never
 * hands out null. No result is kept between calls.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncInstitutionFactory implements Factory<SyncInstitution> {
  /**
   * Held so that get() can call the module's provides method; the factory never replaces it after
   * construction.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Unlike the other fields, this name lacks a Provider suffix, yet it still holds a javax.inject
   * Provider whose get() yields the BuildLevelInstitutionProvider passed to the module.
   */
  private final Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

  public SyncModule_SyncInstitutionFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider, Provider<EtagRepository> etagRepositoryProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.buildLevelInstitutionProvider = buildLevelInstitutionProvider;
  }

  @Override
  public SyncInstitution get() {
    // Every call resolves all nine providers left to right before the module is invoked; if one of
    // them throws, the remaining providers are not asked and the module method does not run.
    return syncInstitution(module, apiProvider.get(), institutionLocalDataSourceProvider.get(), userDaoProvider.get(), etagRepositoryProvider.get(), eulaManagerProvider.get(), developerOptionsManagerProvider.get(), busProvider.get(), defaultApiErrorHandlerProvider.get(), buildLevelInstitutionProvider.get());
  }

  /**
   * Static equivalent of the constructor; its arguments are passed through by position, in the
   * same order as the module method's parameters.
   */
  public static SyncModule_SyncInstitutionFactory create(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider, Provider<EtagRepository> etagRepositoryProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider) {
    return new SyncModule_SyncInstitutionFactory(module, apiProvider, institutionLocalDataSourceProvider, userDaoProvider, etagRepositoryProvider, eulaManagerProvider, developerOptionsManagerProvider, busProvider, defaultApiErrorHandlerProvider, buildLevelInstitutionProvider);
  }

  public static SyncInstitution syncInstitution(SyncModule instance, SyncApi api,
      InstitutionLocalDataSource institutionLocalDataSource, UserDao userDao,
      EtagRepository etagRepository, EulaManager eulaManager,
      DeveloperOptionsManager developerOptionsManager, GripBus bus,
      DefaultApiErrorHandler defaultApiErrorHandler,
      BuildLevelInstitutionProvider buildLevelInstitutionProvider) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // injected into SyncInstitution's users.
    return Preconditions.checkNotNullFromProvides(instance.syncInstitution(api, institutionLocalDataSource, userDao, etagRepository, eulaManager, developerOptionsManager, bus, defaultApiErrorHandler, buildLevelInstitutionProvider));
  }
}
