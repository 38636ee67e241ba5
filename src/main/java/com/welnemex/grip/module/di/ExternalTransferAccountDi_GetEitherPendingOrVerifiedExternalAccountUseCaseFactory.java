/*
 * Supplies a GetEitherPendingOrVerifiedExternalAccountUseCase built by the
 * ExternalTransferAccountDi module from the verified and the pending account local data sources.
 * The factory holds the module and one Provider per data source. Each call to get() asks both
 * providers for an instance, in that order, and passes them with the module to the static builder
 * method. That static method is the single place where the module is invoked and where a null
 * result is rejected, so code that already holds both data sources can call it directly without a
 * factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory implements Factory<GetEitherPendingOrVerifiedExternalAccountUseCase> {
  /**
   * Module instance whose provider method does the actual construction; it is stored as given,
   * with no null check here.
   */
  private final ExternalTransferAccountDi module;

  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  public ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory(
      ExternalTransferAccountDi module,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public GetEitherPendingOrVerifiedExternalAccountUseCase get() {
    // Java evaluates arguments left to right, so the verified source is resolved before the
    // pending one. Every get() call asks the providers again rather than reusing earlier results.
    return getEitherPendingOrVerifiedExternalAccountUseCase(module, externalTransferAccountLocalDataSourceProvider.get(), pendingExternalTransferAccountLocalDataSourceProvider.get());
  }

  public static ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory create(
      ExternalTransferAccountDi module,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    return new ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory(module, externalTransferAccountLocalDataSourceProvider, pendingExternalTransferAccountLocalDataSourceProvider);
  }

  public static GetEitherPendingOrVerifiedExternalAccountUseCase getEitherPendingOrVerifiedExternalAccountUseCase(
      ExternalTransferAccountDi instance,
      ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.getEitherPendingOrVerifiedExternalAccountUseCase(externalTransferAccountLocalDataSource, pendingExternalTransferAccountLocalDataSource));
  }
}
