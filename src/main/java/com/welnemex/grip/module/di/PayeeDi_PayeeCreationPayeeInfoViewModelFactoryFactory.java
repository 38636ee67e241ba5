/*
 * Builds a PayeeCreationPayeeInfoViewModel.Factory through PayeeDi from three resolved
 * dependencies: a RoutingNumberValidationUseCase, a PayeeCreationUseCase and a DispatcherProvider.
 * get() pulls them from the stored providers and hands them to the static
 * payeeCreationPayeeInfoViewModelFactory, which calls the module and enforces a non-null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel;
import com.welnemex.android.payee.usecase.PayeeCreationUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory implements Factory<PayeeCreationPayeeInfoViewModel.Factory> {
  private final PayeeDi module;

  private final Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider;

  /**
   * Supplies the PayeeCreationUseCase. The short name does not show the type, and this provider is
   * second in both the constructor and create, so keep that position when wiring.
   */
  private final Provider<PayeeCreationUseCase> useCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory(PayeeDi module,
      Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider,
      Provider<PayeeCreationUseCase> useCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.routingNumberValidationUseCaseProvider = routingNumberValidationUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PayeeCreationPayeeInfoViewModel.Factory get() {
    // Every call resolves all three providers again, validation use case first, then creation use
    // case, then dispatcher. Nothing is memoized here, so whether results are shared depends on
    // how those providers are bound.
    return payeeCreationPayeeInfoViewModelFactory(module, routingNumberValidationUseCaseProvider.get(), useCaseProvider.get(), dispatcherProvider.get());
  }

  public static PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory create(PayeeDi module,
      Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider,
      Provider<PayeeCreationUseCase> useCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Equivalent to the constructor. The providers are stored without being called.
    return new PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory(module, routingNumberValidationUseCaseProvider, useCaseProvider, dispatcherProvider);
  }

  public static PayeeCreationPayeeInfoViewModel.Factory payeeCreationPayeeInfoViewModelFactory(
      PayeeDi instance,
      RoutingNumberValidationUseCase routingNumberValidationUseCase,
      PayeeCreationUseCase useCase, DispatcherProvider dispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never see null.
    return Preconditions.checkNotNullFromProvides(instance.payeeCreationPayeeInfoViewModelFactory(routingNumberValidationUseCase, useCase, dispatcher));
  }
}
