/*
 * Provides CardManagementDetailsViewModel.Factory, the type the card details fragment injector
 * writes into its viewModelFactory field, by calling
 * CardManagementModule.provideCardManagementDetailsViewModelFactory. The constructor and create
 * store the module and nine providers: the card service, accounts, primary institution,
 * schedulers, current user, card fetching, advanced rule fetching, advanced rule reading and
 * dispatchers. Building this object reads none of them. get() resolves all nine in declaration
 * order and passes the values, with the module, to the static helper. The helper calls the module
 * method and rejects a null result.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementModule_ProvideCardManagementDetailsViewModelFactoryFactory implements Factory<CardManagementDetailsViewModel.Factory> {
  private final CardManagementModule module;

  private final Provider<PaymentCardService> paymentCardServiceProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * This field holds a Provider of SchedulerProvider, separate from dispatchersProvider; get()
   * unwraps it before the module sees it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<FetchCardsUseCase> fetchCardsUseCaseProvider;

  private final Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider;

  private final Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider;

  /**
   * Supplies the DispatcherProvider, which is passed last to the module method.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public CardManagementModule_ProvideCardManagementDetailsViewModelFactoryFactory(
      CardManagementModule module, Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<FetchCardsUseCase> fetchCardsUseCaseProvider,
      Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider,
      Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.paymentCardServiceProvider = paymentCardServiceProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.fetchCardsUseCaseProvider = fetchCardsUseCaseProvider;
    this.fetchAdvancedCardRulesUseCaseProvider = fetchAdvancedCardRulesUseCaseProvider;
    this.getAdvancedCardRulesUseCaseProvider = getAdvancedCardRulesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardManagementDetailsViewModel.Factory get() {
    // Reads each provider once per call, in argument order: service, accounts, institution,
    // schedulers, user, card fetch, rule fetch, rule read, dispatchers. A throw from any read
    // stops the rest, and no factory is returned.
    return provideCardManagementDetailsViewModelFactory(module, paymentCardServiceProvider.get(), observeAccountsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), schedulerProvider.get(), getCurrentUserUseCaseProvider.get(), fetchCardsUseCaseProvider.get(), fetchAdvancedCardRulesUseCaseProvider.get(), getAdvancedCardRulesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Matches the constructor's parameter order; because each Provider has a different type
   * argument, swapping two arguments fails to compile rather than miswiring them.
   */
  public static CardManagementModule_ProvideCardManagementDetailsViewModelFactoryFactory create(
      CardManagementModule module, Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<FetchCardsUseCase> fetchCardsUseCaseProvider,
      Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider,
      Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new CardManagementModule_ProvideCardManagementDetailsViewModelFactoryFactory(module, paymentCardServiceProvider, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, schedulerProvider, getCurrentUserUseCaseProvider, fetchCardsUseCaseProvider, fetchAdvancedCardRulesUseCaseProvider, getAdvancedCardRulesUseCaseProvider, dispatchersProvider);
  }

  public static CardManagementDetailsViewModel.Factory provideCardManagementDetailsViewModelFactory(
      CardManagementModule instance, PaymentCardService paymentCardService,
      ObserveAccountsUseCase observeAccountsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SchedulerProvider schedulerProvider, GetCurrentUserUseCase getCurrentUserUseCase,
      FetchCardsUseCase fetchCardsUseCase,
      FetchAdvancedCardRulesUseCase fetchAdvancedCardRulesUseCase,
      GetAdvancedCardRulesUseCase getAdvancedCardRulesUseCase, DispatcherProvider dispatchers) {
    // The module receives the unwrapped values, never the providers; a null result raises a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCardManagementDetailsViewModelFactory(paymentCardService, observeAccountsUseCase, observePrimaryInstitutionUseCase, schedulerProvider, getCurrentUserUseCase, fetchCardsUseCase, fetchAdvancedCardRulesUseCase, getAdvancedCardRulesUseCase, dispatchers));
  }
}
