/*
 * Supplies ObserveAccountInstitutionLinksUseCase to Dagger from a single dependency, an
 * InstitutionLinkLocalDataSource, which get() resolves and passes with the UseCaseModule to the
 * module's observeAccountInstitutionLinksUseCase method. The static helper calls the module and
 * throws NullPointerException on a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory implements Factory<ObserveAccountInstitutionLinksUseCase> {
  private final UseCaseModule module;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  public UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory(UseCaseModule module,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider) {
    this.module = module;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
  }

  @Override
  public ObserveAccountInstitutionLinksUseCase get() {
    // The data source provider is resolved anew on each call and the module method is re-invoked;
    // no use case is cached here.
    return observeAccountInstitutionLinksUseCase(module, institutionLinkLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory create(
      UseCaseModule module,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider) {
    return new UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory(module, institutionLinkLocalDataSourceProvider);
  }

  public static ObserveAccountInstitutionLinksUseCase observeAccountInstitutionLinksUseCase(
      UseCaseModule instance, InstitutionLinkLocalDataSource institutionLinkLocalDataSource) {
    // A null result from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountInstitutionLinksUseCase(institutionLinkLocalDataSource));
  }
}
