/*
 * Supplies an AccountDualPaneViewModelFactory to the Dagger graph from the AccountDi module's
 * no-argument provider method. Its only state is the module. Each get call asks the module again
 * and throws a NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDi_AccountDualPaneViewModelFactoryFactory implements Factory<AccountDualPaneViewModelFactory> {
  private final AccountDi module;

  public AccountDi_AccountDualPaneViewModelFactoryFactory(AccountDi module) {
    this.module = module;
  }

  @Override
  public AccountDualPaneViewModelFactory get() {
    return accountDualPaneViewModelFactory(module);
  }

  public static AccountDi_AccountDualPaneViewModelFactoryFactory create(AccountDi module) {
    return new AccountDi_AccountDualPaneViewModelFactoryFactory(module);
  }

  public static AccountDualPaneViewModelFactory accountDualPaneViewModelFactory(AccountDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.accountDualPaneViewModelFactory());
  }
}
