/*
 * Produces TwoFactorAuthyDeliveryMethodsViewModel.Factory objects from the TwoFactorDi module. The
 * constructor keeps the module and three providers. get resolves the primary-institution observer,
 * then the Authy enrollment use case, then the dispatchers, and passes them to the static
 * authyDeliveryMethodsViewModelFactory method. That method invokes the module and rejects a null
 * return, and the whole sequence repeats on every get.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory implements Factory<TwoFactorAuthyDeliveryMethodsViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Queried only when get runs. Whatever this provider returns goes straight to the module as its
   * second argument.
   */
  private final Provider<TwoFactorEnrollmentAuthyUseCase> enrollUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory(TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollmentAuthyUseCase> enrollUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollUseCaseProvider = enrollUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorAuthyDeliveryMethodsViewModel.Factory get() {
    // Argument order here must match the static method's parameter order. A swap between providers
    // of different types would not compile, so the order is enforced by type.
    return authyDeliveryMethodsViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory create(
      TwoFactorDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<TwoFactorEnrollmentAuthyUseCase> enrollUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Only forwards to the constructor; a null module or provider is not rejected here and
    // surfaces as a NullPointerException inside get.
    return new TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollUseCaseProvider, dispatchersProvider);
  }

  public static TwoFactorAuthyDeliveryMethodsViewModel.Factory authyDeliveryMethodsViewModelFactory(
      TwoFactorDi instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      TwoFactorEnrollmentAuthyUseCase enrollUseCase, DispatcherProvider dispatchers) {
    // A null result from the module becomes a NullPointerException here, so callers of get always
    // receive a non-null factory or an exception.
    return Preconditions.checkNotNullFromProvides(instance.authyDeliveryMethodsViewModelFactory(observePrimaryInstitutionUseCase, enrollUseCase, dispatchers));
  }
}
