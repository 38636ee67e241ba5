/*
 * Supplies an AccountAlertsAndProtectionViewModel.Factory by handing eight resolved dependencies
 * to AccountsModule's accountAccountAlertsAndProtectionViewModelFactory method. The constructor
 * and create both store the module plus eight Providers. Each get() resolves every Provider once,
 * in parameter order, and passes the results to the static
 * accountAccountAlertsAndProtectionViewModelFactory, which calls the module method and rejects a
 * null result. Nothing is cached here, so every get() asks the module again and may receive a
 * different factory.
 */
package com.welnemex.grip.account;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory implements Factory<AccountAlertsAndProtectionViewModel.Factory> {
  /**
   * The module whose method builds the result; it is held directly rather than through a Provider,
   * so one module object serves every get() call.
   */
  private final AccountsModule module;

  private final Provider<PaymentCardService> paymentCardServiceProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider;

  private final Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider;

  private final Provider<FetchCardsUseCase> fetchCardsUseCaseProvider;

  /**
   * Two providers here yield scheduling helpers of different types: this one yields a
   * SchedulerProvider and dispatcherProvider below yields a DispatcherProvider; both go in that
   * order as the last two arguments of the module call.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory(
      AccountsModule module, Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider,
      Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider,
      Provider<FetchCardsUseCase> fetchCardsUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.paymentCardServiceProvider = paymentCardServiceProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.fetchAdvancedCardRulesUseCaseProvider = fetchAdvancedCardRulesUseCaseProvider;
    this.getAdvancedCardRulesUseCaseProvider = getAdvancedCardRulesUseCaseProvider;
    this.fetchCardsUseCaseProvider = fetchCardsUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountAlertsAndProtectionViewModel.Factory get() {
    // Every Provider's get() runs here on each call, in parameter order, so any lazy construction
    // behind them happens in that order; if one throws, the module method is never reached.
    return accountAccountAlertsAndProtectionViewModelFactory(module,
        paymentCardServiceProvider.get(), observeAccountsUseCaseProvider.get(),
        observePrimaryInstitutionUseCaseProvider.get(), fetchAdvancedCardRulesUseCaseProvider.get(),
        getAdvancedCardRulesUseCaseProvider.get(), fetchCardsUseCaseProvider.get(),
        schedulersProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor; the parameter types differ from one another, so a
   * swapped argument will not compile, but a null module only fails later, when get() calls
   * through it.
   */
  public static AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory create(
      AccountsModule module, Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider,
      Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider,
      Provider<FetchCardsUseCase> fetchCardsUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory(module, paymentCardServiceProvider, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, fetchAdvancedCardRulesUseCaseProvider, getAdvancedCardRulesUseCaseProvider, fetchCardsUseCaseProvider, schedulersProvider, dispatcherProvider);
  }

  /**
   * Can be called with already-resolved dependencies and no Providers, for example from a test; it
   * forwards them unchanged to the module and returns the module's result.
   */
  public static AccountAlertsAndProtectionViewModel.Factory accountAccountAlertsAndProtectionViewModelFactory(
      AccountsModule instance, PaymentCardService paymentCardService,
      ObserveAccountsUseCase observeAccountsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      FetchAdvancedCardRulesUseCase fetchAdvancedCardRulesUseCase,
      GetAdvancedCardRulesUseCase getAdvancedCardRulesUseCase,
      FetchCardsUseCase fetchCardsUseCase, SchedulerProvider schedulers,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null factory.
    return Preconditions.checkNotNullFromProvides(instance.accountAccountAlertsAndProtectionViewModelFactory(paymentCardService, observeAccountsUseCase, observePrimaryInstitutionUseCase, fetchAdvancedCardRulesUseCase, getAdvancedCardRulesUseCase, fetchCardsUseCase, schedulers, dispatcherProvider));
  }
}
