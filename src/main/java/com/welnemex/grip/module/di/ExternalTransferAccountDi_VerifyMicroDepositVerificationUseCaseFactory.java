/*
 * Supplies VerifyMicroDepositVerificationUseCase by giving the ExternalTransferAccountDi module
 * five inputs: the pending and the verified account local data sources, the external transfer
 * accounts API, the user DAO and the default API error handler. The module and five Providers are
 * stored at construction. Each get() call resolves all five and forwards them to the static
 * builder. The builder is where the module method is called, and it guarantees a non-null result
 * by throwing NullPointerException otherwise.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory implements Factory<VerifyMicroDepositVerificationUseCase> {
  private final ExternalTransferAccountDi module;

  /**
   * The pending and verified data sources are distinct types, so the fields below cannot be
   * swapped in the calls without a compile error.
   */
  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountsApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public VerifyMicroDepositVerificationUseCase get() {
    // Resolution order is pending source, verified source, API, DAO, error handler. A provider
    // that throws stops the call before later providers or the module run.
    return verifyMicroDepositVerificationUseCase(module, pendingExternalTransferAccountLocalDataSourceProvider.get(), externalTransferAccountLocalDataSourceProvider.get(), apiProvider.get(), userDaoProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory create(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountsApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Argument order mirrors the constructor. All six arguments have distinct types, so a mismatch
    // fails to compile.
    return new ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory(module, pendingExternalTransferAccountLocalDataSourceProvider, externalTransferAccountLocalDataSourceProvider, apiProvider, userDaoProvider, defaultApiErrorHandlerProvider);
  }

  public static VerifyMicroDepositVerificationUseCase verifyMicroDepositVerificationUseCase(
      ExternalTransferAccountDi instance,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource,
      ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource,
      ExternalTransferAccountsApi api, UserDao userDao,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // Forwards the five dependencies in the order received and checks only the returned use case
    // for null.
    return Preconditions.checkNotNullFromProvides(instance.verifyMicroDepositVerificationUseCase(pendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource, api, userDao, defaultApiErrorHandler));
  }
}
