/*
 * Produces the external-authenticator view model factory from four resolved dependencies plus the
 * TwoFactorDi module. Providers for the primary-institution observer, the code verification use
 * case, the enrollments repository and the dispatchers are stored at construction. They are only
 * invoked inside get(), which forwards the resolved values to the static
 * externalAuthEnrollmentViewModelFactory. That static method calls the module's method of the same
 * name and throws if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory implements Factory<TwoFactorExternalAuthenticatorViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Supplies the verification use case, which is resolved inside get() before the module method
   * runs.
   */
  private final Provider<SignInTwoFactorCodeVerificationUseCase> verifyUseCaseProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SignInTwoFactorCodeVerificationUseCase> verifyUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.verifyUseCaseProvider = verifyUseCaseProvider;
    this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorExternalAuthenticatorViewModel.Factory get() {
    // Arguments are evaluated left to right, so the four providers are asked in declaration order.
    // One get() call therefore makes four provider calls and one module call, with nothing reused
    // between calls.
    return externalAuthEnrollmentViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), verifyUseCaseProvider.get(), enrollmentRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory create(
      TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SignInTwoFactorCodeVerificationUseCase> verifyUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, verifyUseCaseProvider, enrollmentRepositoryProvider, dispatchersProvider);
  }

  public static TwoFactorExternalAuthenticatorViewModel.Factory externalAuthEnrollmentViewModelFactory(
      TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SignInTwoFactorCodeVerificationUseCase verifyUseCase,
      TwoFactorEnrollmentsRepository enrollmentRepository, DispatcherProvider dispatchers) {
    // The null check on the module's return turns a null into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.externalAuthEnrollmentViewModelFactory(observePrimaryInstitutionUseCase, verifyUseCase, enrollmentRepository, dispatchers));
  }
}
