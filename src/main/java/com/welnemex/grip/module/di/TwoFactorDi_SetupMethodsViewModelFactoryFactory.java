/*
 * Supplies the setup-methods view model factory by resolving the external-app enrollment use case
 * and handing it to the TwoFactorDi module. get() resolves the single provider and delegates to
 * the static setupMethodsViewModelFactory, which calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_SetupMethodsViewModelFactoryFactory implements Factory<TwoFactorSetupMethodsViewModel.Factory> {
  private final TwoFactorDi module;

  /**
   * Kept unresolved; the enrollment use case is requested anew on every get().
   */
  private final Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppEnrollmentUseCaseProvider;

  public TwoFactorDi_SetupMethodsViewModelFactoryFactory(TwoFactorDi module,
      Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppEnrollmentUseCaseProvider) {
    this.module = module;
    this.externalAppEnrollmentUseCaseProvider = externalAppEnrollmentUseCaseProvider;
  }

  @Override
  public TwoFactorSetupMethodsViewModel.Factory get() {
    // One provider call and one module call per get(), with no caching.
    return setupMethodsViewModelFactory(module, externalAppEnrollmentUseCaseProvider.get());
  }

  public static TwoFactorDi_SetupMethodsViewModelFactoryFactory create(TwoFactorDi module,
      Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppEnrollmentUseCaseProvider) {
    return new TwoFactorDi_SetupMethodsViewModelFactoryFactory(module, externalAppEnrollmentUseCaseProvider);
  }

  public static TwoFactorSetupMethodsViewModel.Factory setupMethodsViewModelFactory(
      TwoFactorDi instance,
      TwoFactorEnrollmentExternalAppUseCase externalAppEnrollmentUseCase) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.setupMethodsViewModelFactory(externalAppEnrollmentUseCase));
  }
}
