/*
 * Produces an UpdatePrimaryInstitutionUseCase by passing the InstitutionLocalDataSource from its
 * provider to InstitutionDi.updatePrimaryInstitutionUseCase. The constructor only stores
 * references. Nothing is resolved until get() runs, and get() hands off to the static method,
 * which calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory implements Factory<UpdatePrimaryInstitutionUseCase> {
  private final InstitutionDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  /**
   * Stores the module and provider without calling either, so building the factory does not touch
   * the data layer.
   */
  public InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public UpdatePrimaryInstitutionUseCase get() {
    // Resolves the data source on every call before the module is invoked.
    return updatePrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory create(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static UpdatePrimaryInstitutionUseCase updatePrimaryInstitutionUseCase(
      InstitutionDi module, InstitutionLocalDataSource institutionLocalDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.updatePrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
