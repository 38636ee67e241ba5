/*
 * Builds a TravelNoticeLocalDataSource from a TravelNoticeDao through
 * DatabaseConfigurationModule.provideTravelNoticeLocalDataSource. get() resolves the DAO Provider
 * on each call and delegates to the static method, which performs the module call and rejects a
 * null result. No data source is kept between calls, so sharing depends on the module or on how
 * this factory's user wraps it.
 */
package com.welnemex.android.database;

import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory
    implements Factory<TravelNoticeLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<TravelNoticeDao> travelNoticeDaoProvider;

  public DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory(
          DatabaseConfigurationModule module,
          Provider<TravelNoticeDao> travelNoticeDaoProvider) {
    this.module = module;
    this.travelNoticeDaoProvider = travelNoticeDaoProvider;
  }

  @Override
  public TravelNoticeLocalDataSource get() {
    // Resolving travelNoticeDaoProvider can first build a TravelNoticeDao from a manager and table
    // before the data source is created.
    return provideTravelNoticeLocalDataSource(module, travelNoticeDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory create(
          DatabaseConfigurationModule module,
          Provider<TravelNoticeDao> travelNoticeDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory(
        module, travelNoticeDaoProvider);
  }

  public static TravelNoticeLocalDataSource provideTravelNoticeLocalDataSource(
          DatabaseConfigurationModule instance, TravelNoticeDao travelNoticeDao) {
    // A null from the module is turned into a NullPointerException here instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTravelNoticeLocalDataSource(travelNoticeDao));
  }
}
