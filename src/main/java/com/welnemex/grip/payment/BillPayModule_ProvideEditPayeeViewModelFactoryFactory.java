/*
 * Supplies an EditPayeeViewModel.Factory by delegating to
 * BillPayModule.provideEditPayeeViewModelFactory. The object is built through create, which takes
 * the module and nine dependency providers. Each get() then pulls one value from every provider
 * and passes them, in the module method's parameter order, to the static
 * provideEditPayeeViewModelFactory. That static method can also be called directly with ready
 * instances, and it rejects a null result from the module. Nothing is cached in this class, so
 * every get() calls the module method again.
 */
package com.welnemex.grip.payment;

import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payee.presentation.EditPayeeViewModel;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillPayModule_ProvideEditPayeeViewModelFactoryFactory implements Factory<EditPayeeViewModel.Factory> {
  /**
   * Module instance whose provideEditPayeeViewModelFactory builds the result. It is kept so that
   * get() can pass it to the static helper as the receiver of that instance method.
   */
  private final BillPayModule module;

  private final Provider<GetPayeeUseCase> getPayeeUseCaseProvider;

  private final Provider<EditPayeeUseCase> editPayeeUseCaseProvider;

  private final Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

  private final Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider;

  /**
   * Despite the lookup name, this holds the RoutingNumberValidationUseCase provider. It fills the
   * routingNumberLookupUseCase argument of the module method.
   */
  private final Provider<RoutingNumberValidationUseCase> routingNumberLookupUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public BillPayModule_ProvideEditPayeeViewModelFactoryFactory(BillPayModule module,
      Provider<GetPayeeUseCase> getPayeeUseCaseProvider,
      Provider<EditPayeeUseCase> editPayeeUseCaseProvider,
      Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider,
      Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider,
      Provider<RoutingNumberValidationUseCase> routingNumberLookupUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor only stores references and calls no provider, so building this object
    // constructs none of the dependencies; that happens on each get().
    this.module = module;
    this.getPayeeUseCaseProvider = getPayeeUseCaseProvider;
    this.editPayeeUseCaseProvider = editPayeeUseCaseProvider;
    this.deletePayeeUseCaseProvider = deletePayeeUseCaseProvider;
    this.highRiskAuthorizationServiceProvider = highRiskAuthorizationServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observePaymentFromAccountsUseCaseProvider = observePaymentFromAccountsUseCaseProvider;
    this.routingNumberLookupUseCaseProvider = routingNumberLookupUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditPayeeViewModel.Factory get() {
    // All nine providers are resolved at the moment of this call and forwarded by position. Every
    // parameter has a distinct type, so a wrong argument order fails to compile rather than mixing
    // up dependencies.
    return provideEditPayeeViewModelFactory(module, getPayeeUseCaseProvider.get(), editPayeeUseCaseProvider.get(), deletePayeeUseCaseProvider.get(), highRiskAuthorizationServiceProvider.get(), userManagerProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), observePaymentFromAccountsUseCaseProvider.get(), routingNumberLookupUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. Like the constructor, it only wraps the
   * providers and resolves none of them.
   */
  public static BillPayModule_ProvideEditPayeeViewModelFactoryFactory create(BillPayModule module,
      Provider<GetPayeeUseCase> getPayeeUseCaseProvider,
      Provider<EditPayeeUseCase> editPayeeUseCaseProvider,
      Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider,
      Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider,
      Provider<RoutingNumberValidationUseCase> routingNumberLookupUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new BillPayModule_ProvideEditPayeeViewModelFactoryFactory(module, getPayeeUseCaseProvider, editPayeeUseCaseProvider, deletePayeeUseCaseProvider, highRiskAuthorizationServiceProvider, userManagerProvider, observePrimaryInstitutionUseCaseProvider, observePaymentFromAccountsUseCaseProvider, routingNumberLookupUseCaseProvider, dispatcherProvider);
  }

  /**
   * Takes already-resolved instances, so it can build the factory without any Provider. The module
   * instance is passed explicitly because the real work is an instance method on it.
   */
  public static EditPayeeViewModel.Factory provideEditPayeeViewModelFactory(BillPayModule instance,
      GetPayeeUseCase getPayeeUseCase, EditPayeeUseCase editPayeeUseCase,
      DeletePayeeUseCase deletePayeeUseCase,
      HighRiskAuthorizationService highRiskAuthorizationService, UserManager userManager,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ObservePaymentFromAccountsUseCase observePaymentFromAccountsUseCase,
      RoutingNumberValidationUseCase routingNumberLookupUseCase, DispatcherProvider dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no caller ever receives a null factory. A non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideEditPayeeViewModelFactory(getPayeeUseCase, editPayeeUseCase, deletePayeeUseCase, highRiskAuthorizationService, userManager, observePrimaryInstitutionUseCase, observePaymentFromAccountsUseCase, routingNumberLookupUseCase, dispatcher));
  }
}
