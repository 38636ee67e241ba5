/*
 * Supplies SettingsTwoFactorPhoneEnrollmentViewModel.Factory objects from a SettingsDi module,
 * given a primary-institution observer, a phone enrollment use case and a DispatcherProvider. The
 * module and three providers are fixed at construction, directly or through create. Every get()
 * call resolves the providers in parameter order and hands the values to the static helper. That
 * helper calls the module's settingsTwoFactorPhoneEnrollmentViewModelFactory method and, via
 * Preconditions.checkNotNullFromProvides, throws a NullPointerException instead of returning null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory implements Factory<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Source of the TwoFactorEnrollPhoneAuthUseCase, passed second to the module between the
   * institution observer and the dispatchers.
   */
  private final Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory(SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollPhoneUseCaseProvider = enrollPhoneUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorPhoneEnrollmentViewModel.Factory get() {
    // No instance is cached, so each call performs three provider lookups and one module call.
    return settingsTwoFactorPhoneEnrollmentViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollPhoneUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory create(
      SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollPhoneUseCaseProvider, dispatchersProvider);
  }

  /**
   * Shared by get() and by direct callers. Because the three parameter types differ, a misordered
   * call fails to compile rather than misroute a value.
   */
  public static SettingsTwoFactorPhoneEnrollmentViewModel.Factory settingsTwoFactorPhoneEnrollmentViewModelFactory(
      SettingsDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      TwoFactorEnrollPhoneAuthUseCase enrollPhoneUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorPhoneEnrollmentViewModelFactory(observePrimaryInstitutionUseCase, enrollPhoneUseCase, dispatchers));
  }
}
