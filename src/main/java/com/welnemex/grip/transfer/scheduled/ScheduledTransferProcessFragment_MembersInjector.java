/*
 * Sets three fields on a ScheduledTransferProcessFragment through Dagger's MembersInjector. These
 * are the base fragment's bus, the fragment's own bus field and its view model factory. Two
 * separate GripBus providers feed the two bus fields.
 */
package com.welnemex.grip.transfer.scheduled;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledTransferProcessFragment_MembersInjector implements MembersInjector<ScheduledTransferProcessFragment> {
  /**
   * Feeds the base fragment's bus through BaseFragment_MembersInjector.
   */
  private final Provider<GripBus> mBusProvider;

  /**
   * Feeds this fragment's own bus field. Because it is a separate provider, the bindings behind
   * both providers decide whether the two fields receive the same bus.
   */
  private final Provider<GripBus> busProvider;

  private final Provider<ScheduledTransferViewModel.Factory> viewModelFactoryProvider;

  public ScheduledTransferProcessFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<GripBus> busProvider,
      Provider<ScheduledTransferViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScheduledTransferProcessFragment> create(
      Provider<GripBus> mBusProvider, Provider<GripBus> busProvider,
      Provider<ScheduledTransferViewModel.Factory> viewModelFactoryProvider) {
    return new ScheduledTransferProcessFragment_MembersInjector(mBusProvider, busProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduledTransferProcessFragment instance) {
    // The base class field is set before this class's own fields, and each provider is resolved
    // once per call.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectBus(instance, busProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBus(ScheduledTransferProcessFragment instance, GripBus bus) {
    // Assigns the package-visible field directly.
    instance.bus = bus;
  }

  public static void injectViewModelFactory(ScheduledTransferProcessFragment instance,
      ScheduledTransferViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
