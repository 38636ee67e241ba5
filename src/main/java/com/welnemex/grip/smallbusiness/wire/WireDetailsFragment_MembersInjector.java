/*
 * Sets the two injectable fields of a WireDetailsFragment from stored providers: the event bus
 * goes through the base fragment's injector, then the WireViewModel factory is assigned here. Only
 * providers are held, so each injectMembers call asks them for fresh values instead of reusing
 * earlier ones.
 */
package com.welnemex.grip.smallbusiness.wire;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WireDetailsFragment_MembersInjector implements MembersInjector<WireDetailsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WireViewModel.Factory> viewModelFactoryProvider;

  public WireDetailsFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WireDetailsFragment> create(Provider<GripBus> mBusProvider,
      Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    return new WireDetailsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WireDetailsFragment instance) {
    // The inherited bus field is filled before the fragment's own field, so base-class members are
    // always set first.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WireDetailsFragment instance,
      WireViewModel.Factory viewModelFactory) {
    // Static, so a caller that already holds a factory can set the field without building an
    // injector.
    instance.viewModelFactory = viewModelFactory;
  }
}
