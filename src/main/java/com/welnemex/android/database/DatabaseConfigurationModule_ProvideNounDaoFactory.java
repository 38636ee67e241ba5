/*
 * Supplies a NounDao built by DatabaseConfigurationModule from the database manager and the noun
 * table. get resolves both providers and hands them to the static provideNounDao, which returns
 * the module's result after a non-null check. Nothing is retained between calls.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideNounDaoFactory implements Factory<NounDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<NounTable> tableProvider;

  public DatabaseConfigurationModule_ProvideNounDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<NounTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public NounDao get() {
    // The manager is fetched before the table, matching the module method's parameter order.
    return provideNounDao(module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideNounDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<NounTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideNounDaoFactory(module, androidDatabaseManagerProvider, tableProvider);
  }

  public static NounDao provideNounDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, NounTable table) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNounDao(androidDatabaseManager, table));
  }
}
