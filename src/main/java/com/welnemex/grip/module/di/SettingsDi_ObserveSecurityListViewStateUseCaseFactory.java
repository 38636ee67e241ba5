/*
 * Supplies ObserveSecurityListViewStateUseCase by resolving the primary-institution observer, the
 * security preferences manager and a scheduler provider, then handing them to SettingsDi, which
 * builds the use case. Construction only records the providers, and resolution happens on each
 * get(). The static method makes the module call and the null check for both the container path
 * and direct callers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_ObserveSecurityListViewStateUseCaseFactory implements Factory<ObserveSecurityListViewStateUseCase> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Nothing is resolved here; the providers are only stored, so any failure inside a provider
   * surfaces when get() runs, not when this object is built.
   */
  public SettingsDi_ObserveSecurityListViewStateUseCaseFactory(SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveSecurityListViewStateUseCase get() {
    // Resolves the three providers from left to right on every call. No instance is kept, so
    // whether callers share one use case is decided outside this class.
    return observeSecurityListViewStateUseCase(module, observePrimaryInstitutionUseCaseProvider.get(), securityPreferencesManagerProvider.get(), schedulersProvider.get());
  }

  public static SettingsDi_ObserveSecurityListViewStateUseCaseFactory create(SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new SettingsDi_ObserveSecurityListViewStateUseCaseFactory(module, observePrimaryInstitutionUseCaseProvider, securityPreferencesManagerProvider, schedulersProvider);
  }

  public static ObserveSecurityListViewStateUseCase observeSecurityListViewStateUseCase(
      SettingsDi instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SecurityPreferencesManager securityPreferencesManager, SchedulerProvider schedulers) {
    // A null from the module raises a NullPointerException here. Null arguments are forwarded to
    // the module without being checked.
    return Preconditions.checkNotNullFromProvides(instance.observeSecurityListViewStateUseCase(observePrimaryInstitutionUseCase, securityPreferencesManager, schedulers));
  }
}
