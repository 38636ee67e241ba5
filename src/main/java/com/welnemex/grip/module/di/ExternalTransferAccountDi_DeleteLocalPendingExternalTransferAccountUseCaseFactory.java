/*
 * Provides DeleteLocalPendingExternalTransferAccountUseCase by passing the pending-account local
 * store to ExternalTransferAccountDi. That store is its only dependency, so each get() resolves
 * one Provider, calls the module and null-checks the result. Nothing is cached between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory implements Factory<DeleteLocalPendingExternalTransferAccountUseCase> {
  /**
   * Module instance that performs the construction and is shared by every call.
   */
  private final ExternalTransferAccountDi module;

  /**
   * The only dependency, resolved on each get(), so the use case always receives the store
   * instance this Provider currently hands out.
   */
  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  public ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public DeleteLocalPendingExternalTransferAccountUseCase get() {
    // The single Provider is resolved before the module call, and a new request goes to the module
    // each time.
    return deleteLocalPendingExternalTransferAccountUseCase(module, pendingExternalTransferAccountLocalDataSourceProvider.get());
  }

  public static ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory create(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    // Static entry point that matches the constructor and leaves the Provider unresolved.
    return new ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory(module, pendingExternalTransferAccountLocalDataSourceProvider);
  }

  public static DeleteLocalPendingExternalTransferAccountUseCase deleteLocalPendingExternalTransferAccountUseCase(
      ExternalTransferAccountDi instance,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.deleteLocalPendingExternalTransferAccountUseCase(pendingExternalTransferAccountLocalDataSource));
  }
}
