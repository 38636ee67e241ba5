/*
 * Builds DepositSignUpAccountsLoader instances for Dagger. Each get call takes the bus from the
 * held provider and yields a new loader; newInstance skips the provider when a bus is already at
 * hand.
 */
package com.welnemex.grip.loader;

import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositSignUpAccountsLoader_Factory implements Factory<DepositSignUpAccountsLoader> {
  private final Provider<GripBus> busProvider;

  public DepositSignUpAccountsLoader_Factory(Provider<GripBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public DepositSignUpAccountsLoader get() {
    return newInstance(busProvider.get());
  }

  public static DepositSignUpAccountsLoader_Factory create(Provider<GripBus> busProvider) {
    return new DepositSignUpAccountsLoader_Factory(busProvider);
  }

  public static DepositSignUpAccountsLoader newInstance(GripBus bus) {
    return new DepositSignUpAccountsLoader(bus);
  }
}
