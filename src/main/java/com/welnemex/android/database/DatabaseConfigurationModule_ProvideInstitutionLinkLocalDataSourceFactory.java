/*
 * Produces an InstitutionLinkLocalDataSource by handing an InstitutionLinkDao to
 * DatabaseConfigurationModule. Each get call fetches a DAO from its provider and delegates to the
 * static provideInstitutionLinkLocalDataSource. That method returns the module's data source after
 * a non-null check, with no caching in between.
 */
package com.welnemex.android.database;

import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory implements Factory<InstitutionLinkLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<InstitutionLinkDao> institutionLinkDaoProvider;

  public DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory(
      DatabaseConfigurationModule module,
      Provider<InstitutionLinkDao> institutionLinkDaoProvider) {
    this.module = module;
    this.institutionLinkDaoProvider = institutionLinkDaoProvider;
  }

  @Override
  public InstitutionLinkLocalDataSource get() {
    // The DAO is fetched first; if its provider fails, the module is never asked for a data
    // source.
    return provideInstitutionLinkLocalDataSource(module, institutionLinkDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory create(
      DatabaseConfigurationModule module,
      Provider<InstitutionLinkDao> institutionLinkDaoProvider) {
    return new DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory(module, institutionLinkDaoProvider);
  }

  public static InstitutionLinkLocalDataSource provideInstitutionLinkLocalDataSource(
      DatabaseConfigurationModule instance, InstitutionLinkDao institutionLinkDao) {
    // A null data source from the module is turned into a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionLinkLocalDataSource(institutionLinkDao));
  }
}
