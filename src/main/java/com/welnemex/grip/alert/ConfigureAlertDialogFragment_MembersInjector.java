/*
 * Sets a ConfigureAlertDialogFragment's factory field from a single provider. Unlike the alerts
 * fragment's injector, no bus is injected.
 */
package com.welnemex.grip.alert;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigureAlertDialogFragment_MembersInjector implements MembersInjector<ConfigureAlertDialogFragment> {
  private final Provider<ConfigureAlertViewModel.Factory> factoryProvider;

  public ConfigureAlertDialogFragment_MembersInjector(
      Provider<ConfigureAlertViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConfigureAlertDialogFragment> create(
      Provider<ConfigureAlertViewModel.Factory> factoryProvider) {
    return new ConfigureAlertDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ConfigureAlertDialogFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ConfigureAlertDialogFragment instance,
      ConfigureAlertViewModel.Factory factory) {
    // Plain assignment replaces any earlier value; the field must be non-private and visible in
    // this package.
    instance.factory = factory;
  }
}
