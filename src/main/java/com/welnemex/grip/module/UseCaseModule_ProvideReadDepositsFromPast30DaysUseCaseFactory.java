/*
 * Creates a ReadDepositsFromPast30DaysUseCase by resolving a DepositLocalDataSource from its
 * Provider and passing it to UseCaseModule.provideReadDepositsFromPast30DaysUseCase. The static
 * provide method does the null check, so callers that already hold a data source get the same
 * guarantee as get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.deposit.usecase.ReadDepositsFromPast30DaysUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory implements Factory<ReadDepositsFromPast30DaysUseCase> {
  private final UseCaseModule module;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  public UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory(UseCaseModule module,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider) {
    this.module = module;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
  }

  @Override
  public ReadDepositsFromPast30DaysUseCase get() {
    // The dependency is resolved on demand, so constructing this factory does not touch the data
    // source.
    return provideReadDepositsFromPast30DaysUseCase(module, depositLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory create(
      UseCaseModule module, Provider<DepositLocalDataSource> depositLocalDataSourceProvider) {
    return new UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory(module, depositLocalDataSourceProvider);
  }

  public static ReadDepositsFromPast30DaysUseCase provideReadDepositsFromPast30DaysUseCase(
      UseCaseModule module, DepositLocalDataSource depositLocalDataSource) {
    // The module's return value is checked for null before it is returned; a null result throws
    // instead of propagating.
    return Preconditions.checkNotNullFromProvides(module.provideReadDepositsFromPast30DaysUseCase(depositLocalDataSource));
  }
}
