/*
 * Fills the dependencies of a TravelNoticeEditingFragment under Dagger's MembersInjector contract.
 * injectMembers first hands the GripBus to the base-fragment injector and then writes the editing
 * view-model factory straight into the fragment. Both providers are fixed at construction and read
 * again on every injectMembers call.
 */
package com.welnemex.grip.travelnotice.editing.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelNoticeEditingFragment_MembersInjector implements MembersInjector<TravelNoticeEditingFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<TravelNoticeEditingViewModelFactory> viewModelFactoryProvider;

  public TravelNoticeEditingFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<TravelNoticeEditingViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TravelNoticeEditingFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<TravelNoticeEditingViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticeEditingFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * The bus is set before the factory. A null from either provider is stored as-is, because
   * neither write checks its value.
   */
  @Override
  public void injectMembers(TravelNoticeEditingFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Being static, this lets callers set the factory without a provider. The direct field write
   * only compiles if viewModelFactory is not private and this class shares the fragment's package.
   */
  public static void injectViewModelFactory(TravelNoticeEditingFragment instance,
      TravelNoticeEditingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
