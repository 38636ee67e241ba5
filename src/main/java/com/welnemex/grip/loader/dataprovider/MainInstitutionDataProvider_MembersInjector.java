/*
 * Supplies the primary-institution use case to a MainInstitutionDataProvider through field
 * assignment after construction. injectMembers fetches the value from the stored Provider and
 * passes it to the static setter. The setter writes the field directly, so that field cannot be
 * private.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainInstitutionDataProvider_MembersInjector implements MembersInjector<MainInstitutionDataProvider> {
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public MainInstitutionDataProvider_MembersInjector(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  public static MembersInjector<MainInstitutionDataProvider> create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new MainInstitutionDataProvider_MembersInjector(requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(MainInstitutionDataProvider instance) {
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Usable on its own to set or replace the field, for example with a value that was not obtained
   * from the provider.
   */
  public static void injectRequirePrimaryInstitutionUseCase(MainInstitutionDataProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
