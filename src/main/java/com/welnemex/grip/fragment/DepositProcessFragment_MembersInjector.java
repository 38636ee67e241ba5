/*
 * Dagger members injector for DepositProcessFragment. It keeps four providers, and injectMembers
 * takes one value from each and assigns it to the fragment: first the inherited bus field through
 * the base fragment's injector, then the fragment's own bus, view-model factory and app-event
 * manager. The static inject methods each set one field directly, so they can also be called
 * without an injector instance.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositProcessFragment_MembersInjector implements MembersInjector<DepositProcessFragment> {
  /**
   * Feeds the bus field inherited from the base fragment; busProvider below feeds the fragment's
   * own bus field.
   */
  private final Provider<GripBus> mBusProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<RemoteDepositViewModel.Factory> viewModelFactoryProvider;

  private final Provider<AppEventManager> appEventManagerProvider;

  public DepositProcessFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<GripBus> busProvider,
      Provider<RemoteDepositViewModel.Factory> viewModelFactoryProvider,
      Provider<AppEventManager> appEventManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appEventManagerProvider = appEventManagerProvider;
  }

  public static MembersInjector<DepositProcessFragment> create(Provider<GripBus> mBusProvider,
      Provider<GripBus> busProvider,
      Provider<RemoteDepositViewModel.Factory> viewModelFactoryProvider,
      Provider<AppEventManager> appEventManagerProvider) {
    return new DepositProcessFragment_MembersInjector(mBusProvider, busProvider, viewModelFactoryProvider, appEventManagerProvider);
  }

  @Override
  public void injectMembers(DepositProcessFragment instance) {
    // Each provider is asked separately, so whether both bus fields receive the same instance
    // depends on how the providers are scoped.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectBus(instance, busProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppEventManager(instance, appEventManagerProvider.get());
  }

  public static void injectBus(DepositProcessFragment instance, GripBus bus) {
    instance.bus = bus;
  }

  public static void injectViewModelFactory(DepositProcessFragment instance,
      RemoteDepositViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppEventManager(DepositProcessFragment instance,
      AppEventManager appEventManager) {
    instance.appEventManager = appEventManager;
  }
}
