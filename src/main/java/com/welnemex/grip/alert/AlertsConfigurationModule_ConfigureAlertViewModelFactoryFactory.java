/*
 * Provides a ConfigureAlertViewModel.Factory built by AlertsConfigurationModule from an
 * AlertsConfigurationViewModel.Factory, so this binding depends on the alerts-configuration
 * factory binding. get() resolves that inner factory, hands it to the module and null-checks the
 * result.
 */
package com.welnemex.grip.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory implements Factory<ConfigureAlertViewModel.Factory> {
  private final AlertsConfigurationModule module;

  private final Provider<AlertsConfigurationViewModel.Factory> factoryProvider;

  public AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory(
      AlertsConfigurationModule module,
      Provider<AlertsConfigurationViewModel.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConfigureAlertViewModel.Factory get() {
    // Each call fetches the inner factory afresh and asks the module again; no result is cached
    // here.
    return configureAlertViewModelFactory(module, factoryProvider.get());
  }

  public static AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory create(
      AlertsConfigurationModule module,
      Provider<AlertsConfigurationViewModel.Factory> factoryProvider) {
    return new AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory(module, factoryProvider);
  }

  public static ConfigureAlertViewModel.Factory configureAlertViewModelFactory(
      AlertsConfigurationModule module, AlertsConfigurationViewModel.Factory factory) {
    // Throws a NullPointerException rather than return null if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.configureAlertViewModelFactory(factory));
  }
}
