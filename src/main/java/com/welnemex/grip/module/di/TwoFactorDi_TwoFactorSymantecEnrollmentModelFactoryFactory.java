/*
 * Supplies the TwoFactorSymantecEnrollmentViewModel.Factory that the fragment factory's Symantec
 * provider hands out. It combines the primary-institution observing use case, the Symantec
 * enrollment use case and a dispatcher provider. On each get() the three providers are resolved in
 * that order and given to the TwoFactorDi module's twoFactorSymantecEnrollmentModelFactory method,
 * and a null result is rejected. Unlike the fragment factory, this class resolves its dependencies
 * eagerly, so the use cases exist before the view-model factory is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory implements Factory<TwoFactorSymantecEnrollmentViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider;

  /**
   * Named dispatchersProvider here, while the use-case factories use dispatcherProvider, but both
   * hold a Provider of the same DispatcherProvider type.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.twoFactorSymantecEnrollmentUseCaseProvider = twoFactorSymantecEnrollmentUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call resolves all three providers again, which includes building the Symantec enrollment
   * use case through its own factory if that provider is not cached elsewhere, and then calls the
   * module.
   */
  @Override
  public TwoFactorSymantecEnrollmentViewModel.Factory get() {
    return twoFactorSymantecEnrollmentModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), twoFactorSymantecEnrollmentUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory create(
      TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, twoFactorSymantecEnrollmentUseCaseProvider, dispatchersProvider);
  }

  /**
   * Takes resolved values, so callers can supply the two use cases and dispatchers without going
   * through any Provider.
   */
  public static TwoFactorSymantecEnrollmentViewModel.Factory twoFactorSymantecEnrollmentModelFactory(
      TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      TwoFactorSymantecEnrollmentUseCase twoFactorSymantecEnrollmentUseCase,
      DispatcherProvider dispatchers) {
    // The module's result is checked by checkNotNullFromProvides, which throws
    // NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorSymantecEnrollmentModelFactory(observePrimaryInstitutionUseCase, twoFactorSymantecEnrollmentUseCase, dispatchers));
  }
}
