/*
 * Builds InstitutionBalanceSettingsDataProvider objects through their constructor instead of by
 * field injection. get asks the stored Provider for the use case and passes it to newInstance,
 * which invokes the constructor, so every get call returns a new object.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstitutionBalanceSettingsDataProvider_Factory implements Factory<InstitutionBalanceSettingsDataProvider> {
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public InstitutionBalanceSettingsDataProvider_Factory(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public InstitutionBalanceSettingsDataProvider get() {
    return newInstance(requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static InstitutionBalanceSettingsDataProvider_Factory create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new InstitutionBalanceSettingsDataProvider_Factory(requirePrimaryInstitutionUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case build the object directly, without creating a
   * factory or a provider.
   */
  public static InstitutionBalanceSettingsDataProvider newInstance(
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    return new InstitutionBalanceSettingsDataProvider(requirePrimaryInstitutionUseCase);
  }
}
