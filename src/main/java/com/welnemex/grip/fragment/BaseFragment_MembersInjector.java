/*
 * Sets the bus field of a BaseFragment from a provider, taking a new value on each injectMembers
 * call. Subclass injectors call the static injectMBus, so the base field is filled the same way
 * for every fragment type that uses it.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<GripBus> mBusProvider;

  public BaseFragment_MembersInjector(Provider<GripBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<GripBus> mBusProvider) {
    return new BaseFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(BaseFragment instance, GripBus mBus) {
    instance.mBus = mBus;
  }
}
