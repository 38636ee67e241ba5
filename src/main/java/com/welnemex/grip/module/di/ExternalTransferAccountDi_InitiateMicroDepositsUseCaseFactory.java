/*
 * Supplies InitiateMicroDepositsUseCase by passing four inputs to the ExternalTransferAccountDi
 * module: the pending account local data source, the external transfer accounts API, the user DAO
 * and the default API error handler. Construction and invocation are split. The constructor and
 * create() only store the module and four Providers, and nothing is resolved until get() runs.
 * get() pulls one instance from each Provider and hands them to the static builder. That builder
 * can also be used on its own when the dependencies are already at hand, and it refuses a null
 * result from the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory implements Factory<InitiateMicroDepositsUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  /**
   * The API provider is stored under the short name apiProvider and feeds the module's api
   * parameter.
   */
  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountsApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public InitiateMicroDepositsUseCase get() {
    // Each get() call resolves all four dependencies again, left to right, before the module runs.
    // An exception from any provider ends the call before the module is reached.
    return initiateMicroDepositsUseCase(module, pendingExternalTransferAccountLocalDataSourceProvider.get(), apiProvider.get(), userDaoProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory create(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountsApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory(module, pendingExternalTransferAccountLocalDataSourceProvider, apiProvider, userDaoProvider, defaultApiErrorHandlerProvider);
  }

  public static InitiateMicroDepositsUseCase initiateMicroDepositsUseCase(
      ExternalTransferAccountDi instance,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource,
      ExternalTransferAccountsApi api, UserDao userDao,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // The module receives the data source first and the error handler last, the same order in
    // which get() resolves them. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.initiateMicroDepositsUseCase(pendingExternalTransferAccountLocalDataSource, api, userDao, defaultApiErrorHandler));
  }
}
