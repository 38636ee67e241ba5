/*
 * Defines the per-account document settings table. The companion columns give the current layout,
 * and getName and getColumns hand that layout to the DatabaseTable base. upgradeDatabase rebuilds
 * the table for specific schema versions. Each rebuild drops the table first, so any stored
 * settings rows are discarded, and whichever version branch runs last decides the layout that
 * remains.
 */
package com.welnemex.android.database.document

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerAccountDocumentSettingsTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {
  companion object {
    /**
     * UNIQUE on accountId allows at most one settings row per account.
     */
    val ACCOUNT_ID = DatabaseColumn(
        "accountId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
    val DELIVERY_METHOD = DatabaseColumn("deliveryMethod", DatabaseColumnType.INTEGER)
    val NOTIFICATION_METHOD_TYPE =
        DatabaseColumn("notificationMethodType", DatabaseColumnType.INTEGER)
    val NOTIFICATION_METHOD_VALUE =
        DatabaseColumn("notificationMethodValue", DatabaseColumnType.STRING)
  }

  override fun getName(): String {
    return "accountDocumentSettings"
  }

  override fun getColumns(): Array<DatabaseColumn> {
    return arrayOf(ACCOUNT_ID, DELIVERY_METHOD, NOTIFICATION_METHOD_TYPE, NOTIFICATION_METHOD_VALUE)
  }

  override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    // Any version other than 54 or 105 leaves the table as it is.
    when (newVersion) {
      // Recreates the table with the current column layout
      105 -> {
        // IF EXISTS keeps the drop from failing when the table is absent, so this step works on
        // both fresh and existing databases.
        database.execSQL("DROP TABLE IF EXISTS accountDocumentSettings")
        database.execSQL(
            "CREATE TABLE accountDocumentSettings (" +
                "accountId text not null unique, " +
                "deliveryMethod integer, " +
                "notificationMethodType integer, " +
                "notificationMethodValue text" +
                ")")
      }
      // The older layout has paperless where deliveryMethod is now, an extra lastUpdated column,
      // and accountId is UNIQUE but may be null.
      54 -> {
        database.execSQL("DROP TABLE IF EXISTS accountDocumentSettings")
        database.execSQL(
            ("CREATE TABLE accountDocumentSettings (accountId text UNIQUE, "
                + "paperless integer, notificationMethodType integer, "
                + "notificationMethodValue text, lastUpdated integer)"))
      }
    }
  }
}
