/*
 * Declares the SQLite table that maps dashboard card ids to their chosen size, and migrates it.
 * The 166 step drops and recreates the table empty. The 167 step seeds a default dashboard from
 * the primary institution's abilities, writing matching rows into both availableDashboardCards and
 * this table. The seeding step relies on the earlier 166 steps of both tables having created their
 * schemas.
 */
package com.welnemex.android.database.dashboard

import arrow.core.Tuple4

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Table of the user's dashboard card configurations.
 */
@Singleton
internal class DashboardCardConfigurationsTable @Inject constructor(
  schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {
  override fun getName(): String = "dashboardCardConfigurations"

  override fun getColumns(): Array<DatabaseColumn> = arrayOf(ID, SIZE)

  override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    when (newVersion) {
      166 -> {
        // Drop and recreate this table
        database.execSQL("DROP TABLE IF EXISTS $name")
        database.execSQL(
          "CREATE TABLE $name (id text not null unique, size integer)",
        )
      }

      167 -> {
        // Inserts into availableDashboardCards by its literal name, so that table must already
        // exist from its own 166 step.
        insertDefaultDashboardConfigurationForCurrentInstitutionAbilities(database)
      }
    }
  }

  /**
   * Builds the default card list from the primary institution's flags, then writes one available
   * card row and one configuration row per card.
   */
  private fun insertDefaultDashboardConfigurationForCurrentInstitutionAbilities(db: AndroidDatabase) {
    // Reads the ability flags directly from the institutions table by name. A flag counts only
    // when it is stored as exactly 1, and if several rows are primary, only the first row returned
    // is used.
    val (transfersEnabled, billPayEnabled, paymentCardManagementEnabled, rdcEnabled) =
      db.query(
        "institutions",
        arrayOf(
          "welnemexId",
          "isPrimary",
          "schedulableTransfers",
          "accountToAccountEnabled",
          "billPayEnabled",
          "paymentCardManagement",
          "rdcEnabled",
        ),
        "isPrimary = ?",
        arrayOf("1"),
        null,
        null,
        null,
      ).use { cursor ->
        if (cursor.moveToFirst()) {
          // Transfers count as enabled when either schedulable or account-to-account transfers are.
          Tuple4(
            cursor.getInt("schedulableTransfers") == 1 || cursor.getInt("accountToAccountEnabled") == 1,
            cursor.getInt("billPayEnabled") == 1,
            cursor.getInt("paymentCardManagement") == 1,
            cursor.getInt("rdcEnabled") == 1,
          )
        } else {
          // With no primary institution, every flag is false, so only the transactions, support
          // and messages cards are seeded.
          Tuple4(false, false, false, false)
        }
      }

    // Default cards depending on the primary institution's abilities.
    listOfNotNull(
      Triple(5, "default-transactions-card-id", "Transactions"),
      Triple(4, "default-support-card-id", "Support"),
      Triple(1, "default-messages-card-id", "Messages"),
      if (transfersEnabled) {
        // For example, schedulableTransfers 0 and accountToAccountEnabled 1, with the other flags
        // 0, give transfersEnabled true, so four cards are seeded: transactions, support, messages
        // and transfers.
        Triple(6, "default-transfers-card-id", "Transfers")
      } else {
        null
      },
      if (billPayEnabled) {
        Triple(2, "default-payments-card-id", "Payments")
      } else {
        null
      },
      if (paymentCardManagementEnabled) {
        Triple(0, "default-cardManagement-card-id", "Manage cards")
      } else {
        null
      },
      if (rdcEnabled) {
        Triple(3, "default-deposits-card-id", "Deposit checks")
      } else {
        null
      },
    ).forEach { (cardType, cardId, description) ->
      // Insert the available card first, then its configuration
      val addAvailableOperation = DatabaseColumnContentValues()
      // The card id is reused as the key in both tables, and the description doubles as the title.
      addAvailableOperation.put("id", cardId)
      addAvailableOperation.put("title", description)
      addAvailableOperation.put("description", description)
      addAvailableOperation.put("type", cardType)
      addAvailableOperation.put("availableSizes", "1")
      addAvailableOperation.put("defaultSize", 1)
      // The available card row is inserted before the configuration row for the same id. Only the
      // six columns of the 166 schema are filled, because the later columns are added only in the
      // 173 step.
      db.insert("availableDashboardCards", null, addAvailableOperation)

      val dashboardCardsContentValues = DatabaseColumnContentValues()
      dashboardCardsContentValues.put("id", cardId)
      dashboardCardsContentValues.put("size", 1)
      // Each default card starts at size 1, the same value written as its defaultSize and as its
      // only availableSizes entry.
      db.insert(name, null, dashboardCardsContentValues)
    }
  }

  companion object {
    val ID = DatabaseColumn("id", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
    val SIZE = DatabaseColumn("size", DatabaseColumnType.INTEGER)
  }
}
