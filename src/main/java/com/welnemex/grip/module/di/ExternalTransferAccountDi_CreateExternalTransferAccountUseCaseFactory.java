/*
 * Supplies CreateExternalTransferAccountUseCase by passing four resolved dependencies to
 * ExternalTransferAccountDi.createExternalTransferAccountUseCase: the transfer-accounts API, the
 * user DAO, the default API error handler and the local store for pending accounts. Each get()
 * resolves the four Providers in argument order and then calls the module. The module's result is
 * null-checked before it is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory implements Factory<CreateExternalTransferAccountUseCase> {
  /**
   * Module instance used on every call; it supplies the construction logic, while this class only
   * gathers the arguments.
   */
  private final ExternalTransferAccountDi module;

  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * The local store for pending accounts, resolved last among the four dependencies.
   */
  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  public ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory(
      ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public CreateExternalTransferAccountUseCase get() {
    // Resolution order is API, user DAO, error handler and then pending-account local store, each
    // finished before the module runs. If an earlier Provider throws, the later ones are never
    // asked. Every call produces a fresh request to the module.
    return createExternalTransferAccountUseCase(module, apiProvider.get(), userDaoProvider.get(), errorHandlerProvider.get(), pendingExternalTransferAccountLocalDataSourceProvider.get());
  }

  /**
   * Static entry point that matches the constructor, and resolves none of the Providers.
   */
  public static ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory create(
      ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    return new ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory(module, apiProvider, userDaoProvider, errorHandlerProvider, pendingExternalTransferAccountLocalDataSourceProvider);
  }

  /**
   * Can also be called directly with ready-made dependencies, with no Providers involved, which is
   * the path get() itself takes.
   */
  public static CreateExternalTransferAccountUseCase createExternalTransferAccountUseCase(
      ExternalTransferAccountDi instance, ExternalTransferAccountsApi api, UserDao userDao,
      DefaultApiErrorHandler errorHandler,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource) {
    // Dagger's checkNotNullFromProvides converts a null from the module into a
    // NullPointerException at once.
    return Preconditions.checkNotNullFromProvides(instance.createExternalTransferAccountUseCase(api, userDao, errorHandler, pendingExternalTransferAccountLocalDataSource));
  }
}
