/*
 * Produces an ObserveNullablePrimaryInstitutionUseCase by resolving an InstitutionLocalDataSource
 * and passing it to the matching InstitutionDi method. The static method does the construction,
 * and get() only gathers the dependency for it. The null check covers the use case object itself,
 * not anything that object produces later.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory implements Factory<ObserveNullablePrimaryInstitutionUseCase> {
  private final InstitutionDi module;

  /**
   * Read in get() rather than in the constructor, so building this factory does not build the data
   * source.
   */
  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public ObserveNullablePrimaryInstitutionUseCase get() {
    // One provider lookup and one module call for each get(); this class caches nothing.
    return observeNullablePrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory create(
      InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    // Does the same as the constructor; it only saves callers from naming the class twice.
    return new InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static ObserveNullablePrimaryInstitutionUseCase observeNullablePrimaryInstitutionUseCase(
      InstitutionDi module, InstitutionLocalDataSource institutionLocalDataSource) {
    // A null use case from the module fails here with NullPointerException; values the use case
    // emits later are not checked.
    return Preconditions.checkNotNullFromProvides(module.observeNullablePrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
