/*
 * Produces ObserveEnabledDisplayAccountUseCase by giving AccountDi an ObserveAccountUseCase. The
 * provider is stored at construction and queried only in get(), which forwards the resolved value
 * to the static helper. The helper calls the module method and applies the non-null check, so a
 * null from the module is reported as a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_ObserveEnabledDisplayAccountUseCaseFactory implements Factory<ObserveEnabledDisplayAccountUseCase> {
  private final AccountDi module;

  /**
   * get() resolves this provider once per call. Whether successive calls share an
   * ObserveAccountUseCase depends on what this provider returns.
   */
  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  public AccountDi_ObserveEnabledDisplayAccountUseCaseFactory(AccountDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
  }

  @Override
  public ObserveEnabledDisplayAccountUseCase get() {
    return observeEnabledDisplayAccountUseCase(module, observeAccountUseCaseProvider.get());
  }

  public static AccountDi_ObserveEnabledDisplayAccountUseCaseFactory create(AccountDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider) {
    return new AccountDi_ObserveEnabledDisplayAccountUseCaseFactory(module, observeAccountUseCaseProvider);
  }

  public static ObserveEnabledDisplayAccountUseCase observeEnabledDisplayAccountUseCase(
      AccountDi instance, ObserveAccountUseCase observeAccountUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observeEnabledDisplayAccountUseCase(observeAccountUseCase));
  }
}
