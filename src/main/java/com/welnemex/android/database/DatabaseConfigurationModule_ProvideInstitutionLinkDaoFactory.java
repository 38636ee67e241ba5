/*
 * Creates an InstitutionLinkDao by delegating to DatabaseConfigurationModule, passing it the
 * database manager, the institution link table and a DateUtil.CurrentTimeProvider. get resolves
 * the three providers, calls the static provideInstitutionLinkDao, and returns the result once it
 * passes a non-null check. Nothing is stored between calls.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory implements Factory<InstitutionLinkDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<InstitutionLinkTable> tableProvider;

  /**
   * Provides a CurrentTimeProvider object, not a time value; the module receives the source of the
   * current time rather than a fixed timestamp.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<InstitutionLinkTable> tableProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public InstitutionLinkDao get() {
    // The manager, the table and the time provider are fetched in that order before the module
    // method is called.
    return provideInstitutionLinkDao(module, androidDatabaseManagerProvider.get(), tableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<InstitutionLinkTable> tableProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory(module, androidDatabaseManagerProvider, tableProvider, currentTimeProvider);
  }

  public static InstitutionLinkDao provideInstitutionLinkDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, InstitutionLinkTable table,
      DateUtil.CurrentTimeProvider currentTimeProvider) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionLinkDao(androidDatabaseManager, table, currentTimeProvider));
  }
}
