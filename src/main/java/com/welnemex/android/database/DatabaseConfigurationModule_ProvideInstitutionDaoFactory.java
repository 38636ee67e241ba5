/*
 * Supplies an InstitutionDao that DatabaseConfigurationModule assembles from four inputs: the
 * database manager, the institution link local data source, the institution table and a Gson
 * instance. get resolves the four providers in that order and hands them to the static
 * provideInstitutionDao. It returns the module's result once that result passes a non-null check.
 * The DAO depends on a link data source, so building it also resolves whatever the link data
 * source binding needs.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideInstitutionDaoFactory implements Factory<InstitutionDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  private final Provider<InstitutionTable> institutionTableProvider;

  /**
   * This provider is named cursorGsonProvider, but its value reaches the module simply as the Gson
   * parameter, which the static method calls gson.
   */
  private final Provider<Gson> cursorGsonProvider;

  public DatabaseConfigurationModule_ProvideInstitutionDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<InstitutionTable> institutionTableProvider, Provider<Gson> cursorGsonProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
    this.institutionTableProvider = institutionTableProvider;
    this.cursorGsonProvider = cursorGsonProvider;
  }

  @Override
  public InstitutionDao get() {
    // Each provider is asked once per get call, in parameter order; if any of them throws,
    // including the link data source, no DAO is built.
    return provideInstitutionDao(module, androidDatabaseManagerProvider.get(), institutionLinkLocalDataSourceProvider.get(), institutionTableProvider.get(), cursorGsonProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideInstitutionDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<InstitutionTable> institutionTableProvider, Provider<Gson> cursorGsonProvider) {
    return new DatabaseConfigurationModule_ProvideInstitutionDaoFactory(module, androidDatabaseManagerProvider, institutionLinkLocalDataSourceProvider, institutionTableProvider, cursorGsonProvider);
  }

  /**
   * Lets a caller pass already-resolved dependencies directly, bypassing the providers while
   * keeping the null check.
   */
  public static InstitutionDao provideInstitutionDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager,
      InstitutionLinkLocalDataSource institutionLinkLocalDataSource,
      InstitutionTable institutionTable, Gson gson) {
    // Wraps the module call so that a null DAO fails at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionDao(androidDatabaseManager, institutionLinkLocalDataSource, institutionTable, gson));
  }
}
