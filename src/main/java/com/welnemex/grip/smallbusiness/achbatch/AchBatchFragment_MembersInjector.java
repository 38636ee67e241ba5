/*
 * AchBatchFragment gets the same pair of dependencies as the other ACH batch fragments. The bus is
 * set through the base-fragment injector, and an AchBatchesViewModel.Factory is assigned to the
 * fragment's own field.
 */
package com.welnemex.grip.smallbusiness.achbatch;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchBatchFragment_MembersInjector implements MembersInjector<AchBatchFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider;

  /**
   * References are kept as passed; nothing is fetched from them until injectMembers runs.
   */
  public AchBatchFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchBatchFragment> create(Provider<GripBus> mBusProvider,
      Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    return new AchBatchFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * The bus is set before the factory. Each provider's get() runs once per call, and its result is
   * stored with no null check.
   */
  @Override
  public void injectMembers(AchBatchFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AchBatchFragment instance,
      AchBatchesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
