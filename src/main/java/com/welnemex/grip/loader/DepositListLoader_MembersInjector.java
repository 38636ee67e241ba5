/*
 * Fills the two use-case fields of an existing DepositListLoader from Dagger providers. The
 * providers are held from construction, reached either through create or the constructor.
 * injectMembers pulls one value from each provider in turn and hands it to the matching static
 * setter. The static setters can also be called directly to set a single field without a provider.
 */
package com.welnemex.grip.loader;

import com.welnemex.android.deposit.usecase.ReadDepositsFromPast30DaysUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositListLoader_MembersInjector implements MembersInjector<DepositListLoader> {
  private final Provider<ReadDepositsFromPast30DaysUseCase> readDepositsFromPast30DaysUseCaseProvider;

  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  public DepositListLoader_MembersInjector(
      Provider<ReadDepositsFromPast30DaysUseCase> readDepositsFromPast30DaysUseCaseProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    this.readDepositsFromPast30DaysUseCaseProvider = readDepositsFromPast30DaysUseCaseProvider;
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
  }

  public static MembersInjector<DepositListLoader> create(
      Provider<ReadDepositsFromPast30DaysUseCase> readDepositsFromPast30DaysUseCaseProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    return new DepositListLoader_MembersInjector(
        readDepositsFromPast30DaysUseCaseProvider, createDisplayDepositAccountUseCaseProvider);
  }

  @Override
  public void injectMembers(DepositListLoader instance) {
    // Each get() runs at injection time, so the provider's scoping decides whether this loader
    // shares an instance with other objects.
    injectReadDepositsFromPast30DaysUseCase(
        instance, readDepositsFromPast30DaysUseCaseProvider.get());
    injectCreateDisplayDepositAccountUseCase(
        instance, createDisplayDepositAccountUseCaseProvider.get());
  }

  public static void injectReadDepositsFromPast30DaysUseCase(
      DepositListLoader instance, ReadDepositsFromPast30DaysUseCase readDepositsFromPast30DaysUseCase) {
    // Writes straight into the field, so the field must be reachable from this package; a null
    // argument is stored as is.
    instance.readDepositsFromPast30DaysUseCase = readDepositsFromPast30DaysUseCase;
  }

  public static void injectCreateDisplayDepositAccountUseCase(
      DepositListLoader instance,
      CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase) {
    instance.createDisplayDepositAccountUseCase = createDisplayDepositAccountUseCase;
  }
}
