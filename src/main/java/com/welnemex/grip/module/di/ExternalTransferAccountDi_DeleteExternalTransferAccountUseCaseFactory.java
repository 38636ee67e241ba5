/*
 * Supplies DeleteExternalTransferAccountUseCase by gathering six dependencies and handing them to
 * ExternalTransferAccountDi.deleteExternalTransferAccountUseCase. Those dependencies are the
 * transfer-accounts API, the user DAO, separate local stores for pending accounts, verified
 * accounts and transfers, and the default API error handler. Each get() resolves all six Providers
 * in a fixed order, builds through the module and null-checks the result. This class holds no
 * state beyond the module and the Providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory implements Factory<DeleteExternalTransferAccountUseCase> {
  /**
   * Module instance reused on every call; only its deleteExternalTransferAccountUseCase method is
   * used.
   */
  private final ExternalTransferAccountDi module;

  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Local store for pending accounts, kept apart from the verified-account store that follows;
   * both are handed to the module.
   */
  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  /**
   * Local store for verified accounts, imported from the persistance package; it is the second of
   * the three local stores passed in.
   */
  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  /**
   * Local transfer store, passed in alongside the account stores.
   */
  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  /**
   * Error handler, resolved last and placed last in the module call, even though the constructor
   * puts it after the three local stores.
   */
  private final Provider<DefaultApiErrorHandler> defaultErrorHandlerProvider;

  public ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory(
      ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
  }

  @Override
  public DeleteExternalTransferAccountUseCase get() {
    // Arguments are evaluated left to right: API, user DAO, pending store, verified store,
    // transfer store, then error handler. All six are resolved before the module builds the use
    // case. If any Provider throws, the later ones are skipped and the module is not called.
    // Because nothing is cached here, every call yields a new module invocation.
    return deleteExternalTransferAccountUseCase(module, apiProvider.get(), userDaoProvider.get(), pendingExternalTransferAccountLocalDataSourceProvider.get(), externalTransferAccountLocalDataSourceProvider.get(), transferLocalDataSourceProvider.get(), defaultErrorHandlerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; Provider order must match the
   * constructor's parameter order, because the values are passed straight through.
   */
  public static ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory create(
      ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultErrorHandlerProvider) {
    return new ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory(module, apiProvider, userDaoProvider, pendingExternalTransferAccountLocalDataSourceProvider, externalTransferAccountLocalDataSourceProvider, transferLocalDataSourceProvider, defaultErrorHandlerProvider);
  }

  /**
   * The parameter order here has to match the module method's signature, since the values are
   * passed through positionally.
   */
  public static DeleteExternalTransferAccountUseCase deleteExternalTransferAccountUseCase(
      ExternalTransferAccountDi instance, ExternalTransferAccountsApi api, UserDao userDao,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource,
      ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource,
      TransferLocalDataSource transferLocalDataSource,
      DefaultApiErrorHandler defaultErrorHandler) {
    // Dagger's checkNotNullFromProvides rejects a null from the module with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.deleteExternalTransferAccountUseCase(api, userDao, pendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource, transferLocalDataSource, defaultErrorHandler));
  }
}
