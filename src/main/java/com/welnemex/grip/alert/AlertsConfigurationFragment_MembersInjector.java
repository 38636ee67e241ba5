/*
 * Injects an AlertsConfigurationFragment's dependencies for Dagger by fetching one value from each
 * stored provider on every injectMembers call. The bus goes through the base fragment's injector,
 * and the view-model factory is assigned directly to the fragment's field.
 */
package com.welnemex.grip.alert;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsConfigurationFragment_MembersInjector implements MembersInjector<AlertsConfigurationFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AlertsConfigurationViewModel.Factory> factoryProvider;

  public AlertsConfigurationFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<AlertsConfigurationViewModel.Factory> factoryProvider) {
    this.mBusProvider = mBusProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AlertsConfigurationFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<AlertsConfigurationViewModel.Factory> factoryProvider) {
    return new AlertsConfigurationFragment_MembersInjector(mBusProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AlertsConfigurationFragment instance) {
    // The bus field is inherited, so it is filled through the base class's own injection helper,
    // and before the subclass field.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so a component can inject a factory it already holds without building this injector;
   * the assignment needs a non-private field visible in this package.
   */
  public static void injectFactory(AlertsConfigurationFragment instance,
      AlertsConfigurationViewModel.Factory factory) {
    instance.factory = factory;
  }
}
