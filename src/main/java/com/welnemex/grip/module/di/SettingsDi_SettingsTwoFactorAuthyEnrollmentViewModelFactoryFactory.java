/*
 * Supplies SettingsTwoFactorAuthyEnrollmentViewModel.Factory objects by handing an
 * ObservePrimaryInstitutionUseCase and a DispatcherProvider to a SettingsDi module. The
 * constructor or create stores the module and both providers. get() resolves them in that order on
 * each call and delegates to the static helper, which calls the module and rejects a null result
 * via Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory implements Factory<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> {
  private final SettingsDi module;

  /**
   * Resolved first in get(), before the dispatchers provider, matching the module method's
   * parameter order.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory(SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorAuthyEnrollmentViewModel.Factory get() {
    // Nothing is stored between calls, so two get() calls make two module calls and may yield two
    // distinct factories.
    return settingsTwoFactorAuthyEnrollmentViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory create(
      SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  /**
   * Shared by get() and by callers that already hold both dependencies. A null from the module
   * method becomes a NullPointerException.
   */
  public static SettingsTwoFactorAuthyEnrollmentViewModel.Factory settingsTwoFactorAuthyEnrollmentViewModelFactory(
      SettingsDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorAuthyEnrollmentViewModelFactory(observePrimaryInstitutionUseCase, dispatchers));
  }
}
