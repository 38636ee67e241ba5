/*
 * Supplies an AccountLocalDataSource to the Dagger graph by passing an AccountDao from its
 * provider to the AccountDi module's accountLocalDataSource method. Each get call resolves the DAO
 * provider once and asks the module again. It throws a NullPointerException if the module returns
 * null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountLocalDataSourceFactory implements Factory<AccountLocalDataSource> {
  private final AccountDi module;

  private final Provider<AccountDao> accountDaoProvider;

  public AccountDi_AccountLocalDataSourceFactory(AccountDi module,
      Provider<AccountDao> accountDaoProvider) {
    this.module = module;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public AccountLocalDataSource get() {
    // No instance is cached here; every call reaches both the DAO provider and the module.
    return accountLocalDataSource(module, accountDaoProvider.get());
  }

  public static AccountDi_AccountLocalDataSourceFactory create(AccountDi module,
      Provider<AccountDao> accountDaoProvider) {
    return new AccountDi_AccountLocalDataSourceFactory(module, accountDaoProvider);
  }

  public static AccountLocalDataSource accountLocalDataSource(AccountDi instance,
      AccountDao accountDao) {
    return Preconditions.checkNotNullFromProvides(instance.accountLocalDataSource(accountDao));
  }
}
