/*
 * Supplies SettingsTwoFactorExternalAuthenticatorViewModel.Factory objects by passing a
 * verification use case and an enrollments repository to a SettingsDi module. get() pulls one
 * value from each stored provider, the verification use case first, and delegates to the static
 * helper. That helper calls the module and uses Preconditions.checkNotNullFromProvides to turn a
 * null result into a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory implements Factory<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<SettingsTwoFactorVerificationUseCase> verifyAuthUseCaseProvider;

  /**
   * Provides the TwoFactorEnrollmentsRepository given to the module as its second argument. Like
   * the other provider, it is asked again on every get() call.
   */
  private final Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider;

  public SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory(
      SettingsDi module,
      Provider<SettingsTwoFactorVerificationUseCase> verifyAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    this.module = module;
    this.verifyAuthUseCaseProvider = verifyAuthUseCaseProvider;
    this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
  }

  @Override
  public SettingsTwoFactorExternalAuthenticatorViewModel.Factory get() {
    // Returns whatever the module built after the null check, with no wrapping or caching.
    return settingsTwoFactorExternalAuthenticatorViewModelFactory(module, verifyAuthUseCaseProvider.get(), enrollmentRepositoryProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory create(
      SettingsDi module,
      Provider<SettingsTwoFactorVerificationUseCase> verifyAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    return new SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory(module, verifyAuthUseCaseProvider, enrollmentRepositoryProvider);
  }

  /**
   * Callable directly with ready instances, skipping the providers. A null module argument fails
   * with a NullPointerException when its method is invoked.
   */
  public static SettingsTwoFactorExternalAuthenticatorViewModel.Factory settingsTwoFactorExternalAuthenticatorViewModelFactory(
      SettingsDi instance, SettingsTwoFactorVerificationUseCase verifyAuthUseCase,
      TwoFactorEnrollmentsRepository enrollmentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorExternalAuthenticatorViewModelFactory(verifyAuthUseCase, enrollmentRepository));
  }
}
