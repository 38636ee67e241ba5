/*
 * Supplies the PayeeDetailsViewModelFactory, which sits one level above the use cases. It receives
 * an ObservePayeeDetailsViewStateUseCase, a DeletePayeeUseCase and a DispatcherProvider. get()
 * obtains the two use cases and the dispatchers from their providers at that moment. It then
 * passes all three through the static helper to the PaymentDi module, and the helper rejects a
 * null result. Nothing is stored between calls, so each get() makes a fresh module call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory;
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_PayeeDetailsViewModelFactoryFactory implements Factory<PayeeDetailsViewModelFactory> {
  private final PaymentDi module;

  private final Provider<ObservePayeeDetailsViewStateUseCase> observePayeeDetailsViewStateUseCaseProvider;

  private final Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

  /**
   * The dispatchers come in from the graph rather than being fixed here, so the dispatchers the
   * view models use depend on the DispatcherProvider that the graph binds.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public PaymentDi_PayeeDetailsViewModelFactoryFactory(PaymentDi module,
      Provider<ObservePayeeDetailsViewStateUseCase> observePayeeDetailsViewStateUseCaseProvider,
      Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePayeeDetailsViewStateUseCaseProvider = observePayeeDetailsViewStateUseCaseProvider;
    this.deletePayeeUseCaseProvider = deletePayeeUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PayeeDetailsViewModelFactory get() {
    // The view-state use case is resolved first, then the delete use case, then the dispatchers; a
    // failure in an earlier provider skips the later providers and the module call.
    return payeeDetailsViewModelFactory(module, observePayeeDetailsViewStateUseCaseProvider.get(), deletePayeeUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static PaymentDi_PayeeDetailsViewModelFactoryFactory create(PaymentDi module,
      Provider<ObservePayeeDetailsViewStateUseCase> observePayeeDetailsViewStateUseCaseProvider,
      Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PaymentDi_PayeeDetailsViewModelFactoryFactory(module, observePayeeDetailsViewStateUseCaseProvider, deletePayeeUseCaseProvider, dispatchersProvider);
  }

  /**
   * This method can also be called directly with ready instances; it makes the same module call
   * and null check as get().
   */
  public static PayeeDetailsViewModelFactory payeeDetailsViewModelFactory(PaymentDi instance,
      ObservePayeeDetailsViewStateUseCase observePayeeDetailsViewStateUseCase,
      DeletePayeeUseCase deletePayeeUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.payeeDetailsViewModelFactory(observePayeeDetailsViewStateUseCase, deletePayeeUseCase, dispatchers));
  }
}
