/*
 * Injects a WireListFragment with the same two dependencies as the other wire screens: an event
 * bus set through the base fragment's injector, and a WireViewModel factory assigned by this
 * class.
 */
package com.welnemex.grip.smallbusiness.wire;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WireListFragment_MembersInjector implements MembersInjector<WireListFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WireViewModel.Factory> viewModelFactoryProvider;

  public WireListFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WireListFragment> create(Provider<GripBus> mBusProvider,
      Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    return new WireListFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WireListFragment instance) {
    // Each call to get() happens at injection time, so a provider without scoping may hand this
    // fragment a different instance than its siblings.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WireListFragment instance,
      WireViewModel.Factory viewModelFactory) {
    // Plain field assignment with no null check, so a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
