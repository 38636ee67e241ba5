/*
 * Hands out a RequirePrimaryInstitutionUseCase that InstitutionDi builds from the
 * InstitutionLocalDataSource its provider returns. It takes the same input type as the other
 * institution use-case factories here and differs only in which module method it calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionDi_RequirePrimaryInstitutionUseCaseFactory implements Factory<RequirePrimaryInstitutionUseCase> {
  private final InstitutionDi module;

  /**
   * Held as a Provider rather than as an instance, so the data source is obtained only when a use
   * case is requested.
   */
  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_RequirePrimaryInstitutionUseCaseFactory(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public RequirePrimaryInstitutionUseCase get() {
    // Each call makes one provider lookup and one module call; nothing is cached in this class.
    return requirePrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_RequirePrimaryInstitutionUseCaseFactory create(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_RequirePrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase(
      InstitutionDi module, InstitutionLocalDataSource institutionLocalDataSource) {
    // Throwing NullPointerException on a null module result keeps the null from reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.requirePrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
