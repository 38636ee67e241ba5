/*
 * Injects two use cases into an existing DepositSignUpByAccountsDataProvider: one that looks
 * accounts up by id, and one for the primary institution. injectMembers pulls one value from each
 * stored Provider and routes it through a static setter that writes the field directly. Callers
 * that already have the objects can use the setters without going through any provider. Both
 * target fields must be reachable from this package, because they are assigned from outside the
 * class.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.account.usecase.GetAccountsByIdUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositSignUpByAccountsDataProvider_MembersInjector implements MembersInjector<DepositSignUpByAccountsDataProvider> {
  private final Provider<GetAccountsByIdUseCase> getAccountsByIdUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public DepositSignUpByAccountsDataProvider_MembersInjector(
      Provider<GetAccountsByIdUseCase> getAccountsByIdUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.getAccountsByIdUseCaseProvider = getAccountsByIdUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  public static MembersInjector<DepositSignUpByAccountsDataProvider> create(
      Provider<GetAccountsByIdUseCase> getAccountsByIdUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new DepositSignUpByAccountsDataProvider_MembersInjector(getAccountsByIdUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(DepositSignUpByAccountsDataProvider instance) {
    // The account lookup is fetched and stored before the institution use case. If the second get
    // throws, the instance is left with only the first field set.
    injectGetAccountsByIdUseCase(instance, getAccountsByIdUseCaseProvider.get());
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static void injectGetAccountsByIdUseCase(DepositSignUpByAccountsDataProvider instance,
      GetAccountsByIdUseCase getAccountsByIdUseCase) {
    instance.getAccountsByIdUseCase = getAccountsByIdUseCase;
  }

  /**
   * Overwrites the field unconditionally, including with null, since no check is made on the
   * argument.
   */
  public static void injectRequirePrimaryInstitutionUseCase(
      DepositSignUpByAccountsDataProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
