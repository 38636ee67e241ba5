/*
 * Supplies ObserveCardUseCase to Dagger by resolving a PaymentCardService and a SchedulerProvider
 * and passing them to the UseCaseModule's observeCardUseCase method. The static helper calls the
 * module and rejects a null result with a NullPointerException.
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObserveCardUseCaseFactory implements Factory<ObserveCardUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentCardService> paymentCardServiceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ObserveCardUseCaseFactory(UseCaseModule module,
      Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.paymentCardServiceProvider = paymentCardServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveCardUseCase get() {
    // Both providers are queried on every call and the module method is invoked again; nothing is
    // retained between calls.
    return observeCardUseCase(module, paymentCardServiceProvider.get(), schedulersProvider.get());
  }

  public static UseCaseModule_ObserveCardUseCaseFactory create(UseCaseModule module,
      Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new UseCaseModule_ObserveCardUseCaseFactory(module, paymentCardServiceProvider, schedulersProvider);
  }

  public static ObserveCardUseCase observeCardUseCase(UseCaseModule instance,
      PaymentCardService paymentCardService, SchedulerProvider schedulersProvider) {
    // A null from the module is rejected here, so injection sites never see a null
    // ObserveCardUseCase.
    return Preconditions.checkNotNullFromProvides(instance.observeCardUseCase(paymentCardService, schedulersProvider));
  }
}
