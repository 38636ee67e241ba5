/*
 * Provides a SettingsChangeUsernameViewModelFactory to Dagger from a SettingsDi module, plus
 * providers for the username change, validation and rules use cases, a DispatcherProvider and a
 * UserManager. The providers are stored unresolved at construction. get() resolves all five and
 * calls the static method, which delegates to the module and refuses a null result. The static
 * method can also be called directly with ready instances when no providers are involved.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase;
import com.welnemex.android.user.usecase.ValidateUsernameUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsChangeUsernameViewModelFactoryFactory implements Factory<SettingsChangeUsernameViewModelFactory> {
  private final SettingsDi module;

  private final Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;

  private final Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider;

  private final Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider;

  /**
   * Holds a Provider<DispatcherProvider> and is resolved on every get(), like the other four
   * providers.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<UserManager> userManagerProvider;

  public SettingsDi_SettingsChangeUsernameViewModelFactoryFactory(SettingsDi module,
      Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider,
      Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider,
      Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.changeUsernameUseCaseProvider = changeUsernameUseCaseProvider;
    this.validateUsernameUseCaseProvider = validateUsernameUseCaseProvider;
    this.getUsernameRulesUseCaseProvider = getUsernameRulesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SettingsChangeUsernameViewModelFactory get() {
    // Resolution order is change, validate, rules, dispatchers, user manager, which is the order
    // the module method takes them. If a provider throws, the later ones are not resolved and no
    // factory is built.
    return settingsChangeUsernameViewModelFactory(module, changeUsernameUseCaseProvider.get(), validateUsernameUseCaseProvider.get(), getUsernameRulesUseCaseProvider.get(), dispatchersProvider.get(), userManagerProvider.get());
  }

  /**
   * Static alternative to the constructor. It does not check its arguments, so a null module only
   * surfaces as an exception when get() runs.
   */
  public static SettingsDi_SettingsChangeUsernameViewModelFactoryFactory create(SettingsDi module,
      Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider,
      Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider,
      Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserManager> userManagerProvider) {
    return new SettingsDi_SettingsChangeUsernameViewModelFactoryFactory(module, changeUsernameUseCaseProvider, validateUsernameUseCaseProvider, getUsernameRulesUseCaseProvider, dispatchersProvider, userManagerProvider);
  }

  public static SettingsChangeUsernameViewModelFactory settingsChangeUsernameViewModelFactory(
      SettingsDi instance, ChangeUsernameUseCase changeUsernameUseCase,
      ValidateUsernameUseCase validateUsernameUseCase,
      GetUsernameRulesUseCase getUsernameRulesUseCase, DispatcherProvider dispatchers,
      UserManager userManager) {
    // Throws NullPointerException via checkNotNullFromProvides when the module's
    // settingsChangeUsernameViewModelFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.settingsChangeUsernameViewModelFactory(changeUsernameUseCase, validateUsernameUseCase, getUsernameRulesUseCase, dispatchers, userManager));
  }
}
