/*
 * Supplies an ObservePrimaryInstitutionUseCase by passing the InstitutionLocalDataSource from its
 * provider to UseCaseModule.observePrimaryInstitutionUseCase on each get() and checking the result
 * for null. create builds the factory, and the static method runs the same construction without
 * one.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObservePrimaryInstitutionUseCaseFactory implements Factory<ObservePrimaryInstitutionUseCase> {
  private final UseCaseModule module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public UseCaseModule_ObservePrimaryInstitutionUseCaseFactory(UseCaseModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public ObservePrimaryInstitutionUseCase get() {
    // The data source is fetched from its provider on each call. If the module method returns
    // null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.observePrimaryInstitutionUseCase(institutionLocalDataSourceProvider.get()));
  }

  public static UseCaseModule_ObservePrimaryInstitutionUseCaseFactory create(UseCaseModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new UseCaseModule_ObservePrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  /**
   * Lets a caller that already has the data source build the use case without a factory, still
   * rejecting null.
   */
  public static ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase(
      UseCaseModule instance, InstitutionLocalDataSource institutionLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observePrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
