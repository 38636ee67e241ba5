/*
 * Supplies GetEnabledPaymentAccountsUseCase by handing the account local data source to AccountDi.
 * The constructor only records the module and the provider. get() resolves the data source and
 * routes it through the static helper, which calls the module method and throws
 * NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetEnabledPaymentAccountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetEnabledPaymentAccountsUseCaseFactory implements Factory<GetEnabledPaymentAccountsUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetEnabledPaymentAccountsUseCaseFactory(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetEnabledPaymentAccountsUseCase get() {
    // Every invocation does a fresh provider lookup and a fresh module call, because nothing is
    // cached in this factory.
    return getEnabledPaymentAccountsUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetEnabledPaymentAccountsUseCaseFactory create(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_GetEnabledPaymentAccountsUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static GetEnabledPaymentAccountsUseCase getEnabledPaymentAccountsUseCase(AccountDi instance,
      AccountLocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getEnabledPaymentAccountsUseCase(localDataSource));
  }
}
