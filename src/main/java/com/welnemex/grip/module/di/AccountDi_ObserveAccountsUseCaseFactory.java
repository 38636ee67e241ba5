/*
 * Supplies ObserveAccountsUseCase by passing the account local data source to AccountDi's method.
 * get() fetches the data source from its provider each time and calls the static helper. The
 * helper runs the module method and throws NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_ObserveAccountsUseCaseFactory implements Factory<ObserveAccountsUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_ObserveAccountsUseCaseFactory(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public ObserveAccountsUseCase get() {
    return observeAccountsUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_ObserveAccountsUseCaseFactory create(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_ObserveAccountsUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  /**
   * This static path serves callers that already hold a data source. It does the same module call
   * and null check as get(), without any provider lookup.
   */
  public static ObserveAccountsUseCase observeAccountsUseCase(AccountDi instance,
      AccountLocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observeAccountsUseCase(localDataSource));
  }
}
