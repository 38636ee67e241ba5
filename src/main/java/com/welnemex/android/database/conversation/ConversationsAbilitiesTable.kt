/*
 * Declares the conversationsAbilities table, which holds one row per id with two integer flags. It
 * is created only at version 147, with ON CONFLICT REPLACE on id, so writing an id that already
 * exists replaces that row. getColumns builds a new array on each call from the three column
 * constants.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversationsAbilitiesTable @Inject constructor(
  schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

  override fun getName(): String = NAME

  override fun getColumns(): Array<DatabaseColumn> = arrayOf(ID, TRANSACTIONS_ENABLED, ACCOUNTS_ENABLED)

  override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    when (newVersion) {
      147 -> {
        // Any existing table is dropped first, so data from before version 147 is not kept.
        database.execSQL("DROP TABLE IF EXISTS conversationsAbilities")
        database.execSQL("CREATE TABLE conversationsAbilities (id text, transactionsEnabled integer, accountsEnabled integer, UNIQUE (id) ON CONFLICT REPLACE)")
      }
    }
  }

  companion object {
    val NAME = "conversationsAbilities"

    val ID = DatabaseColumn(
      "id",
      DatabaseColumnType.STRING,
      DatabaseColumnConfiguration.UNIQUE
    )
    val TRANSACTIONS_ENABLED = DatabaseColumn(
      "transactionsEnabled",
      DatabaseColumnType.INTEGER,
      DatabaseColumnConfiguration.DEFAULT
    )
    val ACCOUNTS_ENABLED = DatabaseColumn(
      "accountsEnabled",
      DatabaseColumnType.INTEGER,
      DatabaseColumnConfiguration.DEFAULT
    )
  }
}
