/*
 * Supplies a TravelNoticeDao by calling DatabaseConfigurationModule.provideTravelNoticeDao with a
 * database manager and a TravelNoticeTable. get() resolves both Providers on every call and
 * delegates to the static provideTravelNoticeDao, which makes the module call and rejects a null
 * result. The factory holds only the module and its Providers, so each get() builds through the
 * module again.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory
    implements Factory<TravelNoticeDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  /**
   * Yields the TravelNoticeTable that provideTravelNoticeDao takes as its table argument.
   */
  private final Provider<TravelNoticeTable> tableProvider;

  public DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TravelNoticeTable> tableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public TravelNoticeDao get() {
    // Arguments are evaluated left to right, so the manager is resolved before the table and a
    // failure there skips the table.
    return provideTravelNoticeDao(
        module, androidDatabaseManagerProvider.get(), tableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory create(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TravelNoticeTable> tableProvider) {
    return new DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory(
        module, androidDatabaseManagerProvider, tableProvider);
  }

  public static TravelNoticeDao provideTravelNoticeDao(
          DatabaseConfigurationModule instance,
          AndroidDatabaseManager androidDatabaseManager,
          TravelNoticeTable table) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTravelNoticeDao(androidDatabaseManager, table));
  }
}
