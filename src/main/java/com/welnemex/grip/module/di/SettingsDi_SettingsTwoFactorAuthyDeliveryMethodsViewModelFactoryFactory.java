/*
 * Supplies SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory objects by calling a SettingsDi
 * module with a single TwoFactorEnrollmentAuthyUseCase. get() reads the one provider on every call
 * and routes the value through the static helper, which rejects a null module result with
 * Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory implements Factory<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> {
  private final SettingsDi module;

  /**
   * Read again on each get() call. A null provider here surfaces as a NullPointerException only at
   * that point, not at construction.
   */
  private final Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider;

  public SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory(
      SettingsDi module,
      Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider) {
    this.module = module;
    this.enrollAuthyUseCaseProvider = enrollAuthyUseCaseProvider;
  }

  @Override
  public SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory get() {
    // Returns whatever the module built after the null check, with no caching between calls.
    return settingsTwoFactorAuthyDeliveryMethodsViewModelFactory(module, enrollAuthyUseCaseProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory create(
      SettingsDi module,
      Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider) {
    return new SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory(module, enrollAuthyUseCaseProvider);
  }

  /**
   * Usable without providers. The module's return value is passed through unchanged unless it is
   * null, in which case a NullPointerException is thrown.
   */
  public static SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory settingsTwoFactorAuthyDeliveryMethodsViewModelFactory(
      SettingsDi instance, TwoFactorEnrollmentAuthyUseCase enrollAuthyUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorAuthyDeliveryMethodsViewModelFactory(enrollAuthyUseCase));
  }
}
