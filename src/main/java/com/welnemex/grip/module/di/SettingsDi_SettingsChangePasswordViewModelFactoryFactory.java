/*
 * Builds a SettingsChangePasswordViewModelFactory for Dagger from a SettingsDi module and six
 * providers: password rules, password validation, password change, user manager, SmartLockUtil and
 * a DispatcherProvider. Construction only stores the module and the providers, and nothing is
 * resolved until get(). get() pulls one instance from each provider and passes them in a fixed
 * order to the static method. That method forwards them to the module's
 * settingsChangePasswordViewModelFactory and fails fast if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase;
import com.welnemex.android.password.usecase.ValidatePasswordUseCase;
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsChangePasswordViewModelFactoryFactory implements Factory<SettingsChangePasswordViewModelFactory> {
  private final SettingsDi module;

  private final Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider;

  private final Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  /**
   * Holds a Provider that wraps the DispatcherProvider; get() resolves it to the
   * DispatcherProvider the module receives.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsDi_SettingsChangePasswordViewModelFactoryFactory(SettingsDi module,
      Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider,
      Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<UserManager> userManagerProvider, Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.getPasswordRulesUseCaseProvider = getPasswordRulesUseCaseProvider;
    this.validatePasswordUseCaseProvider = validatePasswordUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingsChangePasswordViewModelFactory get() {
    // The argument order here must match the static method's parameter list, which in turn matches
    // the module method. The compiler catches a misordering only because every parameter here has
    // a distinct type.
    return settingsChangePasswordViewModelFactory(module, getPasswordRulesUseCaseProvider.get(), validatePasswordUseCaseProvider.get(), changePasswordUseCaseProvider.get(), userManagerProvider.get(), smartLockUtilProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it stores the providers without calling any of them.
   */
  public static SettingsDi_SettingsChangePasswordViewModelFactoryFactory create(SettingsDi module,
      Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider,
      Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<UserManager> userManagerProvider, Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsDi_SettingsChangePasswordViewModelFactoryFactory(module, getPasswordRulesUseCaseProvider, validatePasswordUseCaseProvider, changePasswordUseCaseProvider, userManagerProvider, smartLockUtilProvider, dispatcherProvider);
  }

  public static SettingsChangePasswordViewModelFactory settingsChangePasswordViewModelFactory(
      SettingsDi instance, GetPasswordRulesUseCase getPasswordRulesUseCase,
      ValidatePasswordUseCase validatePasswordUseCase,
      ChangePasswordUseCase changePasswordUseCase, UserManager userManager,
      SmartLockUtil smartLockUtil, DispatcherProvider dispatcherProvider) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here, so
    // null never reaches a caller of get().
    return Preconditions.checkNotNullFromProvides(instance.settingsChangePasswordViewModelFactory(getPasswordRulesUseCase, validatePasswordUseCase, changePasswordUseCase, userManager, smartLockUtil, dispatcherProvider));
  }
}
