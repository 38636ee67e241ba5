/*
 * Builds a ConversationMessagesDao for Dagger from a database manager and the
 * conversation-messages table. get() fetches both from their providers and passes them, with the
 * stored module, to the static provideConversationMessagesDao. That method asks the module for the
 * DAO and null-checks what comes back. The constructor and create() store references only, so no
 * dependency is resolved before get() runs.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory implements Factory<ConversationMessagesDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<ConversationMessagesTable> conversationMessagesTableProvider;

  public DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ConversationMessagesTable> conversationMessagesTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.conversationMessagesTableProvider = conversationMessagesTableProvider;
  }

  @Override
  public ConversationMessagesDao get() {
    // The manager provider is called first and the table provider second, following argument
    // order. If the first throws, the table is never requested. No result is kept, so each call
    // repeats both lookups and the module call.
    return provideConversationMessagesDao(module, androidDatabaseManagerProvider.get(), conversationMessagesTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ConversationMessagesTable> conversationMessagesTableProvider) {
    return new DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory(module, androidDatabaseManagerProvider, conversationMessagesTableProvider);
  }

  public static ConversationMessagesDao provideConversationMessagesDao(
      DatabaseConfigurationModule instance, AndroidDatabaseManager androidDatabaseManager,
      ConversationMessagesTable conversationMessagesTable) {
    // A null from the module triggers a NullPointerException in checkNotNullFromProvides, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationMessagesDao(androidDatabaseManager, conversationMessagesTable));
  }
}
