/*
 * Produces a GetInstitutionAccountManageAlertsStateUseCase from an AccountLocalDataSource, a
 * RequirePrimaryInstitutionUseCase and a GetAllAlertsForAccountUseCase through
 * SettingsDi.getInstitutionAccountManageAlertsStateUseCase. The three dependencies are held as
 * providers and only resolved when get runs, so constructing this class builds none of them. get
 * then hands the resolved objects, in a fixed order, to the static helper, which calls the module
 * and checks the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.settings.usecase.account.GetInstitutionAccountManageAlertsStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_GetInstitutionAccountManageAlertsStateUseCaseFactory implements Factory<GetInstitutionAccountManageAlertsStateUseCase> {
  private final SettingsDi module;

  /**
   * Kept as a Provider rather than the data source itself, so the data source is obtained at each
   * get call rather than at construction.
   */
  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;

  public SettingsDi_GetInstitutionAccountManageAlertsStateUseCaseFactory(SettingsDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAllAlertsForAccountUseCaseProvider = getAllAlertsForAccountUseCaseProvider;
  }

  @Override
  public GetInstitutionAccountManageAlertsStateUseCase get() {
    // Resolution goes from the data source to the primary institution use case and then the alerts
    // use case. An exception from an earlier provider stops the later ones from being called.
    return getInstitutionAccountManageAlertsStateUseCase(module, accountLocalDataSourceProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getAllAlertsForAccountUseCaseProvider.get());
  }

  public static SettingsDi_GetInstitutionAccountManageAlertsStateUseCaseFactory create(
      SettingsDi module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider) {
    return new SettingsDi_GetInstitutionAccountManageAlertsStateUseCaseFactory(module, accountLocalDataSourceProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
  }

  public static GetInstitutionAccountManageAlertsStateUseCase getInstitutionAccountManageAlertsStateUseCase(
      SettingsDi instance, AccountLocalDataSource accountLocalDataSource,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      GetAllAlertsForAccountUseCase getAllAlertsForAccountUseCase) {
    // checkNotNullFromProvides rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionAccountManageAlertsStateUseCase(accountLocalDataSource, requirePrimaryInstitutionUseCase, getAllAlertsForAccountUseCase));
  }
}
