/*
 * Sets the RequirePrimaryInstitutionUseCase field of a TransferHoursMessageProvider under Dagger's
 * MembersInjector contract. The provider is captured at construction or through create. Each
 * injectMembers call takes one value from it with get() and assigns it through the static setter.
 */
package com.welnemex.grip.transfer.interactive;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferHoursMessageProvider_MembersInjector implements MembersInjector<TransferHoursMessageProvider> {
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public TransferHoursMessageProvider_MembersInjector(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  public static MembersInjector<TransferHoursMessageProvider> create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new TransferHoursMessageProvider_MembersInjector(requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(TransferHoursMessageProvider instance) {
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so it must be accessible from this package. Being static, it also
   * lets callers inject a chosen value without a provider.
   */
  public static void injectRequirePrimaryInstitutionUseCase(
      TransferHoursMessageProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
