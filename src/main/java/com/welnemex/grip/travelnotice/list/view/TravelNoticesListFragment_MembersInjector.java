/*
 * Injects a TravelNoticesListFragment's two dependencies under Dagger's MembersInjector contract.
 * injectMembers gets the GripBus from its provider and passes it to the base-fragment injector,
 * then assigns the list view-model factory to the fragment's own field. The providers are stored
 * once and queried on each call.
 */
package com.welnemex.grip.travelnotice.list.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelNoticesListFragment_MembersInjector implements MembersInjector<TravelNoticesListFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<TravelNoticesListViewModelFactory> viewModelFactoryProvider;

  public TravelNoticesListFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<TravelNoticesListViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TravelNoticesListFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<TravelNoticesListViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticesListFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * Each call reads both providers again, so injecting two fragments gives each whatever its
   * provider returns at that moment. The bus goes in first.
   */
  @Override
  public void injectMembers(TravelNoticesListFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This plain field assignment requires viewModelFactory to be visible within this package. It
   * can also be called alone, for example to set a test factory.
   */
  public static void injectViewModelFactory(TravelNoticesListFragment instance,
      TravelNoticesListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
