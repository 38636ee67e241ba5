/*
 * Provides GetAccountUseCase from a single AccountLocalDataSource provider. get() resolves the
 * data source on each call and hands it to AccountDi.getAccountUseCase via the static
 * getAccountUseCase, which refuses a null module result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetAccountUseCaseFactory implements Factory<GetAccountUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetAccountUseCaseFactory(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetAccountUseCase get() {
    // Resolving inside get() rather than in the constructor means the data source is fetched per
    // request, not once at wiring time.
    return getAccountUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountUseCaseFactory create(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_GetAccountUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static GetAccountUseCase getAccountUseCase(AccountDi instance,
      AccountLocalDataSource accountLocalDataSource) {
    // Throws NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.getAccountUseCase(accountLocalDataSource));
  }
}
