/*
 * Builds ObserveIsUserOverAccountThresholdUseCase by calling AccountDi with the developer options
 * manager and the enabled display accounts observer. The constructor and create keep the module
 * and both providers unresolved. get() resolves the developer options manager first, then the
 * observer, and passes both to the static helper. The helper invokes the module method and throws
 * NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_ObserveIsUserOverAccountThresholdUseCaseFactory implements Factory<ObserveIsUserOverAccountThresholdUseCase> {
  private final AccountDi module;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * This is the second parameter everywhere in this class. The helper passes it after the
   * developer options manager to match the module method's parameter order.
   */
  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  public AccountDi_ObserveIsUserOverAccountThresholdUseCaseFactory(AccountDi module,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider) {
    this.module = module;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
  }

  @Override
  public ObserveIsUserOverAccountThresholdUseCase get() {
    // If the developer options provider throws, the observer provider is never queried, because
    // Java evaluates arguments left to right.
    return observeIsUserOverAccountThresholdUseCase(module, developerOptionsManagerProvider.get(), observeEnabledDisplayAccountsUseCaseProvider.get());
  }

  public static AccountDi_ObserveIsUserOverAccountThresholdUseCaseFactory create(AccountDi module,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider) {
    return new AccountDi_ObserveIsUserOverAccountThresholdUseCaseFactory(module, developerOptionsManagerProvider, observeEnabledDisplayAccountsUseCaseProvider);
  }

  /**
   * This takes ready-made dependencies, so callers can skip both providers and still keep the
   * module call and the null check.
   */
  public static ObserveIsUserOverAccountThresholdUseCase observeIsUserOverAccountThresholdUseCase(
      AccountDi instance, DeveloperOptionsManager developerOptionsManager,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observeIsUserOverAccountThresholdUseCase(developerOptionsManager, observeEnabledDisplayAccountsUseCase));
  }
}
