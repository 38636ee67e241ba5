/*
 * Provides GetAccountsByIdUseCase by resolving the AccountLocalDataSource provider on each get()
 * and passing it to AccountDi.getAccountsByIdUseCase. The call goes through the static
 * getAccountsByIdUseCase, where a null module result becomes a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetAccountsByIdUseCaseFactory implements Factory<GetAccountsByIdUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetAccountsByIdUseCaseFactory(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetAccountsByIdUseCase get() {
    // This class holds no built instance, so each call reaches the provider and the module again.
    return getAccountsByIdUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountsByIdUseCaseFactory create(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    // Stores the module and provider only; neither is called here.
    return new AccountDi_GetAccountsByIdUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static GetAccountsByIdUseCase getAccountsByIdUseCase(AccountDi instance,
      AccountLocalDataSource accountLocalDataSource) {
    // Callable directly when a data source is already available, skipping the provider.
    return Preconditions.checkNotNullFromProvides(instance.getAccountsByIdUseCase(accountLocalDataSource));
  }
}
