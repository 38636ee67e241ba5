/*
 * Builds an InstitutionLocalDataSource from an InstitutionDao through
 * InstitutionDi.institutionLocalDataSource. The institution use-case factories in this package
 * take this data source type as their input. get() resolves the DAO first and then calls the
 * module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionDi_InstitutionLocalDataSourceFactory implements Factory<InstitutionLocalDataSource> {
  private final InstitutionDi module;

  /**
   * Held as a Provider, so the DAO is obtained only when a data source is requested.
   */
  private final Provider<InstitutionDao> institutionDaoProvider;

  public InstitutionDi_InstitutionLocalDataSourceFactory(InstitutionDi module,
      Provider<InstitutionDao> institutionDaoProvider) {
    this.module = module;
    this.institutionDaoProvider = institutionDaoProvider;
  }

  @Override
  public InstitutionLocalDataSource get() {
    // The DAO provider is resolved before the module call, so a failure there surfaces before any
    // data source is built.
    return institutionLocalDataSource(module, institutionDaoProvider.get());
  }

  public static InstitutionDi_InstitutionLocalDataSourceFactory create(InstitutionDi module,
      Provider<InstitutionDao> institutionDaoProvider) {
    return new InstitutionDi_InstitutionLocalDataSourceFactory(module, institutionDaoProvider);
  }

  public static InstitutionLocalDataSource institutionLocalDataSource(InstitutionDi module,
      InstitutionDao institutionDao) {
    // Throws NullPointerException when the module returns null, so consumers never receive a null
    // data source.
    return Preconditions.checkNotNullFromProvides(module.institutionLocalDataSource(institutionDao));
  }
}
