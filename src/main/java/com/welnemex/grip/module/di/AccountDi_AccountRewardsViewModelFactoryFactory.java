/*
 * Supplies AccountRewardsViewModel.Factory to the Dagger graph by passing a
 * GetAccountRewardsUseCase, taken from its single provider, to the AccountDi module's
 * accountRewardsViewModelFactory method. The module and provider are stored at construction and
 * first used in get.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountRewardsViewModelFactoryFactory implements Factory<AccountRewardsViewModel.Factory> {
  private final AccountDi module;

  private final Provider<GetAccountRewardsUseCase> getAccountRewardsUseCaseProvider;

  public AccountDi_AccountRewardsViewModelFactoryFactory(AccountDi module,
      Provider<GetAccountRewardsUseCase> getAccountRewardsUseCaseProvider) {
    this.module = module;
    this.getAccountRewardsUseCaseProvider = getAccountRewardsUseCaseProvider;
  }

  @Override
  public AccountRewardsViewModel.Factory get() {
    // Each call resolves the use-case provider once and asks the module anew; no instance is
    // cached in this class.
    return accountRewardsViewModelFactory(module, getAccountRewardsUseCaseProvider.get());
  }

  public static AccountDi_AccountRewardsViewModelFactoryFactory create(AccountDi module,
      Provider<GetAccountRewardsUseCase> getAccountRewardsUseCaseProvider) {
    return new AccountDi_AccountRewardsViewModelFactoryFactory(module, getAccountRewardsUseCaseProvider);
  }

  public static AccountRewardsViewModel.Factory accountRewardsViewModelFactory(AccountDi instance,
      GetAccountRewardsUseCase getAccountRewardsUseCase) {
    // A null module result makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.accountRewardsViewModelFactory(getAccountRewardsUseCase));
  }
}
