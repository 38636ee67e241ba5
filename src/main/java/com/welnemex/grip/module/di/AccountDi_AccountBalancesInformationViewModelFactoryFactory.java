/*
 * Supplies an AccountBalancesInformationViewModelFactory to the Dagger graph by handing three
 * resolved dependencies to the AccountDi module's provider method. The graph builds this class
 * through create with the module and three providers. Each get call then pulls one instance from
 * each provider and routes them through the static accountBalancesInformationViewModelFactory
 * method, which delegates to the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountBalancesInformationViewModelFactoryFactory implements Factory<AccountBalancesInformationViewModelFactory> {
  private final AccountDi module;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountDi_AccountBalancesInformationViewModelFactoryFactory(AccountDi module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getPrimaryInstitutionUseCaseProvider = getPrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountBalancesInformationViewModelFactory get() {
    // Each call resolves all three providers again, left to right in argument order, and asks the
    // module for a new result. Nothing is cached in this class, so any reuse depends on what the
    // providers and the module return.
    return accountBalancesInformationViewModelFactory(module, getAccountUseCaseProvider.get(), getPrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountBalancesInformationViewModelFactoryFactory create(
      AccountDi module, Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_AccountBalancesInformationViewModelFactoryFactory(module, getAccountUseCaseProvider, getPrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static AccountBalancesInformationViewModelFactory accountBalancesInformationViewModelFactory(
      AccountDi instance, GetAccountUseCase getAccountUseCase,
      GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the graph. Because this method is static, callers can also build the
    // object from ready instances without a Factory.
    return Preconditions.checkNotNullFromProvides(instance.accountBalancesInformationViewModelFactory(getAccountUseCase, getPrimaryInstitutionUseCase, dispatchers));
  }
}
