/*
 * Fills the bus and view-model-factory fields of an existing AchBatchListFragment from two stored
 * providers. The bus goes first, via the base-fragment injector, and the
 * AchBatchesViewModel.Factory follows by direct assignment.
 */
package com.welnemex.grip.smallbusiness.achbatch;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchBatchListFragment_MembersInjector
    implements MembersInjector<AchBatchListFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider;

  public AchBatchListFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchBatchListFragment> create(Provider<GripBus> mBusProvider,
      Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    return new AchBatchListFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * Calling this twice on one fragment asks both providers again and overwrites both fields with
   * the new values.
   */
  @Override
  public void injectMembers(AchBatchListFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a direct field write, so the fragment's viewModelFactory must not be private; null is
   * accepted and stored.
   */
  public static void injectViewModelFactory(AchBatchListFragment instance,
      AchBatchesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
