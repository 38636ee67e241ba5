/*
 * Supplies SettingsSecurityViewModelFactory objects to a Dagger graph by calling
 * settingsSecurityViewModelFactory on a SettingsDi module instance. create or the constructor
 * stores the module with three providers. Each get() call resolves the providers again and passes
 * the values to the static helper. The helper forwards them to the module and turns a null return
 * into a NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsSecurityViewModelFactoryFactory implements Factory<SettingsSecurityViewModelFactory> {
  private final SettingsDi module;

  private final Provider<ObserveSecurityListViewStateUseCase> observeSecurityListViewStateUseCaseProvider;

  /**
   * Feeds the getEnrollmentsUseCase argument. The field name differs from the type
   * GetTwoFactorEnrollmentsUseCase, but the value is passed through unchanged.
   */
  private final Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  public SettingsDi_SettingsSecurityViewModelFactoryFactory(SettingsDi module,
      Provider<ObserveSecurityListViewStateUseCase> observeSecurityListViewStateUseCaseProvider,
      Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    this.module = module;
    this.observeSecurityListViewStateUseCaseProvider = observeSecurityListViewStateUseCaseProvider;
    this.getEnrollmentsUseCaseProvider = getEnrollmentsUseCaseProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
  }

  @Override
  public SettingsSecurityViewModelFactory get() {
    // Each call pulls a new value from all three providers in parameter order, so whether the same
    // use case instance is reused depends only on how each provider is bound.
    return settingsSecurityViewModelFactory(module, observeSecurityListViewStateUseCaseProvider.get(), getEnrollmentsUseCaseProvider.get(), securityPreferencesManagerProvider.get());
  }

  public static SettingsDi_SettingsSecurityViewModelFactoryFactory create(SettingsDi module,
      Provider<ObserveSecurityListViewStateUseCase> observeSecurityListViewStateUseCaseProvider,
      Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    return new SettingsDi_SettingsSecurityViewModelFactoryFactory(module, observeSecurityListViewStateUseCaseProvider, getEnrollmentsUseCaseProvider, securityPreferencesManagerProvider);
  }

  /**
   * Static entry point for callers that hold the dependencies directly. The module call's result
   * is returned only if it is non-null.
   */
  public static SettingsSecurityViewModelFactory settingsSecurityViewModelFactory(
      SettingsDi instance,
      ObserveSecurityListViewStateUseCase observeSecurityListViewStateUseCase,
      GetTwoFactorEnrollmentsUseCase getEnrollmentsUseCase,
      SecurityPreferencesManager securityPreferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.settingsSecurityViewModelFactory(observeSecurityListViewStateUseCase, getEnrollmentsUseCase, securityPreferencesManager));
  }
}
