/*
 * Provides a SyncAccountEntitlements by resolving five dependencies and passing them to
 * SyncModule.syncAccountEntitlements: the sync API, user DAO, account entitlements DAO,
 * institution link store and default API error handler. The constructor and create only store the
 * module and providers. The work happens in get(), which queries every provider on each call. The
 * static syncAccountEntitlements helper can be called with resolved arguments and rejects a null
 * result.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncAccountEntitlements;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncAccountEntitlementsFactory implements Factory<SyncAccountEntitlements> {
  /**
   * Receiver for the module method; if it is null, get() fails with a NullPointerException when
   * calling syncAccountEntitlements on it.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncAccountEntitlementsFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.accountEntitlementsDaoProvider = accountEntitlementsDaoProvider;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncAccountEntitlements get() {
    // Providers are resolved in parameter order before the module is called, so a failure in a
    // later provider happens after the earlier ones have already been resolved.
    return syncAccountEntitlements(module, apiProvider.get(), userDaoProvider.get(), accountEntitlementsDaoProvider.get(), institutionLinkLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same six arguments in the same order.
   */
  public static SyncModule_SyncAccountEntitlementsFactory create(SyncModule module,
      Provider<SyncApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncAccountEntitlementsFactory(module, apiProvider, userDaoProvider, accountEntitlementsDaoProvider, institutionLinkLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  public static SyncAccountEntitlements syncAccountEntitlements(SyncModule instance, SyncApi api,
      UserDao userDao, AccountEntitlementsDao accountEntitlementsDao,
      InstitutionLinkLocalDataSource institutionLinkLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.syncAccountEntitlements(api, userDao, accountEntitlementsDao, institutionLinkLocalDataSource, defaultApiErrorHandler));
  }
}
