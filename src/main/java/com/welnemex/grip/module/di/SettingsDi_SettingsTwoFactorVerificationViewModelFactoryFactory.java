/*
 * Builds the general two-factor verification view-model factory for settings by giving the
 * SettingsDi module a send-method use case, a verification use case and the enrollments
 * repository. Unlike the Symantec variants, it passes no dispatcher provider. get resolves the
 * three providers on each call, and the static helper delegates to the module, throwing if the
 * module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory implements Factory<SettingsTwoFactorVerificationViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;

  private final Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider;

  /**
   * Resolved only inside get, so a repository provider that is slow or fails to build does not
   * affect construction of this factory.
   */
  private final Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider;

  public SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory(SettingsDi module,
      Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider,
      Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    this.module = module;
    this.sendTwoFactorAuthMethodUseCaseProvider = sendTwoFactorAuthMethodUseCaseProvider;
    this.verifyTwoFactorAuthUseCaseProvider = verifyTwoFactorAuthUseCaseProvider;
    this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
  }

  @Override
  public SettingsTwoFactorVerificationViewModel.Factory get() {
    // All three providers are looked up again on each call. An exception thrown by any provider
    // propagates unchanged, and the module is then never invoked, because Java evaluates every
    // argument before the call.
    return settingsTwoFactorVerificationViewModelFactory(module, sendTwoFactorAuthMethodUseCaseProvider.get(), verifyTwoFactorAuthUseCaseProvider.get(), enrollmentRepositoryProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory create(
      SettingsDi module,
      Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider,
      Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    return new SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory(module, sendTwoFactorAuthMethodUseCaseProvider, verifyTwoFactorAuthUseCaseProvider, enrollmentRepositoryProvider);
  }

  public static SettingsTwoFactorVerificationViewModel.Factory settingsTwoFactorVerificationViewModelFactory(
      SettingsDi instance, SendTwoFactorAuthMethodUseCase stfamuc,
      SettingsTwoFactorVerificationUseCase stfvuc, TwoFactorEnrollmentsRepository repository) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and
    // otherwise throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorVerificationViewModelFactory(stfamuc, stfvuc, repository));
  }
}
