/*
 * Builds a ChooseNounDao for Dagger from a database manager and the ChooseNoun table. get()
 * resolves both values from their providers and passes them, with the stored module, to the static
 * provideChooseNounDao. That method calls the module's provide method and null-checks the result.
 * The constructor and create() only store references, so the dependencies are resolved lazily, one
 * set per get() call.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideChooseNounDaoFactory implements Factory<ChooseNounDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<ChooseNounTable> chooseNounTableProvider;

  public DatabaseConfigurationModule_ProvideChooseNounDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ChooseNounTable> chooseNounTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.chooseNounTableProvider = chooseNounTableProvider;
  }

  @Override
  public ChooseNounDao get() {
    // Left-to-right argument evaluation requests the manager before the table. Because nothing is
    // stored between calls, each call reruns both providers and the module method.
    return provideChooseNounDao(module, androidDatabaseManagerProvider.get(), chooseNounTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideChooseNounDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ChooseNounTable> chooseNounTableProvider) {
    return new DatabaseConfigurationModule_ProvideChooseNounDaoFactory(module, androidDatabaseManagerProvider, chooseNounTableProvider);
  }

  public static ChooseNounDao provideChooseNounDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, ChooseNounTable chooseNounTable) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseNounDao(androidDatabaseManager, chooseNounTable));
  }
}
