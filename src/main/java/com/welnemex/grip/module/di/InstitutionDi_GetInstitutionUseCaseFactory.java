/*
 * Supplies GetInstitutionUseCase by passing the institution local data source to the InstitutionDi
 * module. get() resolves that data source from its Provider on every call and delegates to the
 * static builder, which calls the module and throws NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionDi_GetInstitutionUseCaseFactory implements Factory<GetInstitutionUseCase> {
  private final InstitutionDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_GetInstitutionUseCaseFactory(
      InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    // Only the Provider is kept; the data source itself is not requested until get() runs.
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public GetInstitutionUseCase get() {
    return getInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_GetInstitutionUseCaseFactory create(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_GetInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  /**
   * Can be called directly with an already resolved data source, bypassing the Provider.
   */
  public static GetInstitutionUseCase getInstitutionUseCase(InstitutionDi instance,
      InstitutionLocalDataSource institutionLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionUseCase(institutionLocalDataSource));
  }
}
