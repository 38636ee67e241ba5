/*
 * Builds an AgentDao for Dagger from three inputs: a database manager, the agent table and the
 * conversation–agent join-times table. get() pulls one value from each provider and hands them,
 * with the stored module, to the static provideAgentDao. That method forwards them in the same
 * order to the module and rejects a null result. The constructor and create() store the providers
 * without calling them, so resolution waits until get().
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideAgentDaoFactory implements Factory<AgentDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<AgentTable> agentTableProvider;

  private final Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

  public DatabaseConfigurationModule_ProvideAgentDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AgentTable> agentTableProvider,
      Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.agentTableProvider = agentTableProvider;
    this.conversationAgentJoinTimesTableProvider = conversationAgentJoinTimesTableProvider;
  }

  @Override
  public AgentDao get() {
    // The providers are queried in argument order: manager, agent table, join-times table. If one
    // of them throws, the later ones and the module method are never reached. Each call repeats
    // the whole lookup, because this class keeps no instance.
    return provideAgentDao(module, androidDatabaseManagerProvider.get(), agentTableProvider.get(), conversationAgentJoinTimesTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAgentDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AgentTable> agentTableProvider,
      Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider) {
    return new DatabaseConfigurationModule_ProvideAgentDaoFactory(module, androidDatabaseManagerProvider, agentTableProvider, conversationAgentJoinTimesTableProvider);
  }

  public static AgentDao provideAgentDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, AgentTable agentTable,
      ConversationAgentJoinTimesTable conversationAgentJoinTimesTable) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // here instead of passing null to whoever asked for an AgentDao.
    return Preconditions.checkNotNullFromProvides(instance.provideAgentDao(androidDatabaseManager, agentTable, conversationAgentJoinTimesTable));
  }
}
