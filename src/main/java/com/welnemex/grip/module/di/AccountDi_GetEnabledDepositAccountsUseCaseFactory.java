/*
 * Builds GetEnabledDepositAccountsUseCase from the account local data source and the
 * primary-institution requirement use case by calling AccountDi. The providers are stored at
 * construction and resolved only in get(), which fetches both dependencies and forwards them to
 * the static helper. The helper invokes the module method and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetEnabledDepositAccountsUseCaseFactory implements Factory<GetEnabledDepositAccountsUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * get() queries this provider only after the local data source provider, and once per call to
   * get().
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public AccountDi_GetEnabledDepositAccountsUseCaseFactory(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public GetEnabledDepositAccountsUseCase get() {
    return getEnabledDepositAccountsUseCase(module, accountLocalDataSourceProvider.get(), requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static AccountDi_GetEnabledDepositAccountsUseCaseFactory create(AccountDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new AccountDi_GetEnabledDepositAccountsUseCaseFactory(module, accountLocalDataSourceProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  /**
   * This static entry point needs no providers when a caller already holds both dependencies. A
   * null return from the module method raises NullPointerException here.
   */
  public static GetEnabledDepositAccountsUseCase getEnabledDepositAccountsUseCase(AccountDi instance,
      AccountLocalDataSource localDataSource,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getEnabledDepositAccountsUseCase(localDataSource, requirePrimaryInstitutionUseCase));
  }
}
