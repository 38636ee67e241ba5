/*
 * Builds a DeletionDao from the AndroidDatabaseManager and the DeletionTable. Each get() resolves
 * both through their providers, passes them to the module's provideDeletionDao through the static
 * helper, and turns a null result into a NullPointerException. The factory stores only the module
 * and the two providers.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDeletionDaoFactory implements Factory<DeletionDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<DeletionTable> deletionTableProvider;

  public DatabaseConfigurationModule_ProvideDeletionDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DeletionTable> deletionTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.deletionTableProvider = deletionTableProvider;
  }

  @Override
  public DeletionDao get() {
    // The manager is resolved before the table. Both are fetched on every call, so this class does
    // no caching of the DAO.
    return provideDeletionDao(module, androidDatabaseManagerProvider.get(), deletionTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDeletionDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DeletionTable> deletionTableProvider) {
    // Stores the providers without resolving them. The database manager is not requested until
    // get() runs.
    return new DatabaseConfigurationModule_ProvideDeletionDaoFactory(module, androidDatabaseManagerProvider, deletionTableProvider);
  }

  public static DeletionDao provideDeletionDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, DeletionTable deletionTable) {
    // The module's return value is checked for null before it is handed back.
    return Preconditions.checkNotNullFromProvides(instance.provideDeletionDao(androidDatabaseManager, deletionTable));
  }
}
