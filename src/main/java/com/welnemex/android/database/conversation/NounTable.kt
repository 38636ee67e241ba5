/*
 * Describes the nouns table to the database framework: its name, its column list and how it is
 * upgraded. NounTable is an injected singleton built on DatabaseTable. The column constants in its
 * companion are what NounMappers uses to write and read rows.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration.UNIQUE
import com.welnemex.android.database.framework.column.DatabaseColumnType.INTEGER
import com.welnemex.android.database.framework.column.DatabaseColumnType.STRING
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NounTable @Inject constructor(
  schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {
  override fun getName(): String = NAME

  override fun getColumns(): Array<DatabaseColumn> = COLUMNS

  public override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    // Only a newVersion of 113 or 114 changes anything; every other version leaves the table as it
    // is.
    if (newVersion == 113 || newVersion == 114) {
      // The table is dropped and recreated instead of being migrated.
      database.execSQL("DROP TABLE IF EXISTS nouns")
      // Existing rows are lost. This statement must list the same columns as COLUMNS, and welnemexId
      // stays unique.
      database.execSQL("CREATE TABLE nouns (welnemexId text not null unique, conversationId text, authorId text, timestamp integer, isOutgoing integer, source text, type text, referenceId text, title text, details text, amountString text, transactionAmount text, transactionAmountAccountType text, transactionAmountPending integer, description text, status text, lastUpdated integer)")
    }
  }

  companion object {

    val NAME = "nouns"

    /**
     * Holds the Noun's elementId and is the only column marked UNIQUE.
     */
    val WELNEMEX_ID = DatabaseColumn("welnemexId", STRING, UNIQUE)

    val CONVERSATION_ID = DatabaseColumn("conversationId", STRING)

    val AUTHOR_ID = DatabaseColumn("authorId", STRING)

    /**
     * Epoch milliseconds taken from Date.time.
     */
    val TIMESTAMP = DatabaseColumn("timestamp", INTEGER)

    /**
     * 1 for outgoing, 0 for incoming.
     */
    val IS_OUTGOING = DatabaseColumn("isOutgoing", INTEGER)

    val SOURCE = DatabaseColumn("source", STRING)

    val TYPE = DatabaseColumn("type", STRING)

    val REFERENCE_ID = DatabaseColumn("referenceId", STRING)

    val TITLE = DatabaseColumn("title", STRING)

    val DETAILS = DatabaseColumn("details", STRING)

    /**
     * NounMappers fills either this column or the three transactionAmount columns for a given
     * Noun, never both.
     */
    val AMOUNT_STRING = DatabaseColumn("amountString", STRING)

    // Stored as a plain decimal string so the exact BigDecimal value is kept.
    val TRANSACTION_AMOUNT = DatabaseColumn("transactionAmount", STRING)

    val TRANSACTION_AMOUNT_ACCOUNT_TYPE =
      DatabaseColumn("transactionAmountAccountType", STRING)

    /**
     * 1 when the transaction amount is pending, 0 otherwise.
     */
    val TRANSACTION_AMOUNT_PENDING =
      DatabaseColumn("transactionAmountPending", INTEGER)

    val DESCRIPTION = DatabaseColumn("description", STRING)

    /**
     * Holds the string keys of statusMapping, such as "PENDING".
     */
    val STATUS = DatabaseColumn("status", STRING)

    /**
     * Neither written by toContentValues nor read by toDatabaseNoun.
     */
    val LAST_UPDATED = DatabaseColumn("lastUpdated", INTEGER)

    /**
     * Same order as the CREATE TABLE statement in upgradeDatabase.
     */
    val COLUMNS = arrayOf(
      WELNEMEX_ID, CONVERSATION_ID, AUTHOR_ID, TIMESTAMP, IS_OUTGOING, SOURCE,
      TYPE, REFERENCE_ID, TITLE, DETAILS, AMOUNT_STRING, TRANSACTION_AMOUNT,
      TRANSACTION_AMOUNT_ACCOUNT_TYPE, TRANSACTION_AMOUNT_PENDING, DESCRIPTION,
      STATUS, LAST_UPDATED
    )
  }
}
