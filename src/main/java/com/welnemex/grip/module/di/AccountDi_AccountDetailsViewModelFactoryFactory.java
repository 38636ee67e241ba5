/*
 * Supplies an AccountDetailsViewModelFactory to the Dagger graph from the AccountDi module's
 * provider method, which takes seven dependencies: the account-details and account-number use
 * cases, two institution link URL use cases, the GripBus, the DeveloperOptionsManager and the
 * DispatcherProvider. The constructor or create stores the module and one provider per dependency.
 * get resolves those providers and passes the instances through the static
 * accountDetailsViewModelFactory method, which calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.usecase.GetAccountNumberUseCase;
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountDetailsViewModelFactoryFactory implements Factory<AccountDetailsViewModelFactory> {
  private final AccountDi module;

  private final Provider<ObserveAccountDetailsUseCase> observeAccountDetailsUseCaseProvider;

  private final Provider<GetAccountNumberUseCase> getAccountNumberUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DeveloperOptionsManager> devOptionsManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the references. No provider is invoked and nothing is checked for null here, so a
   * missing provider shows up only when get runs.
   */
  public AccountDi_AccountDetailsViewModelFactoryFactory(AccountDi module,
      Provider<ObserveAccountDetailsUseCase> observeAccountDetailsUseCaseProvider,
      Provider<GetAccountNumberUseCase> getAccountNumberUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider,
      Provider<GripBus> busProvider, Provider<DeveloperOptionsManager> devOptionsManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAccountDetailsUseCaseProvider = observeAccountDetailsUseCaseProvider;
    this.getAccountNumberUseCaseProvider = getAccountNumberUseCaseProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.getInstitutionLinkForAccountUrlUseCaseProvider = getInstitutionLinkForAccountUrlUseCaseProvider;
    this.busProvider = busProvider;
    this.devOptionsManagerProvider = devOptionsManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountDetailsViewModelFactory get() {
    // Arguments are evaluated left to right, so the seven providers are resolved once each per
    // call, in field order. The module method runs again on every call, because this class keeps
    // no result.
    return accountDetailsViewModelFactory(module, observeAccountDetailsUseCaseProvider.get(), getAccountNumberUseCaseProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), getInstitutionLinkForAccountUrlUseCaseProvider.get(), busProvider.get(), devOptionsManagerProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight arguments in the same order and
   * doing no extra work.
   */
  public static AccountDi_AccountDetailsViewModelFactoryFactory create(AccountDi module,
      Provider<ObserveAccountDetailsUseCase> observeAccountDetailsUseCaseProvider,
      Provider<GetAccountNumberUseCase> getAccountNumberUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider,
      Provider<GripBus> busProvider, Provider<DeveloperOptionsManager> devOptionsManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_AccountDetailsViewModelFactoryFactory(module, observeAccountDetailsUseCaseProvider, getAccountNumberUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, busProvider, devOptionsManagerProvider, dispatchersProvider);
  }

  public static AccountDetailsViewModelFactory accountDetailsViewModelFactory(AccountDi instance,
      ObserveAccountDetailsUseCase observeAccountDetailsUseCase,
      GetAccountNumberUseCase getAccountNumberUseCase,
      GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase,
      GetInstitutionLinkForAccountUrlUseCase getInstitutionLinkForAccountUrlUseCase, GripBus bus,
      DeveloperOptionsManager devOptionsManager, DispatcherProvider dispatchers) {
    // The module result passes through checkNotNullFromProvides, which throws a
    // NullPointerException when it is null. Calling this static method directly with ready
    // instances gives the same result as get, without any providers.
    return Preconditions.checkNotNullFromProvides(instance.accountDetailsViewModelFactory(observeAccountDetailsUseCase, getAccountNumberUseCase, getInstitutionLinkUrlUseCase, getInstitutionLinkForAccountUrlUseCase, bus, devOptionsManager, dispatchers));
  }
}
