/*
 * Builds a ConversationsDao for Dagger from a database manager and the conversations table. get()
 * resolves both values from their providers and passes them, with the stored module, to the static
 * provideConversationsDao. That method asks the module for the DAO and null-checks the result. The
 * constructor and create() store references only, so nothing is resolved until get().
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideConversationsDaoFactory implements Factory<ConversationsDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<ConversationsTable> tableProvider;

  public DatabaseConfigurationModule_ProvideConversationsDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ConversationsTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public ConversationsDao get() {
    // The manager is requested before the table because of left-to-right evaluation. No result is
    // cached, so repeated calls rerun both providers and the module method.
    return provideConversationsDao(module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideConversationsDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ConversationsTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideConversationsDaoFactory(module, androidDatabaseManagerProvider, tableProvider);
  }

  public static ConversationsDao provideConversationsDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, ConversationsTable table) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationsDao(androidDatabaseManager, table));
  }
}
