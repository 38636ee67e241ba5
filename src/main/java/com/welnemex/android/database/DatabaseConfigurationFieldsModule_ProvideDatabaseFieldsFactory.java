/*
 * Dagger factory that builds AndroidDatabaseFields. It passes a table list and a view list, each
 * from its own provider, to the module's provideDatabaseFields method. get resolves both providers
 * and calls the module again on every call, keeping nothing between calls. create and the static
 * method let callers build the factory, or call the module without one.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.view.DatabaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the generic Provider and List types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory implements Factory<AndroidDatabaseFields> {
  private final DatabaseConfigurationFieldsModule module;

  private final Provider<List<DatabaseTable>> tableListProvider;

  private final Provider<List<DatabaseView>> viewListProvider;

  public DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory(
      DatabaseConfigurationFieldsModule module, Provider<List<DatabaseTable>> tableListProvider,
      Provider<List<DatabaseView>> viewListProvider) {
    this.module = module;
    this.tableListProvider = tableListProvider;
    this.viewListProvider = viewListProvider;
  }

  @Override
  public AndroidDatabaseFields get() {
    return provideDatabaseFields(module, tableListProvider.get(), viewListProvider.get());
  }

  public static DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory create(
      DatabaseConfigurationFieldsModule module,
      Provider<List<DatabaseTable>> tableListProvider, Provider<List<DatabaseView>> viewListProvider) {
    return new DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory(module, tableListProvider, viewListProvider);
  }

  public static AndroidDatabaseFields provideDatabaseFields(
      DatabaseConfigurationFieldsModule instance, List<DatabaseTable> tableList,
      List<DatabaseView> viewList) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // returned from get.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseFields(tableList, viewList));
  }
}
