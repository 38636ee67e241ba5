/*
 * Fills the dependency fields of an AccountAlertsAndProtectionFragment from three providers. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * a value once. It sets the bus through BaseFragment_MembersInjector, then sets the two view-model
 * factories through the static helpers in this class.
 */
package com.welnemex.grip.account.alertsandprotection;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.alert.AlertsConfigurationViewModel;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountAlertsAndProtectionFragment_MembersInjector implements MembersInjector<AccountAlertsAndProtectionFragment> {
  // Providers are held rather than their values, so every injectMembers call gets whatever each
  // provider returns at that moment.
  private final Provider<GripBus> mBusProvider;

  private final Provider<AccountAlertsAndProtectionViewModel.Factory> alertsAndProtectionViewModelFactoryProvider;

  private final Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationFactoryProvider;

  public AccountAlertsAndProtectionFragment_MembersInjector(
      Provider<GripBus> mBusProvider,
      Provider<AccountAlertsAndProtectionViewModel.Factory> alertsAndProtectionViewModelFactoryProvider,
      Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.alertsAndProtectionViewModelFactoryProvider = alertsAndProtectionViewModelFactoryProvider;
    this.alertsConfigurationFactoryProvider = alertsConfigurationFactoryProvider;
  }

  public static MembersInjector<AccountAlertsAndProtectionFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<AccountAlertsAndProtectionViewModel.Factory> alertsAndProtectionViewModelFactoryProvider,
      Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationFactoryProvider) {
    return new AccountAlertsAndProtectionFragment_MembersInjector(mBusProvider, alertsAndProtectionViewModelFactoryProvider, alertsConfigurationFactoryProvider);
  }

  @Override
  public void injectMembers(AccountAlertsAndProtectionFragment instance) {
    // The bus field belongs to the base fragment, so its own injector sets it, and it is set
    // before the two subclass fields.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectAlertsAndProtectionViewModelFactory(instance, alertsAndProtectionViewModelFactoryProvider.get());
    injectAlertsConfigurationFactory(instance, alertsConfigurationFactoryProvider.get());
  }

  // Writes the field directly, so the fragment field must be visible from this package; other code
  // can call this to set one field without building an injector.
  public static void injectAlertsAndProtectionViewModelFactory(
      AccountAlertsAndProtectionFragment instance,
      AccountAlertsAndProtectionViewModel.Factory alertsAndProtectionViewModelFactory) {
    instance.alertsAndProtectionViewModelFactory = alertsAndProtectionViewModelFactory;
  }

  // Same pattern as the helper above, for the alerts configuration factory.
  public static void injectAlertsConfigurationFactory(AccountAlertsAndProtectionFragment instance,
      AlertsConfigurationViewModel.Factory alertsConfigurationFactory) {
    instance.alertsConfigurationFactory = alertsConfigurationFactory;
  }
}
