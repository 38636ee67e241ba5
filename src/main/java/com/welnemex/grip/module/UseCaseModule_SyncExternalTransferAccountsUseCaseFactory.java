/*
 * Produces SyncExternalTransferAccountsUseCase instances for Dagger from an
 * ExternalTransferAccountsApi, a UserDao, two local data sources and a DefaultApiErrorHandler. The
 * constructor or create records the module and the five Providers. get() resolves them and routes
 * the values through the static syncExternalTransferAccountsUseCase into the module, with a check
 * that the result is not null. The pending and the verified account sources are injected side by
 * side, so the module receives both stores in the same call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncExternalTransferAccountsUseCaseFactory implements Factory<SyncExternalTransferAccountsUseCase> {
  private final UseCaseModule module;

  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Data source from the pending package, kept separate from the verified one below. Because their
   * types differ, the compiler rejects any swap of the two in the calls.
   */
  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  /**
   * Data source from the verified package, whose path is spelled persistance; the import must keep
   * that spelling to resolve.
   */
  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  /**
   * Called errorHandlerProvider here, unlike defaultApiErrorHandlerProvider in the sibling
   * factories, but it carries the same DefaultApiErrorHandler type.
   */
  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  public UseCaseModule_SyncExternalTransferAccountsUseCaseFactory(UseCaseModule module,
      Provider<ExternalTransferAccountsApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SyncExternalTransferAccountsUseCase get() {
    // Each provider is read once per call, in module parameter order: api, user DAO, pending
    // source, verified source, error handler. The module is invoked again every time.
    return syncExternalTransferAccountsUseCase(module, apiProvider.get(), userDaoProvider.get(), pendingExternalTransferAccountLocalDataSourceProvider.get(), externalTransferAccountLocalDataSourceProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Mirrors the constructor's parameters one for one.
   */
  public static UseCaseModule_SyncExternalTransferAccountsUseCaseFactory create(
      UseCaseModule module, Provider<ExternalTransferAccountsApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new UseCaseModule_SyncExternalTransferAccountsUseCaseFactory(module, apiProvider, userDaoProvider, pendingExternalTransferAccountLocalDataSourceProvider, externalTransferAccountLocalDataSourceProvider, errorHandlerProvider);
  }

  /**
   * Direct path for values that are already resolved. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static SyncExternalTransferAccountsUseCase syncExternalTransferAccountsUseCase(
      UseCaseModule instance, ExternalTransferAccountsApi api, UserDao userDao,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource,
      ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource,
      DefaultApiErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncExternalTransferAccountsUseCase(api, userDao, pendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource, errorHandler));
  }
}
