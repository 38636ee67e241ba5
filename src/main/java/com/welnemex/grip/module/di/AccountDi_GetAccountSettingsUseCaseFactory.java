/*
 * Provides GetAccountSettingsUseCase by combining GetAccountUseCase, GetInstitutionUseCase and
 * RequirePrimaryInstitutionUseCase with the DocumentSettings, InstitutionLink and UserPreferences
 * local data sources. All six go to AccountDi.getAccountSettingsUseCase. The constructor or create
 * records the module and the six providers. get() resolves each provider once per call and
 * forwards the results through the static getAccountSettingsUseCase, which makes the module call
 * and turns a null result into a NullPointerException. No result is cached here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_GetAccountSettingsUseCaseFactory implements Factory<GetAccountSettingsUseCase> {
  /**
   * Module instance that does the actual construction; the same instance serves every get().
   */
  private final AccountDi module;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * The three data-source providers are resolved like the use-case providers: eagerly, once per
   * get() call.
   */
  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  public AccountDi_GetAccountSettingsUseCaseFactory(AccountDi module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    // Stored without checks, so a null provider only fails later, when get() calls it.
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getInstitutionUseCaseProvider = getInstitutionUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
  }

  @Override
  public GetAccountSettingsUseCase get() {
    // Six provider calls run left to right before the module method. If, say, the fourth one
    // (documentSettingsLocalDataSourceProvider) throws, the institution-link and user-preferences
    // providers are never called and no use case is built.
    return getAccountSettingsUseCase(module, getAccountUseCaseProvider.get(), getInstitutionUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), documentSettingsLocalDataSourceProvider.get(), institutionLinkLocalDataSourceProvider.get(), userPreferencesLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountSettingsUseCaseFactory create(AccountDi module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    // Pure construction; no provider or module method is invoked here.
    return new AccountDi_GetAccountSettingsUseCaseFactory(module, getAccountUseCaseProvider, getInstitutionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, documentSettingsLocalDataSourceProvider, institutionLinkLocalDataSourceProvider, userPreferencesLocalDataSourceProvider);
  }

  public static GetAccountSettingsUseCase getAccountSettingsUseCase(AccountDi instance,
      GetAccountUseCase getAccountUseCase, GetInstitutionUseCase getInstitutionUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      InstitutionLinkLocalDataSource institutionLinkLocalDataSource,
      UserPreferencesLocalDataSource userPreferencesLocalDataSource) {
    // Used by get() and also callable on its own with already-built dependencies. The returned
    // value is the module's object itself, not a wrapper, and it is never null.
    return Preconditions.checkNotNullFromProvides(instance.getAccountSettingsUseCase(getAccountUseCase, getInstitutionUseCase, requirePrimaryInstitutionUseCase, documentSettingsLocalDataSource, institutionLinkLocalDataSource, userPreferencesLocalDataSource));
  }
}
