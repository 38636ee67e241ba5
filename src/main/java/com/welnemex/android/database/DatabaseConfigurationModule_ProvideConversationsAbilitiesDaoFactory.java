/*
 * Builds a ConversationsAbilitiesDao for Dagger from a database manager and the
 * conversations-abilities table. get() resolves both from their providers and passes them, with
 * the stored module, to the static provideConversationsAbilitiesDao. That method calls the module
 * and null-checks the DAO it returns. The constructor and create() only hold references, so
 * dependencies are first resolved inside get().
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory implements Factory<ConversationsAbilitiesDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<ConversationsAbilitiesTable> tableProvider;

  public DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ConversationsAbilitiesTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public ConversationsAbilitiesDao get() {
    // Arguments are evaluated left to right, so the manager is requested before the table. This
    // class keeps no instance, so every call asks both providers again and has the module build
    // another DAO.
    return provideConversationsAbilitiesDao(module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<ConversationsAbilitiesTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory(module, androidDatabaseManagerProvider, tableProvider);
  }

  public static ConversationsAbilitiesDao provideConversationsAbilitiesDao(
      DatabaseConfigurationModule instance, AndroidDatabaseManager androidDatabaseManager,
      ConversationsAbilitiesTable table) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationsAbilitiesDao(androidDatabaseManager, table));
  }
}
