/*
 * Sets up an existing AchBatchDetailFragment by giving it the bus through the base-fragment
 * injector. It then gives it an AchBatchesViewModel.Factory, written straight into its
 * viewModelFactory field.
 */
package com.welnemex.grip.smallbusiness.achbatch;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchBatchDetailFragment_MembersInjector
    implements MembersInjector<AchBatchDetailFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider;

  public AchBatchDetailFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchBatchDetailFragment> create(Provider<GripBus> mBusProvider,
      Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    return new AchBatchDetailFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * Both providers are asked again on every call, bus first, so the base class's field is filled
   * before the fragment's own. A null value is stored without a check.
   */
  @Override
  public void injectMembers(AchBatchDetailFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes only the factory field and can be called without injecting the bus.
   */
  public static void injectViewModelFactory(AchBatchDetailFragment instance,
      AchBatchesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
