/*
 * Creates a MessageDao by delegating to DatabaseConfigurationModule with the database manager, the
 * message table and a DateUtil.CurrentTimeProvider. get resolves the three providers in that order
 * and calls the static provideMessageDao. That method returns the module's DAO only if it is not
 * null. No DAO is cached, so each get reaches the module again.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<MessageTable> tableProvider;

  /**
   * Supplies the CurrentTimeProvider object itself, so the module gets a source of the current
   * time rather than a single timestamp.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideMessageDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<MessageTable> tableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public MessageDao get() {
    // Arguments are evaluated left to right; a failure in any provider prevents the module call.
    return provideMessageDao(module, androidDatabaseManagerProvider.get(), tableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideMessageDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<MessageTable> tableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideMessageDaoFactory(module, androidDatabaseManagerProvider, tableProvider, currentTimeProvider);
  }

  public static MessageDao provideMessageDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, MessageTable table,
      DateUtil.CurrentTimeProvider currentTimeProvider) {
    // Rejects a null DAO from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDao(androidDatabaseManager, table, currentTimeProvider));
  }
}
