/*
 * Produces a PayeeCreationTypeSelectionViewModel.Factory through PayeeDi's
 * payeeSelectionViewModelFactory, giving it an ObservePrimaryInstitutionUseCase and a
 * DispatcherProvider resolved at call time. The static method of the same name can be called
 * directly with values already in hand, bypassing the providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayeeDi_PayeeSelectionViewModelFactoryFactory implements Factory<PayeeCreationTypeSelectionViewModel.Factory> {
  private final PayeeDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public PayeeDi_PayeeSelectionViewModelFactoryFactory(PayeeDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PayeeCreationTypeSelectionViewModel.Factory get() {
    // Queries the institution use case provider and then the dispatcher provider on each call.
    // Nothing is cached, so the module method runs every time.
    return payeeSelectionViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor. The providers are stored and not yet called.
   */
  public static PayeeDi_PayeeSelectionViewModelFactoryFactory create(PayeeDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PayeeDi_PayeeSelectionViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static PayeeCreationTypeSelectionViewModel.Factory payeeSelectionViewModelFactory(
      PayeeDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException through checkNotNullFromProvides if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.payeeSelectionViewModelFactory(observePrimaryInstitutionUseCase, dispatchers));
  }
}
