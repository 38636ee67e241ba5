/*
 * Produces GetEnabledDisplayAccountsUseCase by passing a GetAccountsUseCase, fetched from its
 * provider on each get(), to AccountDi's method. The result goes through Dagger's non-null check,
 * so a module method that returns null surfaces as a NullPointerException at injection time.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetEnabledDisplayAccountsUseCaseFactory implements Factory<GetEnabledDisplayAccountsUseCase> {
  private final AccountDi module;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  public AccountDi_GetEnabledDisplayAccountsUseCaseFactory(AccountDi module,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    this.module = module;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
  }

  @Override
  public GetEnabledDisplayAccountsUseCase get() {
    return getEnabledDisplayAccountsUseCase(module, getAccountsUseCaseProvider.get());
  }

  /**
   * Works the same as the constructor: the provider is kept, not resolved, so building the factory
   * triggers no dependency work.
   */
  public static AccountDi_GetEnabledDisplayAccountsUseCaseFactory create(AccountDi module,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    return new AccountDi_GetEnabledDisplayAccountsUseCaseFactory(module, getAccountsUseCaseProvider);
  }

  public static GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase(AccountDi instance,
      GetAccountsUseCase getAccountsUseCase) {
    // Every call runs the module method again, and this class keeps no copy of the result.
    return Preconditions.checkNotNullFromProvides(instance.getEnabledDisplayAccountsUseCase(getAccountsUseCase));
  }
}
