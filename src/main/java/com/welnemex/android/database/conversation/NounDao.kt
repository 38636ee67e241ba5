/*
 * Reads and writes Noun rows in NounTable through the database that AndroidDatabaseManager
 * supplies. The three list queries run inside nounTable.observingRead and return a Flowable of the
 * whole result. getNounSync, saveNoun, saveNouns and delete run synchronously when called. Every
 * query passes NounTable.COLUMNS, so the row holds all the columns that toDatabaseNoun reads.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.conversations.noun.model.Noun
import io.reactivex.Flowable

class NounDao(
  private val databaseManager: AndroidDatabaseManager,
  private val nounTable: NounTable
) {
  /**
   * The getter asks the manager again on each access instead of caching a database instance.
   */
  private val database: AndroidDatabase
    get() = databaseManager.getDatabase()

  fun getNouns(): Flowable<List<Noun>> =
    nounTable.observingRead {
      // If the cursor is empty, moveToFirst returns false and the result is an empty list.
      val items = mutableListOf<Noun>()
      database.query(
        NounTable.NAME,
        NounTable.COLUMNS,
        null,
        null,
        null,
        null,
        null
      ).use { cursor ->
        if(cursor.moveToFirst()) do { items.add(cursor.toDatabaseNoun()) } while(cursor.moveToNext())
      }
      // toList copies the rows into a list that cannot be changed through the List interface, so
      // the mutable builder is never exposed.
      items.toList()
    }

  fun getNounsOrderedByTimestamp(): Flowable<List<Noun>> =
    nounTable.observingRead {
      val items = mutableListOf<Noun>()
      // The orderBy argument sorts the rows by timestamp in descending order, so the newest noun
      // comes first.
      database.query(
        NounTable.NAME,
        NounTable.COLUMNS,
        null,
        null,
        null,
        null,
        "${NounTable.TIMESTAMP} DESC"
      ).use { cursor ->
        if(cursor.moveToFirst()) do { items.add(cursor.toDatabaseNoun()) } while(cursor.moveToNext())
      }
      items.toList()
    }

  fun getNounsForConversation(conversationId: String): Flowable<List<Noun>> =
    nounTable.observingRead {
      val items = mutableListOf<Noun>()
      // The ? placeholder is bound to conversationId through the selection arguments instead of
      // being concatenated into the SQL.
      database.query(
        NounTable.NAME,
        NounTable.COLUMNS,
        "${NounTable.CONVERSATION_ID} == ?",
        arrayOf(conversationId),
        null,
        null,
        null
      ).use { cursor ->
        if(cursor.moveToFirst()) do { items.add(cursor.toDatabaseNoun()) } while(cursor.moveToNext())
      }
      items.toList()
    }

  fun getNounSync(nounId: String): Option<Noun> {
    var item: Noun? = null
    database.query(
      NounTable.NAME,
      NounTable.COLUMNS,
      "${NounTable.WELNEMEX_ID} == ?",
      arrayOf(nounId),
      null,
      null,
      null
    ).use { cursor ->
      if(cursor.moveToFirst()) do {
        // When more than one row matches, this throws on the first row, so a duplicate id fails
        // instead of one row being picked silently.
        if(cursor.count > 1) error("Cannot convert multiple rows to single item.")
        item = cursor.toDatabaseNoun()
      } while(cursor.moveToNext())
    }
    // If no row matches, item stays null and the result is None.
    return Option.fromNullable(item)
  }

  fun saveNoun(noun: Noun) {
    // The selection and its argument tie the row to noun.elementId.id in the WELNEMEX_ID column.
    database.updateOrInsert(
      NounTable.NAME,
      noun.toContentValues(),
      "${NounTable.WELNEMEX_ID} == ?",
      arrayOf(noun.elementId.id)
    )
  }

  fun saveNouns(nouns: List<Noun>) {
    // Taking the database once means the begin, success and end calls all go to the same instance.
    val database = this.database
    try {
      database.beginTransaction()
      nouns.forEach { saveNoun(it) }
      // If any saveNoun throws, this call is skipped, so the transaction is ended in finally
      // without being marked successful.
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun delete(nounId: String) {
    database.delete(
      NounTable.NAME,
      "${NounTable.WELNEMEX_ID} == ?",
      arrayOf(nounId)
    )
  }
}
