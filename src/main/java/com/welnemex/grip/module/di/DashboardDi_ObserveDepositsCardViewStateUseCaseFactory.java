/*
 * Builds an ObserveDepositsCardViewStateUseCase. On each get it fetches a DepositLocalDataSource
 * and a CreateDisplayDepositAccountUseCase from their providers and passes both to
 * DashboardDi.observeDepositsCardViewStateUseCase. The static method accepts objects that are
 * already resolved, and a null returned by the module ends in NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObserveDepositsCardViewStateUseCase;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveDepositsCardViewStateUseCaseFactory implements Factory<ObserveDepositsCardViewStateUseCase> {
  private final DashboardDi module;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  public DashboardDi_ObserveDepositsCardViewStateUseCaseFactory(DashboardDi module,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    this.module = module;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
  }

  @Override
  public ObserveDepositsCardViewStateUseCase get() {
    // The deposit data source is resolved before the display-account use case. Both are requested
    // again on every call, so this factory holds no built instance between calls.
    return observeDepositsCardViewStateUseCase(module, depositLocalDataSourceProvider.get(), createDisplayDepositAccountUseCaseProvider.get());
  }

  public static DashboardDi_ObserveDepositsCardViewStateUseCaseFactory create(DashboardDi module,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    return new DashboardDi_ObserveDepositsCardViewStateUseCaseFactory(module, depositLocalDataSourceProvider, createDisplayDepositAccountUseCaseProvider);
  }

  public static ObserveDepositsCardViewStateUseCase observeDepositsCardViewStateUseCase(
      DashboardDi instance, DepositLocalDataSource depositLocalDataSource,
      CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase) {
    // If the module returns null, NullPointerException is thrown here instead of the null reaching
    // the dashboard.
    return Preconditions.checkNotNullFromProvides(instance.observeDepositsCardViewStateUseCase(depositLocalDataSource, createDisplayDepositAccountUseCase));
  }
}
