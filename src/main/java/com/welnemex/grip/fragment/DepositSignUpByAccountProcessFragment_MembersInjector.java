/*
 * Dagger MembersInjector that fills the fragment's GripBus fields from two providers.
 * injectMembers first sets the base class field through BaseFragment_MembersInjector using
 * baseBusProvider, then sets this class's own mBus using busProvider, calling each provider once
 * per injection.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositSignUpByAccountProcessFragment_MembersInjector implements MembersInjector<DepositSignUpByAccountProcessFragment> {
  private final Provider<GripBus> baseBusProvider;

  private final Provider<GripBus> busProvider;

  public DepositSignUpByAccountProcessFragment_MembersInjector(Provider<GripBus> baseBusProvider,
      Provider<GripBus> busProvider) {
    this.baseBusProvider = baseBusProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<DepositSignUpByAccountProcessFragment> create(
      Provider<GripBus> baseBusProvider, Provider<GripBus> busProvider) {
    return new DepositSignUpByAccountProcessFragment_MembersInjector(baseBusProvider, busProvider);
  }

  @Override
  public void injectMembers(DepositSignUpByAccountProcessFragment instance) {
    // The base field is filled before the subclass field, and each comes from its own provider.
    BaseFragment_MembersInjector.injectMBus(instance, baseBusProvider.get());
    injectMBus(instance, busProvider.get());
  }

  public static void injectMBus(DepositSignUpByAccountProcessFragment instance, GripBus mBus) {
    instance.mBus = mBus;
  }
}
