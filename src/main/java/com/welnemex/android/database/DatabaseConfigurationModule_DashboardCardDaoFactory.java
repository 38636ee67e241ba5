/*
 * Dagger factory that produces a DashboardCardDao from four dependencies: the database manager and
 * the tables for available cards, card configurations and dashboard configuration. Each get call
 * resolves all four providers in the order the constructor takes them. It passes the results, with
 * the module, to the module's dashboardCardDao method. No instance is kept between calls.
 */
package com.welnemex.android.database;

import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings for the generic provider fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseConfigurationModule_DashboardCardDaoFactory implements Factory<DashboardCardDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AvailableDashboardCardsTable> availableCardsTableProvider;

  private final Provider<DashboardCardConfigurationsTable> cardConfigurationsTableProvider;

  private final Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

  // Providers are stored unresolved, so building the factory does not touch the database manager
  // or any table.
  public DatabaseConfigurationModule_DashboardCardDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> databaseManagerProvider,
      Provider<AvailableDashboardCardsTable> availableCardsTableProvider,
      Provider<DashboardCardConfigurationsTable> cardConfigurationsTableProvider,
      Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.availableCardsTableProvider = availableCardsTableProvider;
    this.cardConfigurationsTableProvider = cardConfigurationsTableProvider;
    this.dashboardConfigurationTableProvider = dashboardConfigurationTableProvider;
  }

  @Override
  public DashboardCardDao get() {
    // The four get calls run left to right: the database manager first, then the available-cards,
    // card-configurations and dashboard-configuration tables.
    return dashboardCardDao(module, databaseManagerProvider.get(), availableCardsTableProvider.get(), cardConfigurationsTableProvider.get(), dashboardConfigurationTableProvider.get());
  }

  public static DatabaseConfigurationModule_DashboardCardDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> databaseManagerProvider,
      Provider<AvailableDashboardCardsTable> availableCardsTableProvider,
      Provider<DashboardCardConfigurationsTable> cardConfigurationsTableProvider,
      Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider) {
    return new DatabaseConfigurationModule_DashboardCardDaoFactory(module, databaseManagerProvider, availableCardsTableProvider, cardConfigurationsTableProvider, dashboardConfigurationTableProvider);
  }

  // Can be called without a factory instance, using dependencies that are already resolved; the
  // module argument does the actual construction.
  public static DashboardCardDao dashboardCardDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager databaseManager, AvailableDashboardCardsTable availableCardsTable,
      DashboardCardConfigurationsTable cardConfigurationsTable,
      DashboardConfigurationTable dashboardConfigurationTable) {
    // A null DAO from the module becomes a NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.dashboardCardDao(databaseManager, availableCardsTable, cardConfigurationsTable, dashboardConfigurationTable));
  }
}
