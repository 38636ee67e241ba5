/*
 * Gives a WireFragment its event bus and WireViewModel factory by reading one value from each
 * stored provider on every injectMembers call.
 */
package com.welnemex.grip.smallbusiness.wire;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WireFragment_MembersInjector implements MembersInjector<WireFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WireViewModel.Factory> viewModelFactoryProvider;

  public WireFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WireFragment> create(Provider<GripBus> mBusProvider,
      Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    return new WireFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WireFragment instance) {
    // Providers are read in order, bus first; if a provider throws, injection stops and the view
    // model factory field stays unassigned.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WireFragment instance,
      WireViewModel.Factory viewModelFactory) {
    // Writes the field directly, so the field must be visible to other classes in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
