/*
 * Completes a PayFromAccountListDataProvider by writing two fields: a use case that supplies
 * enabled payment accounts, and the primary-institution use case. injectMembers takes one value
 * from each stored Provider in turn and passes it to the matching static setter, which assigns the
 * field on the instance. The setters are public and static so that other code can inject either
 * dependency separately. Both fields are written from this class, so they must stay visible to
 * this package.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.account.usecase.GetEnabledPaymentAccountsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayFromAccountListDataProvider_MembersInjector implements MembersInjector<PayFromAccountListDataProvider> {
  private final Provider<GetEnabledPaymentAccountsUseCase> getEnabledPaymentAccountsUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public PayFromAccountListDataProvider_MembersInjector(
      Provider<GetEnabledPaymentAccountsUseCase> getEnabledPaymentAccountsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.getEnabledPaymentAccountsUseCaseProvider = getEnabledPaymentAccountsUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  public static MembersInjector<PayFromAccountListDataProvider> create(
      Provider<GetEnabledPaymentAccountsUseCase> getEnabledPaymentAccountsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new PayFromAccountListDataProvider_MembersInjector(getEnabledPaymentAccountsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(PayFromAccountListDataProvider instance) {
    // The payment-accounts use case is set first. A get that throws for the institution provider
    // therefore leaves only the first field populated.
    injectGetEnabledPaymentAccountsUseCase(instance, getEnabledPaymentAccountsUseCaseProvider.get());
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static void injectGetEnabledPaymentAccountsUseCase(
      PayFromAccountListDataProvider instance,
      GetEnabledPaymentAccountsUseCase getEnabledPaymentAccountsUseCase) {
    instance.getEnabledPaymentAccountsUseCase = getEnabledPaymentAccountsUseCase;
  }

  /**
   * Plain assignment that replaces any earlier value in the field.
   */
  public static void injectRequirePrimaryInstitutionUseCase(PayFromAccountListDataProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
