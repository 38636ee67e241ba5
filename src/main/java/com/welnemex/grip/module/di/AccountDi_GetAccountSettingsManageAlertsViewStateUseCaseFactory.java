/*
 * Provides GetAccountSettingsManageAlertsViewStateUseCase by resolving GetAccountUseCase,
 * RequirePrimaryInstitutionUseCase and GetAllAlertsForAccountUseCase providers and passing the
 * instances to the module method of the same name. get() resolves all three on every call, in
 * declaration order, and goes through the static method, which makes the module call and the
 * non-null check; create only builds the factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory implements Factory<GetAccountSettingsManageAlertsViewStateUseCase> {
  private final AccountDi module;

  /**
   * The three provider fields feed the module method positionally, in the order declared here.
   */
  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;

  public AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory(AccountDi module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAllAlertsForAccountUseCaseProvider = getAllAlertsForAccountUseCaseProvider;
  }

  @Override
  public GetAccountSettingsManageAlertsViewStateUseCase get() {
    // All three providers are resolved before the module is called; an exception from any of them
    // stops the call before the later providers or the module run.
    return getAccountSettingsManageAlertsViewStateUseCase(module, getAccountUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getAllAlertsForAccountUseCaseProvider.get());
  }

  public static AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory create(
      AccountDi module, Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider) {
    // No provider is resolved here; the returned factory leaves all work to get().
    return new AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory(module, getAccountUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
  }

  public static GetAccountSettingsManageAlertsViewStateUseCase getAccountSettingsManageAlertsViewStateUseCase(
      AccountDi instance, GetAccountUseCase getAccountUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      GetAllAlertsForAccountUseCase getAllAlertsForAccountUseCase) {
    // Callable directly with ready instances, bypassing the providers; throws NullPointerException
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getAccountSettingsManageAlertsViewStateUseCase(getAccountUseCase, requirePrimaryInstitutionUseCase, getAllAlertsForAccountUseCase));
  }
}
