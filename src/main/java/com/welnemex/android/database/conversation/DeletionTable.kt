/*
 * Describes the deletions table to the database framework as a single injected DatabaseTable.
 * getName and getColumns hand back the constants in the companion object. upgradeDatabase rebuilds
 * the table by raw SQL when the target version is 169.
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
class DeletionTable @Inject constructor(
  schedulerProvider: SchedulerProvider
) : DatabaseTable(
  schedulerProvider
) {
  override fun getName(): String = NAME

  override fun getColumns(): Array<DatabaseColumn> = COLUMNS

  override fun upgradeDatabase(
    database: AndroidDatabase,
    newVersion: Int
  ) {
    // Only newVersion 169 runs any SQL; every other version leaves the table as it is.
    when(newVersion) {
      169 -> {
        // Dropping first lets the CREATE below succeed even when the table already exists, but any
        // deletion rows stored before are discarded.
        database.execSQL("DROP TABLE IF EXISTS $NAME")
        // Column names here must match those in COLUMNS. welnemexId is not null and unique, so one
        // row per id.
        database.execSQL("CREATE TABLE $NAME (welnemexId text not null unique, " +
          "authorId text, timestamp integer, " +
          "isOutgoing integer, conversationId text, " +
          "elementType integer, elementAuthorId text, " +
          "elementTimestamp integer)")
      }
    }
  }

  companion object {
    val NAME = "deletions"
    /**
     * WELNEMEX_ID is the only column built with the UNIQUE configuration, which matches the unique
     * constraint in the CREATE statement.
     */
    val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
    val AUTHOR_ID = DatabaseColumn("authorId", DatabaseColumnType.STRING)
    val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
    val IS_OUTGOING = DatabaseColumn("isOutgoing", DatabaseColumnType.INTEGER)
    val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
    val ELEMENT_TYPE = DatabaseColumn("elementType", DatabaseColumnType.INTEGER)
    val ELEMENT_AUTHOR_ID = DatabaseColumn("elementAuthorId", DatabaseColumnType.STRING)
    val ELEMENT_TIMESTAMP = DatabaseColumn("elementTimestamp", DatabaseColumnType.INTEGER)
    /**
     * getColumns returns this same array, so its order is the order of the columns it exposes;
     * adding a column here also needs the matching column in the CREATE statement.
     */
    val COLUMNS = arrayOf(WELNEMEX_ID, AUTHOR_ID, TIMESTAMP, IS_OUTGOING, CONVERSATION_ID, ELEMENT_TYPE, ELEMENT_AUTHOR_ID, ELEMENT_TIMESTAMP)
  }
}
