/*
 * Declares the SQLite table for dashboard-wide settings and migrates it. The 166 step drops and
 * recreates the table with three columns. The 168 step adds isNotDefaultConfig, giving the four
 * columns that getColumns lists.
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

@Singleton
internal class DashboardConfigurationTable @Inject constructor(
  schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {
  override fun getName(): String = "dashboardConfiguration"

  override fun getColumns(): Array<DatabaseColumn> = arrayOf(ID, ACCOUNT_MODE, SHIFT_LAST_POSITION_RIGHT, IS_NOT_DEFAULT_CONFIG)

  /**
   * Versions other than 166 and 168 leave this table unchanged.
   */
  override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    when (newVersion) {
      166 -> {
        // Drop and recreate this table
        database.execSQL("DROP TABLE IF EXISTS $name")
        // Recreating the table after the drop loses any stored configuration, and the new table
        // lacks isNotDefaultConfig until the 168 step runs.
        database.execSQL(
          "CREATE TABLE $name (id text not null unique, accountMode integer, shiftLastPositionRight integer)",
        )
      }

      168 -> {
        addColumn(database, IS_NOT_DEFAULT_CONFIG)
      }
    }
  }

  companion object {
    val ID = DatabaseColumn("id", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
    val ACCOUNT_MODE = DatabaseColumn("accountMode", DatabaseColumnType.INTEGER)
    val SHIFT_LAST_POSITION_RIGHT =
      DatabaseColumn("shiftLastPositionRight", DatabaseColumnType.INTEGER)
    /**
     * Unlike the other columns, this one passes a third argument, "0", to DatabaseColumn.
     */
    val IS_NOT_DEFAULT_CONFIG =
      DatabaseColumn("isNotDefaultConfig", DatabaseColumnType.INTEGER, "0")
  }
}
