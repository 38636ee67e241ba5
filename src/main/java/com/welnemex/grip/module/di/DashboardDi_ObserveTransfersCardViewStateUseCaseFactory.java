/*
 * Produces an ObserveTransfersCardViewStateUseCase from four collaborators: the
 * primary-institution use case, the transfer and transfer-account local data sources, and the
 * accounts use case. All of them are resolved in get and passed to
 * DashboardDi.observeTransfersCardViewStateUseCase. Nothing is resolved at construction, and each
 * call resolves every provider once. The static builder serves callers that already hold the four
 * objects, and it turns a null result from the module into NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransfersCardViewStateUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveTransfersCardViewStateUseCaseFactory implements Factory<ObserveTransfersCardViewStateUseCase> {
  private final DashboardDi module;

  /**
   * ObservePrimaryInstitutionUseCase is also injected into the messages and
   * dashboard-configuration factories. Each of those factories holds its own provider, and whether
   * they yield one shared instance depends on how those providers are scoped.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  public DashboardDi_ObserveTransfersCardViewStateUseCaseFactory(DashboardDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
  }

  @Override
  public ObserveTransfersCardViewStateUseCase get() {
    // The order (primary institution, transfers, transfer accounts, accounts) must match the
    // module method's parameters. A changed signature means updating the fields, the constructor,
    // create and this call together.
    return observeTransfersCardViewStateUseCase(module, observePrimaryInstitutionUseCaseProvider.get(), transferLocalDataSourceProvider.get(), transferAccountLocalDataSourceProvider.get(), observeAccountsUseCaseProvider.get());
  }

  public static DashboardDi_ObserveTransfersCardViewStateUseCaseFactory create(DashboardDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider) {
    // Equivalent to the constructor; it does not check any provider.
    return new DashboardDi_ObserveTransfersCardViewStateUseCaseFactory(module, observePrimaryInstitutionUseCaseProvider, transferLocalDataSourceProvider, transferAccountLocalDataSourceProvider, observeAccountsUseCaseProvider);
  }

  public static ObserveTransfersCardViewStateUseCase observeTransfersCardViewStateUseCase(
      DashboardDi instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      TransferLocalDataSource transferLocalDataSource,
      TransferAccountLocalDataSource transferAccountLocalDataSource,
      ObserveAccountsUseCase observeAccountsUseCase) {
    // Throws NullPointerException if the module returns null; otherwise it passes the module's
    // object back unchanged.
    return Preconditions.checkNotNullFromProvides(instance.observeTransfersCardViewStateUseCase(observePrimaryInstitutionUseCase, transferLocalDataSource, transferAccountLocalDataSource, observeAccountsUseCase));
  }
}
