/*
 * Creates DepositListLoader instances for Dagger in two steps. The constructor receives only the
 * bus, and the two deposit use cases are then set through DepositListLoader_MembersInjector.
 * Because field injection comes after construction, the loader's constructor cannot use those use
 * cases. Each get() builds a new loader and takes a value from every provider. newInstance and
 * create are static so a component can call them directly.
 */
package com.welnemex.grip.loader;

import com.welnemex.android.deposit.usecase.ReadDepositsFromPast30DaysUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositListLoader_Factory implements Factory<DepositListLoader> {
  private final Provider<GripBus> busProvider;

  private final Provider<ReadDepositsFromPast30DaysUseCase> readDepositsFromPast30DaysUseCaseProvider;

  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  public DepositListLoader_Factory(Provider<GripBus> busProvider,
      Provider<ReadDepositsFromPast30DaysUseCase> readDepositsFromPast30DaysUseCaseProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    this.busProvider = busProvider;
    this.readDepositsFromPast30DaysUseCaseProvider = readDepositsFromPast30DaysUseCaseProvider;
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
  }

  @Override
  public DepositListLoader get() {
    // The loader is built before its fields are filled, so a partly injected instance exists only
    // inside this method.
    DepositListLoader instance = newInstance(busProvider.get());
    // The two use cases are injected in declaration order, and neither depends on the other.
    DepositListLoader_MembersInjector.injectReadDepositsFromPast30DaysUseCase(instance, readDepositsFromPast30DaysUseCaseProvider.get());
    DepositListLoader_MembersInjector.injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCaseProvider.get());
    return instance;
  }

  public static DepositListLoader_Factory create(Provider<GripBus> busProvider,
      Provider<ReadDepositsFromPast30DaysUseCase> readDepositsFromPast30DaysUseCaseProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    return new DepositListLoader_Factory(busProvider, readDepositsFromPast30DaysUseCaseProvider, createDisplayDepositAccountUseCaseProvider);
  }

  public static DepositListLoader newInstance(GripBus bus) {
    // Only the bus goes through the constructor; the other dependencies arrive through field
    // injection.
    return new DepositListLoader(bus);
  }
}
