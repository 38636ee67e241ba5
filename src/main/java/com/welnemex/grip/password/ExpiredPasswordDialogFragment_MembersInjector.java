/*
 * Fills three fields of an ExpiredPasswordDialogFragment: its view model factory, its GripBus and
 * its SmartLockUtil. Each provider is read once per injectMembers call and the value is assigned
 * directly to the field. Each static inject method sets one field and can be called on its own.
 */
package com.welnemex.grip.password;

import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.utils.GripBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpiredPasswordDialogFragment_MembersInjector implements MembersInjector<ExpiredPasswordDialogFragment> {
  private final Provider<PasswordManagementViewModelFactory> viewModelFactoryProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  public ExpiredPasswordDialogFragment_MembersInjector(
      Provider<PasswordManagementViewModelFactory> viewModelFactoryProvider,
      Provider<GripBus> busProvider, Provider<SmartLockUtil> smartLockUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
  }

  public static MembersInjector<ExpiredPasswordDialogFragment> create(
      Provider<PasswordManagementViewModelFactory> viewModelFactoryProvider,
      Provider<GripBus> busProvider, Provider<SmartLockUtil> smartLockUtilProvider) {
    return new ExpiredPasswordDialogFragment_MembersInjector(viewModelFactoryProvider, busProvider, smartLockUtilProvider);
  }

  /**
   * Assigns the fields in a fixed order: factory, then bus, then SmartLockUtil. If a provider
   * throws, the fields after it stay unset while the earlier ones are already written.
   */
  @Override
  public void injectMembers(ExpiredPasswordDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
    injectSmartLockUtil(instance, smartLockUtilProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must be visible from this package,
   * and a null value is stored as it is.
   */
  public static void injectViewModelFactory(ExpiredPasswordDialogFragment instance,
      PasswordManagementViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct assignment for the bus. Calling it again replaces whatever bus the fragment held.
   */
  public static void injectBus(ExpiredPasswordDialogFragment instance, GripBus bus) {
    instance.bus = bus;
  }

  public static void injectSmartLockUtil(ExpiredPasswordDialogFragment instance,
      SmartLockUtil smartLockUtil) {
    instance.smartLockUtil = smartLockUtil;
  }
}
