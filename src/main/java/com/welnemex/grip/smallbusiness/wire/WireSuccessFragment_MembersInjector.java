/*
 * Fills a WireSuccessFragment's bus and WireViewModel factory from two providers captured at
 * construction. Base-class injection runs first, then the screen's own field.
 */
package com.welnemex.grip.smallbusiness.wire;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WireSuccessFragment_MembersInjector implements MembersInjector<WireSuccessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WireViewModel.Factory> viewModelFactoryProvider;

  public WireSuccessFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WireSuccessFragment> create(Provider<GripBus> mBusProvider,
      Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    return new WireSuccessFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WireSuccessFragment instance) {
    // The bus is injected through the shared base-fragment helper rather than here, because that
    // field belongs to the base class.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WireSuccessFragment instance,
      WireViewModel.Factory viewModelFactory) {
    // Static so it can be reused without an injector instance; it overwrites any value the field
    // already holds.
    instance.viewModelFactory = viewModelFactory;
  }
}
