/*
 * Supplies an ObserveAccountUseCase built by AccountsModule from an AccountLocalDataSource. get()
 * resolves the data source once per call and delegates to the static observeAccountUseCase, which
 * calls the module and throws if it returns null.
 */
package com.welnemex.grip.account;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.ObserveAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsModule_ObserveAccountUseCaseFactory implements Factory<ObserveAccountUseCase> {
  private final AccountsModule module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountsModule_ObserveAccountUseCaseFactory(AccountsModule module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public ObserveAccountUseCase get() {
    // A fresh data-source lookup happens on each call, so the returned use case wraps whatever
    // instance the data-source Provider hands out at that moment.
    return observeAccountUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountsModule_ObserveAccountUseCaseFactory create(AccountsModule module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountsModule_ObserveAccountUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static ObserveAccountUseCase observeAccountUseCase(AccountsModule instance,
      AccountLocalDataSource accountLocalDataSource) {
    // A null from the module's observeAccountUseCase becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountUseCase(accountLocalDataSource));
  }
}
