/*
 * Declares the SQLite table of dashboard cards that can be offered, as column definitions plus
 * schema migrations keyed by version. The DatabaseTable base class receives the table name and the
 * column list. upgradeDatabase applies the change tied to the version it is given, so the table
 * reaches the full column list of getColumns only after both the 166 step and the 173 step have
 * run.
 */
package com.welnemex.android.database.dashboard

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Table of the dashboard cards available to the user.
 */
@Singleton
internal class AvailableDashboardCardsTable @Inject constructor(
  schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {
  override fun getName(): String = "availableDashboardCards"

  override fun getColumns(): Array<DatabaseColumn> = arrayOf(ID, TITLE, DESCRIPTION, TYPE, AVAILABLE_SIZES, DEFAULT_SIZE, ICON, ENABLED, INITIAL_HEIGHT, INSTITUTION_LINK_ID, CARD_ACTION_LABEL, CARD_ACTION_LINK_ID)

  /**
   * Any version other than 166 or 173 leaves the table unchanged.
   */
  override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    when (newVersion) {
      166 -> {
        // Dropping first discards every existing row, so the 166 step rebuilds the table empty
        // with only the first six columns.
        database.execSQL("DROP TABLE IF EXISTS $name")
        database.execSQL(
          "CREATE TABLE $name (id text not null unique, title text, description text, type integer, availableSizes text, defaultSize integer)",
        )
      }

      // Adds the six columns that the 166 schema lacks, bringing the table in line with
      // getColumns.
      173 -> {
        addColumn(database, name, ENABLED)
        addColumn(database, name, ICON)
        addColumn(database, name, INITIAL_HEIGHT)
        addColumn(database, name, INSTITUTION_LINK_ID)
        addColumn(database, name, CARD_ACTION_LABEL)
        addColumn(database, name, CARD_ACTION_LINK_ID)
      }
    }
  }

  companion object {
    /**
     * These names must match the literal column names in the 166 CREATE TABLE and in the
     * default-card inserts that DashboardCardConfigurationsTable writes to this table by string.
     */
    val ID = DatabaseColumn("id", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
    val TITLE = DatabaseColumn("title", DatabaseColumnType.STRING)
    val DESCRIPTION = DatabaseColumn("description", DatabaseColumnType.STRING)
    val TYPE = DatabaseColumn("type", DatabaseColumnType.INTEGER)
    val AVAILABLE_SIZES = DatabaseColumn("availableSizes", DatabaseColumnType.STRING)
    val DEFAULT_SIZE = DatabaseColumn("defaultSize", DatabaseColumnType.INTEGER)
    val ICON = DatabaseColumn("icon", DatabaseColumnType.STRING)
    val ENABLED = DatabaseColumn("enabled", DatabaseColumnType.INTEGER, "1")
    val INITIAL_HEIGHT = DatabaseColumn("initialHeight", DatabaseColumnType.INTEGER)
    val INSTITUTION_LINK_ID = DatabaseColumn("institutionLinkId", DatabaseColumnType.STRING)
    val CARD_ACTION_LABEL = DatabaseColumn("cardActionLabel", DatabaseColumnType.STRING)
    val CARD_ACTION_LINK_ID = DatabaseColumn("cardActionLinkId", DatabaseColumnType.STRING)
  }
}
