/*
 * Supplies SettingsTwoFactorMethodsViewModel.Factory objects from a SettingsDi module, which
 * receives an enrollments repository and three enrollment use cases. The constructor or create
 * stores the module and the four providers. get() resolves them in parameter order on every call
 * and passes them to the static helper. That helper forwards the values to the module's
 * settingsTwoFactorMethodsViewModelFactory method and throws a NullPointerException through
 * Preconditions.checkNotNullFromProvides if it returns null. No result is kept between calls, so
 * each get() repeats the provider lookups and the module call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory implements Factory<SettingsTwoFactorMethodsViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider;

  /**
   * Holds the source of the TwoFactorDeleteEnrollmentUseCase. The static helper receives its value
   * as deleteEnrollmentUseCase, second after the repository.
   */
  private final Provider<TwoFactorDeleteEnrollmentUseCase> deleteEnrollmentsUseCaseProvider;

  /**
   * Third value passed to the module, after the delete-enrollment use case and before the
   * default-enrollment updater.
   */
  private final Provider<TwoFactorDeleteSymantecCredentialUseCase> deleteSymantecCredentialUseCaseProvider;

  private final Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider;

  public SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory(SettingsDi module,
      Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider,
      Provider<TwoFactorDeleteEnrollmentUseCase> deleteEnrollmentsUseCaseProvider,
      Provider<TwoFactorDeleteSymantecCredentialUseCase> deleteSymantecCredentialUseCaseProvider,
      Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider) {
    this.module = module;
    this.enrollmentsRepositoryProvider = enrollmentsRepositoryProvider;
    this.deleteEnrollmentsUseCaseProvider = deleteEnrollmentsUseCaseProvider;
    this.deleteSymantecCredentialUseCaseProvider = deleteSymantecCredentialUseCaseProvider;
    this.updateDefaultEnrollmentUseCaseProvider = updateDefaultEnrollmentUseCaseProvider;
  }

  @Override
  public SettingsTwoFactorMethodsViewModel.Factory get() {
    // The four providers are read left to right, so the repository is obtained before any use case
    // on each call, and the default-enrollment updater last.
    return settingsTwoFactorMethodsViewModelFactory(module, enrollmentsRepositoryProvider.get(), deleteEnrollmentsUseCaseProvider.get(), deleteSymantecCredentialUseCaseProvider.get(), updateDefaultEnrollmentUseCaseProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory create(
      SettingsDi module,
      Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider,
      Provider<TwoFactorDeleteEnrollmentUseCase> deleteEnrollmentsUseCaseProvider,
      Provider<TwoFactorDeleteSymantecCredentialUseCase> deleteSymantecCredentialUseCaseProvider,
      Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider) {
    return new SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory(module, enrollmentsRepositoryProvider, deleteEnrollmentsUseCaseProvider, deleteSymantecCredentialUseCaseProvider, updateDefaultEnrollmentUseCaseProvider);
  }

  /**
   * Entry point for callers that hold all four dependencies directly. The module's result is
   * returned as is when non-null; a null return or a null module argument ends in a
   * NullPointerException.
   */
  public static SettingsTwoFactorMethodsViewModel.Factory settingsTwoFactorMethodsViewModelFactory(
      SettingsDi instance, TwoFactorEnrollmentsRepository enrollmentsRepository,
      TwoFactorDeleteEnrollmentUseCase deleteEnrollmentUseCase,
      TwoFactorDeleteSymantecCredentialUseCase deleteSymantecCredentialUseCase,
      UpdateDefaultEnrollmentUseCase updateDefaultEnrollmentUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorMethodsViewModelFactory(enrollmentsRepository, deleteEnrollmentUseCase, deleteSymantecCredentialUseCase, updateDefaultEnrollmentUseCase));
  }
}
