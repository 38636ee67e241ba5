/*
 * Gives an existing AchBatchSuccessFragment two dependencies, using providers kept since
 * construction. The bus is set through the base-fragment injector, and an
 * AchBatchesViewModel.Factory is written into the fragment's viewModelFactory field.
 */
package com.welnemex.grip.smallbusiness.achbatch;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchBatchSuccessFragment_MembersInjector
    implements MembersInjector<AchBatchSuccessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider;

  public AchBatchSuccessFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds a new injector on each call; the providers are not queried here.
   */
  public static MembersInjector<AchBatchSuccessFragment> create(Provider<GripBus> mBusProvider,
      Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    return new AchBatchSuccessFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * The bus is injected before the factory. Both values come from fresh get() calls and are stored
   * without a null check.
   */
  @Override
  public void injectMembers(AchBatchSuccessFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AchBatchSuccessFragment instance,
      AchBatchesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
