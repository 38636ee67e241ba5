/*
 * Provides GetAccountsUseCase by resolving the AccountLocalDataSource provider and passing the
 * result to AccountDi.getAccountsUseCase. The call goes through the static getAccountsUseCase,
 * which checks that the module did not return null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetAccountsUseCaseFactory implements Factory<GetAccountsUseCase> {
  /**
   * Module whose getAccountsUseCase method builds each result; all get() calls on this factory
   * share it.
   */
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetAccountsUseCaseFactory(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetAccountsUseCase get() {
    // The data source is fetched from its provider on every call, before the module runs.
    return getAccountsUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountsUseCaseFactory create(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_GetAccountsUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static GetAccountsUseCase getAccountsUseCase(AccountDi instance,
      AccountLocalDataSource accountLocalDataSource) {
    // Throws NullPointerException if the module returns null; otherwise returns the module's
    // object as is.
    return Preconditions.checkNotNullFromProvides(instance.getAccountsUseCase(accountLocalDataSource));
  }
}
