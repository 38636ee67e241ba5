/*
 * Supplies ObserveEnabledDisplayAccountsUseCase by handing an ObserveAccountsUseCase to AccountDi.
 * Construction only records the module and the provider. Each get() resolves the provider, and the
 * static helper then calls the module method and rejects a null result with NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory implements Factory<ObserveEnabledDisplayAccountsUseCase> {
  private final AccountDi module;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  public AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory(AccountDi module,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider) {
    this.module = module;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
  }

  @Override
  public ObserveEnabledDisplayAccountsUseCase get() {
    // No result is kept, so every call fetches the dependency and runs the module method again.
    return observeEnabledDisplayAccountsUseCase(module, observeAccountsUseCaseProvider.get());
  }

  public static AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory create(AccountDi module,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider) {
    return new AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory(module, observeAccountsUseCaseProvider);
  }

  /**
   * A caller that already holds the dependency can use this to skip the provider and still get the
   * same module call and null check.
   */
  public static ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase(
      AccountDi instance, ObserveAccountsUseCase observeAccountsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observeEnabledDisplayAccountsUseCase(observeAccountsUseCase));
  }
}
