/*
 * Provides an ExternalTransferAccountListUseCase by passing two local data sources, one for
 * pending accounts and one for accounts from the verified package, to the
 * ExternalTransferAccountDi module. The module and both providers are stored at construction.
 * get() resolves the two data sources, pending first, and the static helper calls the module and
 * throws if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory implements Factory<ExternalTransferAccountListUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  public ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider) {
    // Nothing is validated or resolved here; a null provider or module fails only when get() runs.
    this.module = module;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public ExternalTransferAccountListUseCase get() {
    // The pending source is resolved before the other because Java evaluates arguments left to
    // right. The two types differ, so reversing them here would not compile.
    return externalTransferAccountListUseCase(module, pendingExternalTransferAccountLocalDataSourceProvider.get(), externalTransferAccountLocalDataSourceProvider.get());
  }

  public static ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory create(
      ExternalTransferAccountDi module,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider,
      Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider) {
    // Only wraps the constructor.
    return new ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory(module, pendingExternalTransferAccountLocalDataSourceProvider, externalTransferAccountLocalDataSourceProvider);
  }

  /**
   * A caller that already holds both data sources can use this without providers. The values go to
   * the module positionally as pendingLocalDataSource, then localDataSource.
   */
  public static ExternalTransferAccountListUseCase externalTransferAccountListUseCase(
      ExternalTransferAccountDi instance,
      PendingExternalTransferAccountLocalDataSource pendingLocalDataSource,
      ExternalTransferAccountLocalDataSource localDataSource) {
    // Throws NullPointerException if the module returns null, so the list use case is never null
    // when injected through this class.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountListUseCase(pendingLocalDataSource, localDataSource));
  }
}
