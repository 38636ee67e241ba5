/*
 * Supplies SettingsTwoFactorEmailEnrollmentViewModel.Factory objects from a SettingsDi module,
 * given a primary-institution observer, an email enrollment use case and a DispatcherProvider.
 * create or the constructor fixes the module and the three providers. Each get() call resolves
 * those providers in parameter order and passes the results to the static helper. The helper calls
 * the module's settingsTwoFactorEmailEnrollmentViewModelFactory method and, through
 * Preconditions.checkNotNullFromProvides, throws a NullPointerException rather than return null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory implements Factory<SettingsTwoFactorEmailEnrollmentViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Supplies the TwoFactorEnrollEmailAuthUseCase passed as the second module argument, between the
   * institution observer and the dispatchers.
   */
  private final Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory(SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollEmailUseCaseProvider = enrollEmailUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorEmailEnrollmentViewModel.Factory get() {
    // Providers are consulted on every call and nothing is cached, so repeated calls re-enter the
    // module method each time.
    return settingsTwoFactorEmailEnrollmentViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollEmailUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory create(
      SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollEmailUseCaseProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the module method: institution observer, email use case,
   * dispatchers. Because all three types differ, swapping two of them would fail to compile rather
   * than misroute a value.
   */
  public static SettingsTwoFactorEmailEnrollmentViewModel.Factory settingsTwoFactorEmailEnrollmentViewModelFactory(
      SettingsDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      TwoFactorEnrollEmailAuthUseCase enrollEmailUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorEmailEnrollmentViewModelFactory(observePrimaryInstitutionUseCase, enrollEmailUseCase, dispatchers));
  }
}
