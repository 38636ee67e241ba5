/*
 * Produces TwoFactorEmailEnrollmentViewModel.Factory objects by handing the TwoFactorDi module
 * three dependencies: the primary-institution observer, the email enrollment use case and the
 * dispatchers. The constructor only stores the module and the providers. get queries them in that
 * order on each call and forwards the values to the static enrollEmailViewModelFactory method.
 * That method invokes the module and rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_EnrollEmailViewModelFactoryFactory implements Factory<TwoFactorEmailEnrollmentViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Holds the email enrollment use case provider; its value is passed to the module as the second
   * argument, there named enrollAuthUseCase.
   */
  private final Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_EnrollEmailViewModelFactoryFactory(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollEmailAuthUseCaseProvider = enrollEmailAuthUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorEmailEnrollmentViewModel.Factory get() {
    // Provider order follows the static method's parameters; each get queries all three providers
    // again and builds a new result through the module.
    return enrollEmailViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollEmailAuthUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_EnrollEmailViewModelFactoryFactory create(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Forwards its arguments unchanged to the constructor, with no null checks.
    return new TwoFactorDi_EnrollEmailViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollEmailAuthUseCaseProvider, dispatchersProvider);
  }

  public static TwoFactorEmailEnrollmentViewModel.Factory enrollEmailViewModelFactory(
      TwoFactorDi instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      TwoFactorEnrollEmailAuthUseCase enrollAuthUseCase, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so this
    // method returns either the module's factory or an exception.
    return Preconditions.checkNotNullFromProvides(instance.enrollEmailViewModelFactory(observePrimaryInstitutionUseCase, enrollAuthUseCase, dispatchers));
  }
}
