/*
 * Supplies the Symantec verification view-model factory by routing an institution use case, a
 * verification use case, the enrollments repository and a dispatcher provider into the SettingsDi
 * module. Construction only stores the providers. get resolves each one per call and passes the
 * values to the static helper, which invokes the module and refuses a null. The static helper can
 * also be called directly with already-resolved values, bypassing the providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory implements Factory<SettingsTwoFactorSymantecVerificationViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider;

  /**
   * SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory takes the same verification
   * use case type, so a change to how that use case is provided affects both view-model factories.
   */
  private final Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory(
      SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider,
      Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.institutionUseCaseProvider = institutionUseCaseProvider;
    this.verifyTwoFactorAuthUseCaseProvider = verifyTwoFactorAuthUseCaseProvider;
    this.enrollmentsRepositoryProvider = enrollmentsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorSymantecVerificationViewModel.Factory get() {
    // Each call re-queries every provider and calls the module again. This class holds no cached
    // result, so any reuse depends on the providers and the module.
    return settingsTwoFactorSymantecVerificationViewModelFactory(module, institutionUseCaseProvider.get(), verifyTwoFactorAuthUseCaseProvider.get(), enrollmentsRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory create(
      SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider,
      Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Null providers are accepted here and only fail when get dereferences them.
    return new SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory(module, institutionUseCaseProvider, verifyTwoFactorAuthUseCaseProvider, enrollmentsRepositoryProvider, dispatchersProvider);
  }

  public static SettingsTwoFactorSymantecVerificationViewModel.Factory settingsTwoFactorSymantecVerificationViewModelFactory(
      SettingsDi instance, ObservePrimaryInstitutionUseCase opiuc,
      SettingsTwoFactorVerificationUseCase stfvuc, TwoFactorEnrollmentsRepository repository,
      DispatcherProvider dispatchersProvider) {
    // A null return from the module becomes a NullPointerException here rather than a null handed
    // to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorSymantecVerificationViewModelFactory(opiuc, stfvuc, repository, dispatchersProvider));
  }
}
