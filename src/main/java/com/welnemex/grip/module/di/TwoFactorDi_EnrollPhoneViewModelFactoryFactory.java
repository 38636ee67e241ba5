/*
 * Creates TwoFactorPhoneEnrollmentViewModel.Factory objects through the TwoFactorDi module. On
 * every get it reads the primary-institution observer, the phone enrollment use case and the
 * dispatchers, in that order, from the providers kept by the constructor. It passes them to the
 * static enrollPhoneViewModelFactory method, which calls the module and rejects a null return. No
 * result is retained between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_EnrollPhoneViewModelFactoryFactory implements Factory<TwoFactorPhoneEnrollmentViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Its value reaches the module as the second argument, named enrollAuthUseCase in the static
   * method.
   */
  private final Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_EnrollPhoneViewModelFactoryFactory(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollPhoneUseCaseProvider = enrollPhoneUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorPhoneEnrollmentViewModel.Factory get() {
    // Any exception thrown by a provider here propagates out of get before the module is reached.
    return enrollPhoneViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollPhoneUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_EnrollPhoneViewModelFactoryFactory create(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Equivalent to the constructor; it validates nothing, so a null provider fails only when get
    // dereferences it.
    return new TwoFactorDi_EnrollPhoneViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollPhoneUseCaseProvider, dispatchersProvider);
  }

  public static TwoFactorPhoneEnrollmentViewModel.Factory enrollPhoneViewModelFactory(
      TwoFactorDi instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      TwoFactorEnrollPhoneAuthUseCase enrollAuthUseCase, DispatcherProvider dispatchers) {
    // Throws a NullPointerException when the module returns null; otherwise the module's factory
    // is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.enrollPhoneViewModelFactory(observePrimaryInstitutionUseCase, enrollAuthUseCase, dispatchers));
  }
}
