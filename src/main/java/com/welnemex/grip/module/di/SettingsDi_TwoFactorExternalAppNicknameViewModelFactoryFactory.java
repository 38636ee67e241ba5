/*
 * Hands the external-app nickname view-model factory to Dagger by passing a single external-app
 * enrollment use case to the SettingsDi module. get resolves that use case each time it is called.
 * The static helper then calls the module and throws if the module yields null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory implements Factory<TwoFactorExternalAppNicknameViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppUseCaseProvider;

  public SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory(SettingsDi module,
      Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppUseCaseProvider) {
    this.module = module;
    this.externalAppUseCaseProvider = externalAppUseCaseProvider;
  }

  @Override
  public TwoFactorExternalAppNicknameViewModel.Factory get() {
    // The use case is fetched anew on every call, so whatever scope it has comes from its
    // provider, not from this class.
    return twoFactorExternalAppNicknameViewModelFactory(module, externalAppUseCaseProvider.get());
  }

  public static SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory create(
      SettingsDi module,
      Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppUseCaseProvider) {
    return new SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory(module, externalAppUseCaseProvider);
  }

  public static TwoFactorExternalAppNicknameViewModel.Factory twoFactorExternalAppNicknameViewModelFactory(
      SettingsDi instance, TwoFactorEnrollmentExternalAppUseCase tfeeauc) {
    // A null from the module fails here as a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorExternalAppNicknameViewModelFactory(tfeeauc));
  }
}
