/*
 * Supplies a GetPrimaryInstitutionUseCase to the injection graph by taking an
 * InstitutionLocalDataSource from its provider and passing it to
 * InstitutionDi.getPrimaryInstitutionUseCase. Both get() and the static method end in the same
 * module call and the same null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionDi_GetPrimaryInstitutionUseCaseFactory implements Factory<GetPrimaryInstitutionUseCase> {
  /**
   * The module whose method builds the use case; every get() call goes through this same module
   * object.
   */
  private final InstitutionDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_GetPrimaryInstitutionUseCaseFactory(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public GetPrimaryInstitutionUseCase get() {
    // The provider is asked again on each call, so whether the data source or the use case is
    // shared depends on the provider and the module, not on this class.
    return getPrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_GetPrimaryInstitutionUseCaseFactory create(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_GetPrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase(InstitutionDi module,
      InstitutionLocalDataSource institutionLocalDataSource) {
    // If the module returns null, this throws NullPointerException instead of passing null to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.getPrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
