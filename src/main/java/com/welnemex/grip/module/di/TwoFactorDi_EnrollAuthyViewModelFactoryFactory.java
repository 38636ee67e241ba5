/*
 * Creates TwoFactorAuthyEnrollmentViewModel.Factory objects through the TwoFactorDi module. The
 * module is given the primary-institution observer and the dispatchers, read from two providers
 * every time get runs. The static enrollAuthyViewModelFactory method does the module call and null
 * check, so get and direct callers behave the same. Results are not cached.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_EnrollAuthyViewModelFactoryFactory implements Factory<TwoFactorAuthyEnrollmentViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_EnrollAuthyViewModelFactoryFactory(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorAuthyEnrollmentViewModel.Factory get() {
    // Both providers are read on each call, observer first, so a provider that returns fresh
    // objects gives the module fresh inputs each time.
    return enrollAuthyViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_EnrollAuthyViewModelFactoryFactory create(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Just wraps the constructor; neither argument is validated at this point.
    return new TwoFactorDi_EnrollAuthyViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static TwoFactorAuthyEnrollmentViewModel.Factory enrollAuthyViewModelFactory(
      TwoFactorDi instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module method returns null; otherwise returns the
    // module's result unchanged.
    return Preconditions.checkNotNullFromProvides(instance.enrollAuthyViewModelFactory(observePrimaryInstitutionUseCase, dispatchers));
  }
}
