/*
 * Creates a GetInstitutionAccountsSettingsUseCase by passing an AccountLocalDataSource, a
 * GetAccountSettingsUseCase and a RequirePrimaryInstitutionUseCase to
 * SettingsDi.getInstitutionAccountsSettingsUseCase. The constructor and create store the module
 * and the three providers, and get resolves them and delegates to the static helper. That helper
 * can also be called directly with ready instances, and it enforces a non-null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory implements Factory<GetInstitutionAccountsSettingsUseCase> {
  private final SettingsDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

  /**
   * The primary-institution provider comes last here, so the argument order differs from the
   * alerts-state factory, where it comes second.
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory(SettingsDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.getAccountSettingsUseCaseProvider = getAccountSettingsUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public GetInstitutionAccountsSettingsUseCase get() {
    // Java evaluates these provider calls left to right, so an exception from the data source
    // provider prevents the other two from being resolved.
    return getInstitutionAccountsSettingsUseCase(module, accountLocalDataSourceProvider.get(), getAccountSettingsUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory create(SettingsDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory(module, accountLocalDataSourceProvider, getAccountSettingsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  /**
   * Parameter order mirrors the module method: the data source, then the account settings use
   * case, then the primary institution use case.
   */
  public static GetInstitutionAccountsSettingsUseCase getInstitutionAccountsSettingsUseCase(
      SettingsDi instance, AccountLocalDataSource accountLocalDataSource,
      GetAccountSettingsUseCase getAccountSettingsUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionAccountsSettingsUseCase(accountLocalDataSource, getAccountSettingsUseCase, requirePrimaryInstitutionUseCase));
  }
}
