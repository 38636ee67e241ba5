/*
 * Creates InstitutionExternalSettingsDataProvider objects, passing in their one dependency through
 * the constructor. get obtains the use case from the stored Provider on each call and forwards it
 * to newInstance. Because newInstance always uses new, two get calls yield two distinct objects.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstitutionExternalSettingsDataProvider_Factory implements Factory<InstitutionExternalSettingsDataProvider> {
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public InstitutionExternalSettingsDataProvider_Factory(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public InstitutionExternalSettingsDataProvider get() {
    return newInstance(requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Only wraps the provider; the provider is not called until get is called.
   */
  public static InstitutionExternalSettingsDataProvider_Factory create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new InstitutionExternalSettingsDataProvider_Factory(requirePrimaryInstitutionUseCaseProvider);
  }

  public static InstitutionExternalSettingsDataProvider newInstance(
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    return new InstitutionExternalSettingsDataProvider(requirePrimaryInstitutionUseCase);
  }
}
