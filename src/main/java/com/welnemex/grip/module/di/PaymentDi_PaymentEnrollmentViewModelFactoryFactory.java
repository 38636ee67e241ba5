/*
 * Supplies PaymentsEnrollmentViewModel.Factory, the factory type nested in the enrollment view
 * model, from a PostBillPayEnrollmentUseCase and a SyncUtil. get() pulls both from their
 * providers. The static helper passes them to the PaymentDi module's
 * paymentEnrollmentViewModelFactory method and fails on null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel;
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_PaymentEnrollmentViewModelFactoryFactory implements Factory<PaymentsEnrollmentViewModel.Factory> {
  private final PaymentDi module;

  private final Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider;

  /**
   * The SyncUtil goes in alongside the enrollment use case, and both are resolved again on each
   * get() call.
   */
  private final Provider<SyncUtil> syncUtilProvider;

  public PaymentDi_PaymentEnrollmentViewModelFactoryFactory(PaymentDi module,
      Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider) {
    this.module = module;
    this.postBillPayEnrollmentUseCaseProvider = postBillPayEnrollmentUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
  }

  @Override
  public PaymentsEnrollmentViewModel.Factory get() {
    // The enrollment use case is fetched before the SyncUtil, because Java evaluates arguments
    // left to right.
    return paymentEnrollmentViewModelFactory(module, postBillPayEnrollmentUseCaseProvider.get(), syncUtilProvider.get());
  }

  public static PaymentDi_PaymentEnrollmentViewModelFactoryFactory create(PaymentDi module,
      Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider) {
    return new PaymentDi_PaymentEnrollmentViewModelFactoryFactory(module, postBillPayEnrollmentUseCaseProvider, syncUtilProvider);
  }

  public static PaymentsEnrollmentViewModel.Factory paymentEnrollmentViewModelFactory(
      PaymentDi instance, PostBillPayEnrollmentUseCase postBillPayEnrollmentUseCase,
      SyncUtil syncUtil) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.paymentEnrollmentViewModelFactory(postBillPayEnrollmentUseCase, syncUtil));
  }
}
