/*
 * Provides GetAccountNameUseCase by resolving the AccountLocalDataSource provider on each get()
 * and passing the result to AccountDi.getAccountNameUseCase. The call goes through the static
 * getAccountNameUseCase, which rejects a null return from the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetAccountNameUseCaseFactory implements Factory<GetAccountNameUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetAccountNameUseCaseFactory(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetAccountNameUseCase get() {
    // The data source provider is consulted on every call, and this class stores no built use
    // case, so repeated get() calls reach the module again.
    return getAccountNameUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountNameUseCaseFactory create(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_GetAccountNameUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static GetAccountNameUseCase getAccountNameUseCase(AccountDi instance,
      AccountLocalDataSource accountLocalDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getAccountNameUseCase(accountLocalDataSource));
  }
}
