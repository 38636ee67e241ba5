/*
 * Supplies SyncUser objects by resolving seven dependencies and passing them to
 * SyncModule.syncUser. The dependencies are two network APIs, the etag repository, the user DAO,
 * the user manager, the EULA manager and the default error handler. The constructor and create
 * only store references, and all resolution happens in get(). Every get() resolves all seven
 * providers and invokes the module method again, so this class caches nothing.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.useragreement.persistence.EulaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncUserFactory implements Factory<SyncUser> {
  /**
   * The single SyncModule instance whose syncUser method builds each result.
   */
  private final SyncModule module;

  private final Provider<UserApi> apiProvider;

  /**
   * This is a second API provider, kept apart from apiProvider, which supplies UserApi. Both are
   * passed to the module.
   */
  private final Provider<UserAgreementApi> userAgreementApiProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncUserFactory(
      SyncModule module,
      Provider<UserApi> apiProvider,
      Provider<UserAgreementApi> userAgreementApiProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<UserDao> userDaoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userAgreementApiProvider = userAgreementApiProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.userManagerProvider = userManagerProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncUser get() {
    // Arguments follow the syncUser parameter order: the module first, then UserApi,
    // UserAgreementApi, EtagRepository, UserDao, UserManager, EulaManager and
    // DefaultApiErrorHandler.
    return syncUser(module, apiProvider.get(), userAgreementApiProvider.get(), etagRepositoryProvider.get(), userDaoProvider.get(), userManagerProvider.get(), eulaManagerProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncUserFactory create(SyncModule module,
      Provider<UserApi> apiProvider, Provider<UserAgreementApi> userAgreementApiProvider,
      Provider<EtagRepository> etagRepositoryProvider, Provider<UserDao> userDaoProvider,
      Provider<UserManager> userManagerProvider, Provider<EulaManager> eulaManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Equivalent to calling the constructor with the same eight arguments.
    return new SyncModule_SyncUserFactory(module, apiProvider, userAgreementApiProvider, etagRepositoryProvider, userDaoProvider, userManagerProvider, eulaManagerProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Callable without providers when the seven dependencies are already at hand.
   */
  public static SyncUser syncUser(SyncModule instance, UserApi api,
      UserAgreementApi userAgreementApi, EtagRepository etagRepository, UserDao userDao,
      UserManager userManager, EulaManager eulaManager,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides makes a null from syncUser fail with NullPointerException here, not
    // later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.syncUser(api, userAgreementApi, etagRepository, userDao, userManager, eulaManager, defaultApiErrorHandler));
  }
}
