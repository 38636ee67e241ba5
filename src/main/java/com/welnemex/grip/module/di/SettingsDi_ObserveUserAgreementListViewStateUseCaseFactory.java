/*
 * Supplies ObserveUserAgreementListViewStateUseCase from the document settings source, the
 * document disclosure manager and the primary-institution observer, with SettingsDi doing the
 * construction. The object records its providers when it is created and resolves them only when
 * get() is called. It then passes the resolved values to a static builder that calls the module
 * and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory implements Factory<ObserveUserAgreementListViewStateUseCase> {
  private final SettingsDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  /**
   * The security list factory in this package takes the same primary-institution observer type, so
   * both list use cases read from whatever institution observer the container binds for that type.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  public SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory(SettingsDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveUserAgreementListViewStateUseCase get() {
    // The three providers are called from left to right on each invocation, and the module's
    // result is returned without being stored here.
    return observeUserAgreementListViewStateUseCase(module, documentSettingsLocalDataSourceProvider.get(), documentDisclosureManagerProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory create(SettingsDi module,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory(module, documentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, observePrimaryInstitutionUseCaseProvider);
  }

  public static ObserveUserAgreementListViewStateUseCase observeUserAgreementListViewStateUseCase(
      SettingsDi instance,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      DocumentDisclosureManager documentDisclosureManager,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // A null from the module ends in a NullPointerException; the three arguments are passed on
    // without null checks of their own.
    return Preconditions.checkNotNullFromProvides(instance.observeUserAgreementListViewStateUseCase(documentSettingsLocalDataSource, documentDisclosureManager, observePrimaryInstitutionUseCase));
  }
}
