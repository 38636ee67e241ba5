/*
 * Builds an AutoReplyDao for Dagger from a database manager and the auto-reply table. get()
 * resolves both values from their providers and passes them, with the stored module, to the static
 * provideAutoReplyDao. That method asks the module for the DAO and null-checks the result. The
 * constructor and create() store references only, so no dependency is resolved before get().
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideAutoReplyDaoFactory implements Factory<AutoReplyDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<AutoReplyTable> autoReplyTableProvider;

  public DatabaseConfigurationModule_ProvideAutoReplyDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AutoReplyTable> autoReplyTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.autoReplyTableProvider = autoReplyTableProvider;
  }

  @Override
  public AutoReplyDao get() {
    // The manager is fetched before the table because of left-to-right evaluation. No instance is
    // retained, so every call queries both providers and the module again.
    return provideAutoReplyDao(module, androidDatabaseManagerProvider.get(), autoReplyTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAutoReplyDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AutoReplyTable> autoReplyTableProvider) {
    return new DatabaseConfigurationModule_ProvideAutoReplyDaoFactory(module, androidDatabaseManagerProvider, autoReplyTableProvider);
  }

  public static AutoReplyDao provideAutoReplyDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, AutoReplyTable autoReplyTable) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAutoReplyDao(androidDatabaseManager, autoReplyTable));
  }
}
