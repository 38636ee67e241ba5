/*
 * Supplies the enrolled-auth-method selection view model factory on demand by resolving three
 * dependencies and handing them to the TwoFactorDi module. The constructor or create only stores
 * the module and the three providers without calling them. get() pulls one instance from each
 * provider and passes them to the static enrolledAuthMethodsModelFactory, which calls the module
 * method and rejects a null result. Nothing is cached here, so each get() call repeats the whole
 * chain.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory implements Factory<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> {
  /**
   * Module whose enrolledAuthMethodsModelFactory method builds the result; every get() call goes
   * through this same instance.
   */
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Only stores references; no provider is invoked until get(), so creating this factory never
    // triggers dependency creation.
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.twoFactorEnrollmentsRepositoryProvider = twoFactorEnrollmentsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorEnrolledAuthMethodSelectionViewModel.Factory get() {
    // Provider calls run left to right in argument order: use case, repository, then dispatchers.
    // Each get() repeats them, so two get() calls mean six provider calls and two module calls.
    return enrolledAuthMethodsModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), twoFactorEnrollmentsRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory create(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, twoFactorEnrollmentsRepositoryProvider, dispatchersProvider);
  }

  public static TwoFactorEnrolledAuthMethodSelectionViewModel.Factory enrolledAuthMethodsModelFactory(
      TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      TwoFactorEnrollmentsRepository twoFactorEnrollmentsRepository,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.enrolledAuthMethodsModelFactory(observePrimaryInstitutionUseCase, twoFactorEnrollmentsRepository, dispatchers));
  }
}
