/*
 * Sets three fields of an existing AccountListProvider from providers held since construction: the
 * enabled display accounts use case, the primary institution use case and an AccountUtil.
 * injectMembers takes one value from each provider in that order and passes it to the matching
 * static setter. create is a plain shortcut to the constructor. The static setters can be called
 * on their own to fill a single field.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.grip.account.AccountUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListProvider_MembersInjector implements MembersInjector<AccountListProvider> {
  private final Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * Held, not resolved, until injectMembers runs.
   */
  private final Provider<AccountUtil> accountUtilProvider;

  public AccountListProvider_MembersInjector(
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<AccountUtil> accountUtilProvider) {
    this.getEnabledDisplayAccountsUseCaseProvider = getEnabledDisplayAccountsUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.accountUtilProvider = accountUtilProvider;
  }

  public static MembersInjector<AccountListProvider> create(
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<AccountUtil> accountUtilProvider) {
    return new AccountListProvider_MembersInjector(
        getEnabledDisplayAccountsUseCaseProvider,
        requirePrimaryInstitutionUseCaseProvider,
        accountUtilProvider);
  }

  @Override
  public void injectMembers(AccountListProvider instance) {
    // Each call to injectMembers asks every provider again, so whether injected values are shared
    // depends on how each provider is scoped.
    injectGetEnabledDisplayAccountsUseCase(
        instance, getEnabledDisplayAccountsUseCaseProvider.get());
    injectRequirePrimaryInstitutionUseCase(
        instance, requirePrimaryInstitutionUseCaseProvider.get());
    injectAccountUtil(instance, accountUtilProvider.get());
  }

  public static void injectGetEnabledDisplayAccountsUseCase(
      AccountListProvider instance,
      GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase) {
    instance.getEnabledDisplayAccountsUseCase = getEnabledDisplayAccountsUseCase;
  }

  public static void injectRequirePrimaryInstitutionUseCase(
      AccountListProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }

  public static void injectAccountUtil(AccountListProvider instance, AccountUtil accountUtil) {
    // Plain field assignment: a null value is stored without checks, and a later injection
    // replaces an earlier one.
    instance.accountUtil = accountUtil;
  }
}
