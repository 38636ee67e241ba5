/*
 * Builds the PaymentsUnableToEnrollViewModel.Factory, which needs three collaborators: a use case
 * that starts a new conversation, the primary-institution use case and a DispatcherProvider. The
 * three providers are stored on construction. On each get() they are resolved and passed to
 * PaymentDi.paymentsUnableToEnrollViewModelFactory through the static helper, which also rejects a
 * null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory implements Factory<PaymentsUnableToEnrollViewModel.Factory> {
  private final PaymentDi module;

  /**
   * Provider of CreateNewConversationUseCase. It is the only dependency in this group that comes
   * from the conversations package rather than the payment or institution packages.
   */
  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory(PaymentDi module,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PaymentsUnableToEnrollViewModel.Factory get() {
    // The providers are resolved left to right on every call. An exception from any of them stops
    // the call before the module is reached.
    return paymentsUnableToEnrollViewModelFactory(module, createNewConversationUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory create(PaymentDi module,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory(module, createNewConversationUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  /**
   * Static variant for callers that already hold the three resolved dependencies; the module
   * instance is passed explicitly instead of being read from a field.
   */
  public static PaymentsUnableToEnrollViewModel.Factory paymentsUnableToEnrollViewModelFactory(
      PaymentDi instance, CreateNewConversationUseCase createNewConversationUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException and
    // otherwise returns the factory unchanged.
    return Preconditions.checkNotNullFromProvides(instance.paymentsUnableToEnrollViewModelFactory(createNewConversationUseCase, requirePrimaryInstitutionUseCase, dispatchers));
  }
}
