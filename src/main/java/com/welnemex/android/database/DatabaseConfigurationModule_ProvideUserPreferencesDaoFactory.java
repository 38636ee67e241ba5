/*
 * Supplies a UserPreferencesDao to the dependency graph by delegating to
 * DatabaseConfigurationModule.provideUserPreferencesDao. The constructor and create() only store
 * the module and three providers, so nothing is resolved when the factory is built. Each get()
 * resolves the database manager, the preferences table and the current-time source, then passes
 * them with the module to the static provideUserPreferencesDao, which refuses a null result.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory implements Factory<UserPreferencesDao> {
  /**
   * The module whose provideUserPreferencesDao builds the DAO; the field is final, so every get()
   * uses the same module.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<UserPreferencesTable> tableProvider;

  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<UserPreferencesTable> tableProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public UserPreferencesDao get() {
    // The providers are called in argument order on every call and no result is kept here, so each
    // get() calls the module again.
    return provideUserPreferencesDao(module, androidDatabaseManagerProvider.get(), tableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<UserPreferencesTable> tableProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory(module, androidDatabaseManagerProvider, tableProvider, currentTimeProvider);
  }

  /**
   * Usable without a factory instance; the passed module does the actual construction.
   */
  public static UserPreferencesDao provideUserPreferencesDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, UserPreferencesTable table,
      DateUtil.CurrentTimeProvider currentTimeProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferencesDao(androidDatabaseManager, table, currentTimeProvider));
  }
}
