/*
 * Sets the single use-case field of a DepositSignUpAccountsProvider after the object has been
 * built. injectMembers takes a value from the stored Provider and passes it to the static setter,
 * which assigns the field directly, so that field must remain accessible from this package.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositSignUpAccountsProvider_MembersInjector implements MembersInjector<DepositSignUpAccountsProvider> {
  private final Provider<GetEnabledDepositAccountsUseCase> getEnabledDepositAccountsUseCaseProvider;

  public DepositSignUpAccountsProvider_MembersInjector(
      Provider<GetEnabledDepositAccountsUseCase> getEnabledDepositAccountsUseCaseProvider) {
    this.getEnabledDepositAccountsUseCaseProvider = getEnabledDepositAccountsUseCaseProvider;
  }

  public static MembersInjector<DepositSignUpAccountsProvider> create(
      Provider<GetEnabledDepositAccountsUseCase> getEnabledDepositAccountsUseCaseProvider) {
    return new DepositSignUpAccountsProvider_MembersInjector(getEnabledDepositAccountsUseCaseProvider);
  }

  @Override
  public void injectMembers(DepositSignUpAccountsProvider instance) {
    // Each injectMembers call asks the provider again and overwrites the field with its result, so
    // repeated injection replaces the earlier value.
    injectGetEnabledDepositAccountsUseCase(instance, getEnabledDepositAccountsUseCaseProvider.get());
  }

  public static void injectGetEnabledDepositAccountsUseCase(DepositSignUpAccountsProvider instance,
      GetEnabledDepositAccountsUseCase getEnabledDepositAccountsUseCase) {
    instance.getEnabledDepositAccountsUseCase = getEnabledDepositAccountsUseCase;
  }
}
