/*
 * Supplies the Symantec two-factor enrollment view-model factory for the settings screens by
 * passing four dependencies to the SettingsDi module. The constructor and create only store the
 * module and four providers, so nothing is resolved until get runs. Each get call pulls one value
 * from each provider, in parameter order, and hands them to the static method. That method calls
 * the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory implements Factory<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> {
  /**
   * The module whose provides method builds the result. It is not null-checked here, so a null
   * module only fails, with a NullPointerException, when get first runs.
   */
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider;

  private final Provider<TwoFactorSymantecEnrollmentUseCase> enrollSymantecUseCaseProvider;

  private final Provider<TwoFactorSymantecAddTokenUseCase> addSymantecTokenUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory(SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider,
      Provider<TwoFactorSymantecEnrollmentUseCase> enrollSymantecUseCaseProvider,
      Provider<TwoFactorSymantecAddTokenUseCase> addSymantecTokenUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.institutionUseCaseProvider = institutionUseCaseProvider;
    this.enrollSymantecUseCaseProvider = enrollSymantecUseCaseProvider;
    this.addSymantecTokenUseCaseProvider = addSymantecTokenUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorSymantecEnrollmentViewModel.Factory get() {
    // The providers are queried left to right on every call, and this class caches no result. Two
    // calls therefore yield two separately obtained factories unless the module itself returns a
    // shared one.
    return settingsTwoFactorSymantecEnrollmentViewModelFactory(module, institutionUseCaseProvider.get(), enrollSymantecUseCaseProvider.get(), addSymantecTokenUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static alias for the constructor that passes every argument straight through and performs no
   * checks.
   */
  public static SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory create(
      SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider,
      Provider<TwoFactorSymantecEnrollmentUseCase> enrollSymantecUseCaseProvider,
      Provider<TwoFactorSymantecAddTokenUseCase> addSymantecTokenUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory(module, institutionUseCaseProvider, enrollSymantecUseCaseProvider, addSymantecTokenUseCaseProvider, dispatchersProvider);
  }

  public static SettingsTwoFactorSymantecEnrollmentViewModel.Factory settingsTwoFactorSymantecEnrollmentViewModelFactory(
      SettingsDi instance, ObservePrimaryInstitutionUseCase opiuc,
      TwoFactorSymantecEnrollmentUseCase tfseuc, TwoFactorSymantecAddTokenUseCase tfsatuc,
      DispatcherProvider dispatchersProvider) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and
    // otherwise throws a NullPointerException, so a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorSymantecEnrollmentViewModelFactory(opiuc, tfseuc, tfsatuc, dispatchersProvider));
  }
}
