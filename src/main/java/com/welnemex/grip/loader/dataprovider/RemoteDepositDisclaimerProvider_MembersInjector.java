/*
 * Gives a RemoteDepositDisclaimerProvider its primary-institution use case after the object
 * exists. injectMembers reads the stored Provider and hands the result to the static setter, which
 * assigns the instance field directly, so that field must be visible to this package.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteDepositDisclaimerProvider_MembersInjector implements MembersInjector<RemoteDepositDisclaimerProvider> {
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public RemoteDepositDisclaimerProvider_MembersInjector(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  public static MembersInjector<RemoteDepositDisclaimerProvider> create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new RemoteDepositDisclaimerProvider_MembersInjector(requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(RemoteDepositDisclaimerProvider instance) {
    // The provider is consulted again on every injectMembers call; injecting the same instance
    // twice overwrites the field with the newer result.
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static void injectRequirePrimaryInstitutionUseCase(
      RemoteDepositDisclaimerProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
