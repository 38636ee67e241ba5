/*
 * Supplies GetPendingExternalTransferAccountUseCase by handing the pending account local data
 * source to the ExternalTransferAccountDi module. get() resolves the data source through its
 * Provider on each call and delegates to the static builder, which calls the module and rejects a
 * null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory implements Factory<GetPendingExternalTransferAccountUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  public ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public GetPendingExternalTransferAccountUseCase get() {
    // The provider is queried on every call, so whether this yields a shared or a fresh data
    // source depends on how that provider behaves, not on this factory.
    return getPendingExternalTransferAccountUseCase(module, pendingExternalTransferAccountLocalDataSourceProvider.get());
  }

  /**
   * Static creator with the same arguments as the constructor; it only wraps them and resolves
   * nothing until get() runs.
   */
  public static ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory create(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    return new ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory(module, pendingExternalTransferAccountLocalDataSourceProvider);
  }

  public static GetPendingExternalTransferAccountUseCase getPendingExternalTransferAccountUseCase(
      ExternalTransferAccountDi instance,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource) {
    // A null return from the module method raises a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.getPendingExternalTransferAccountUseCase(pendingExternalTransferAccountLocalDataSource));
  }
}
