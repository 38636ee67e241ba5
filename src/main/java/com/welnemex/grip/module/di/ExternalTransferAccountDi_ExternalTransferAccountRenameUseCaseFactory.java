/*
 * Provides an ExternalTransferAccountRenameUseCase to the injection graph, built by the
 * ExternalTransferAccountDi module from five collaborators. These are a UserDao, the
 * ExternalTransferAccountsApi, the local data sources for verified and pending accounts, and a
 * DefaultApiErrorHandler. Construction stores only the providers. get() resolves all five in that
 * order and hands them to the static helper, which calls the module and fails with
 * NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory implements Factory<ExternalTransferAccountRenameUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider;

  /**
   * Both the verified and pending local data sources are supplied. This lets the module give the
   * rename use case access to either kind of stored account; which one it touches is decided
   * outside this class.
   */
  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Arguments are stored unchecked. A null provider causes a NullPointerException only when get()
   * calls it.
   */
  public ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory(
      ExternalTransferAccountDi module, Provider<UserDao> userDaoProvider,
      Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.externalTransferAccountsApiProvider = externalTransferAccountsApiProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public ExternalTransferAccountRenameUseCase get() {
    // The five providers run left to right in this order on every call. Nothing is cached here, so
    // repeated calls may produce separate use cases unless the providers or the module return a
    // shared instance.
    return externalTransferAccountRenameUseCase(module, userDaoProvider.get(), externalTransferAccountsApiProvider.get(), externalTransferAccountLocalDataSourceProvider.get(), pendingExternalTransferAccountLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is resolved yet.
   */
  public static ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory create(
      ExternalTransferAccountDi module, Provider<UserDao> userDaoProvider,
      Provider<ExternalTransferAccountsApi> externalTransferAccountsApiProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory(module, userDaoProvider, externalTransferAccountsApiProvider, externalTransferAccountLocalDataSourceProvider, pendingExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Can be called directly with resolved instances. The five parameters have distinct types, so a
   * positional swap fails to compile rather than wiring the wrong collaborator.
   */
  public static ExternalTransferAccountRenameUseCase externalTransferAccountRenameUseCase(
      ExternalTransferAccountDi instance, UserDao userDao,
      ExternalTransferAccountsApi externalTransferAccountsApi,
      ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException,
    // so consumers of the rename use case can rely on receiving a non-null instance.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountRenameUseCase(userDao, externalTransferAccountsApi, externalTransferAccountLocalDataSource, pendingExternalTransferAccountLocalDataSource, defaultApiErrorHandler));
  }
}
