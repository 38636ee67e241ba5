/*
 * Stores payment cards in one SQLite table and links each card to its accounts through a second
 * link table, returning them as debit or credit Card objects. Every read goes through
 * cardFromCursor, which runs one more query per card row to fetch its account ids and then builds
 * the card by the stored type code. Every write goes through updateCard, which upserts the card
 * row by its id and then rewrites that card's account links. saveCards runs many such updates in
 * one transaction and removes card rows that are absent from the given list. The observe methods
 * re-run the matching read through observingRead on either the card table or the link table.
 */
package com.welnemex.android.database.paymentcard

import android.database.Cursor
import arrow.core.Option
import arrow.core.computations.option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.cursor.DatabaseCursor
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getOptionInt
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.paymentcard.model.AvailableCardActions
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.persistence.PaymentCardDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable

class SqlitePaymentCardDao(
  private val databaseManager: AndroidDatabaseManager,
  private val cardTable: CardTable,
  private val accountToCardTable: AccountToCardTable,
  private val currentTimeProvider: DateUtil.CurrentTimeProvider
) : PaymentCardDao {
  /**
   * A getter, so databaseManager.database is read again on each access instead of being held by
   * this DAO.
   */
  private val database get() = databaseManager.database

  internal val cardStateMapping = mapOf(
    -1 to CardState.NOT_RECOGNIZED_BY_CLIENT,
    0 to CardState.NORMAL,
    1 to CardState.INFO,
    2 to CardState.WARNING,
  )

  /**
   * Code stored in CARD_TYPE; toCard turns 0 back into a debit card and 1 into a credit card, so
   * any new subtype needs a matching branch there.
   */
  private fun cardTypeMapping(card: Card): Int =
    when (card) {
      is Card.DebitCard -> 0
      is Card.CreditCard -> 1
    }

  override fun readCardById(id: CardId): Option<Card> {
    return database.query(
      cardTable.name,
      cardTable.columns,
      "${CardTable.WELNEMEX_ID} = ?",
      arrayOf(id.id),
      null,
      null,
      null
    ).use {
      // Stays null when the cursor is empty, so Option.fromNullable yields an empty Option for an
      // unknown id.
      var card: Card? = null
      if (it.moveToFirst()) {
        do {
          // Several rows sharing one WELNEMEX_ID is treated as corrupt data, so this throws instead
          // of picking one row.
          if (it.count > 1)
            error("Cannot convert multiple rows to single item.")
          card = it.cardFromCursor()
        } while (it.moveToNext())
      }
      Option.fromNullable(card)
    }
  }

  /**
   * Only rows with a non-null NAME are returned, in ascending name order; each row costs an extra
   * link-table query inside cardFromCursor.
   */
  override fun readCardsSortedByName(): List<Card> {
    return database.query(
      false,
      cardTable.name,
      cardTable.columns,
      "${CardTable.NAME} IS NOT NULL",
      null,
      null,
      null,
      "${CardTable.NAME} ASC",
      null
    ).use {
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop adds nothing for an empty result.
      mutableListOf<Card>()
        .apply { while (it.moveToNext()) add(it.cardFromCursor()) }
        .toList()
    }
  }

  /**
   * Bound to cardTable, so a change to the link table alone is not what this stream observes.
   */
  override fun observeCardsSortedByName() =
    cardTable.observingRead { readCardsSortedByName() }

  /**
   * first is the clause fragment placed after WELNEMEX_ID and second holds its bound arguments. Rows
   * with a null NAME are excluded, as in readCardsSortedByName.
   */
  override fun readCardsForAccountSortedByName(accountId: AccountId) =
    DaoUtils.inArgumentConstructor(readCardIdsForAccount(accountId)) { it.id }
      .run { database.query(
        false,
        cardTable.name,
        cardTable.columns,
        "${CardTable.WELNEMEX_ID} $first AND ${CardTable.NAME} IS NOT NULL",
        second.toTypedArray(),
        null,
        null,
        "${CardTable.NAME} ASC",
        null
      )  }
      .use {
        // Each card built here again fetches its own account ids, so a card linked to several
        // accounts reports all of them.
        mutableListOf<Card>()
          .apply { while (it.moveToNext()) add(it.cardFromCursor()) }
          .toList()
      }

  /**
   * Observes cardTable, while observeCards runs the same read but observes accountToCardTable.
   */
  override fun observeCardsForAccountSortedByName(accountId: AccountId) =
    cardTable.observingRead { readCardsForAccountSortedByName(accountId) }

  /**
   * When overrideDisplay is false and card.display is null, the display columns are left out of
   * the written values; when it is true, a null display writes null into all five display columns.
   */
  override fun updateCard(card: Card, overrideDisplay: Boolean) {
    database.updateOrInsertByWelnemexId(
      cardTable.name,
      card.toContentValues(overrideDisplay),
      card.id.id,
      CardTable.WELNEMEX_ID.columnName
    )
    // Runs after the card row is written and opens its own transaction for the link rows.
    setAccountIdsForCard(card.id, card.accountIdsList)
  }

  /**
   * Does nothing when no row has this id; copy is called on each subtype because each one declares
   * its own copy, and the one-argument call relies on updateCard's default for overrideDisplay.
   */
  override fun updateAdvancedCardData(cardId: CardId, display: CardDisplay) {
    val card = readCardById(cardId).orNull() ?: return
    when (card) {
      is Card.DebitCard -> updateCard(card.copy(display = display))
      is Card.CreditCard -> updateCard(card.copy(display = display))
    }
  }

  override fun updateAvailableCardActions(cardId: CardId, availableCardActions: AvailableCardActions) {
    val card = readCardById(cardId).orNull() ?: return
    when (card) {
      is Card.DebitCard -> updateCard(card.copy(availableCardActions = availableCardActions))
      is Card.CreditCard -> updateCard(card.copy(availableCardActions = availableCardActions))
    }
  }

  /**
   * Passes false, so a card arriving without a display keeps the display columns already stored
   * for it.
   */
  override fun reconcileCards(cards: List<Card>) = saveCards(cards, false)

  /**
   * Passes true, so a card arriving without a display has its stored display values cleared to
   * null.
   */
  override fun reconcileCardsAndValidateDisplayValues(cards: List<Card>) =
    saveCards(cards, true)

  /**
   * All upserts and the final deletion share one transaction: if any step throws,
   * setTransactionSuccessful is skipped and endTransaction rolls everything back. For stored ids
   * A, B, C and a list holding A and C, A and C are rewritten and the B row is deleted; only
   * cardTable is cleaned here.
   */
  private fun saveCards(cards: List<Card>, overrideDisplay: Boolean) {
    val transactionDatabase = database
    try {
      transactionDatabase.beginTransaction()
      cards.forEach { card ->
        updateCard(card, overrideDisplay)
      }
      database.deleteWhereNotInList(cardTable.name, CardTable.WELNEMEX_ID, cards.map { it.id.id })
      transactionDatabase.setTransactionSuccessful()
    } finally {
      transactionDatabase.endTransaction()
    }
  }

  override fun observeCard(cardId: CardId): Flowable<Option<Card>> =
    cardTable.observingRead { readCardById(cardId) }

  override fun observeCards(accountId: AccountId): Flowable<List<Card>> =
    accountToCardTable.observingRead { readCardsForAccountSortedByName(accountId) }

  /**
   * Reads the link table, not the card table, so a card with no link rows for this account is
   * never returned by readCardsForAccountSortedByName.
   */
  private fun readCardIdsForAccount(accountId: AccountId): List<CardId> {
    return DatabaseCursor(
      database.query(
        accountToCardTable.name,
        accountToCardTable.columns,
        "${AccountToCardTable.ACCOUNT_ID} = ?",
        arrayOf(accountId.id),
        null,
        null,
        null
      )
    )
      .use {
        mutableListOf<CardId>()
          .apply { while (it.moveToNext()) add(CardId(it.getString(AccountToCardTable.CARD_ID))) }
          .toList()
      }
  }

  /**
   * Called once for each card row read; debit cards keep the whole list, credit cards keep only
   * its first entry.
   */
  private fun readAccountIdsForCard(cardId: String): List<AccountId> {
    return DatabaseCursor(
      database.query(
        accountToCardTable.name,
        accountToCardTable.columns,
        "${AccountToCardTable.CARD_ID} = ?",
        arrayOf(cardId),
        null,
        null,
        null
      )
    )
      .use {
        mutableListOf<AccountId>()
          .apply { while (it.moveToNext()) add(AccountId(it.getString(AccountToCardTable.ACCOUNT_ID))) }
          .toList()
      }
  }

  /**
   * Every link written in one call carries the same timestamp, which the following delete uses to
   * tell current links from stale ones. For links A and B and a new list of B and C at time T, B
   * is restamped with T, C is inserted with T, and A keeps its older time, so it is deleted. An
   * empty list therefore removes every link of the card.
   */
  private fun setAccountIdsForCard(cardId: CardId, accountIds: List<AccountId>) {
    val time = currentTimeProvider.currentTime()
    DatabaseColumnContentValues()
      .apply { put(AccountToCardTable.CARD_ID, cardId.id) }
      .apply { put(AccountToCardTable.LAST_UPDATED, time) }
      .also { values ->
        database.beginTransaction()
        try {
          accountIds.forEach { accountId ->
            values.put(AccountToCardTable.ACCOUNT_ID, accountId.id)
            database.updateOrInsert(
              accountToCardTable.name,
              values,
              "${AccountToCardTable.CARD_ID} = ? AND ${AccountToCardTable.ACCOUNT_ID} = ?",
              arrayOf(cardId.id, accountId.id)
            )
          }
          // Links of this card not stamped with the current time are no longer valid
          database.delete(
            accountToCardTable.name,
            "${AccountToCardTable.CARD_ID} = ? AND ${AccountToCardTable.LAST_UPDATED} != ?",
            arrayOf(cardId.id, time.toString())
          )
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
  }

  /**
   * Needs the cursor on a valid row, because it reads WELNEMEX_ID to fetch the account ids before
   * building the card.
   */
  private fun Cursor.cardFromCursor() =
    toCard(this, readAccountIdsForCard(getString(CardTable.WELNEMEX_ID.columnName)))

  private fun Card.toContentValues(overrideDisplay: Boolean) = DatabaseColumnContentValues().also { values ->
    values.put(CardTable.WELNEMEX_ID, id.id)
    values.put(CardTable.NAME, name)
    values.put(CardTable.NUMBER, number)
    values.put(CardTable.CARD_TYPE, cardTypeMapping(this))
    values.put(CardTable.CAN_MANAGE_TRAVEL_NOTICES, canManageTravelNotices)
    values.putAll(availableCardActions.toContentValues())
    // This check makes the overrideDisplay flag choose between keeping and clearing the stored
    // display when the card has none.
    if (overrideDisplay || display != null) {
      values.putAll(display.toContentValues())
    }
  }

  /**
   * A null receiver produces nulls for every display column; cardState is written as its integer
   * code from cardStateMapping.
   */
  fun CardDisplay?.toContentValues() = DatabaseColumnContentValues().also { values ->
    values.put(CardTable.SHOULD_DISPLAY_TOGGLE, this?.shouldDisplayToggle)
    values.put(CardTable.IS_CARD_TOGGLE_ACTIVE, this?.isCardToggleActive)
    values.put(CardTable.CARD_STATE, this?.cardState?.let { cardStateMapping.toDatabase(it) })
    values.put(CardTable.DISPLAY_FRIENDLY_STATUS, this?.displayFriendlyStatus)
    values.put(CardTable.SUPPORT_MESSAGE, this?.supportMessage)
  }

  /**
   * Each flag is stored in its own column and read back in toCard, where only a stored 1 becomes
   * true.
   */
  fun AvailableCardActions.toContentValues() = DatabaseColumnContentValues().also { values ->
    values.put(CardTable.CAN_REPORT_LOST_STOLEN, canReportLostStolen)
    values.put(CardTable.CAN_REORDER, canReorder)
    values.put(CardTable.CARD_ACTIVATE_NEW, canActivateNew)
    values.put(CardTable.CAN_MANAGE_ALERTS_AND_PROTECTIONS, canManageAlertsAndProtections)
  }

  /**
   * Boolean columns compare with 1, so a stored 0 or any other integer reads as false. A CARD_TYPE
   * other than 0 or 1 throws instead of being skipped.
   */
  private fun toCard(cursor: Cursor, accountIds: List<AccountId>) =
    when(cursor.getInt(CardTable.CARD_TYPE.columnName)) {
      0 -> Card.DebitCard(
        id = CardId(cursor.getString(CardTable.WELNEMEX_ID.columnName)),
        name = cursor.getString(CardTable.NAME.columnName),
        number = cursor.getString(CardTable.NUMBER.columnName),
        canManageTravelNotices = cursor.getInt(
          CardTable.CAN_MANAGE_TRAVEL_NOTICES.columnName
        ) == 1,
        display = cursor.toCardDisplay(),
        availableCardActions = AvailableCardActions(
          canReportLostStolen = cursor.getInt(
            CardTable.CAN_REPORT_LOST_STOLEN.columnName
          ) == 1,
          canReorder = cursor.getInt(
            CardTable.CAN_REORDER.columnName
          ) == 1,
          canActivateNew = cursor.getInt(
            CardTable.CARD_ACTIVATE_NEW.columnName
          ) == 1,
          canManageAlertsAndProtections = cursor.getInt(
            CardTable.CAN_MANAGE_ALERTS_AND_PROTECTIONS.columnName
          ) == 1
        ),
        accountIds = accountIds
      )
      // accountIds[0] throws when the credit card has no link rows, and any links beyond the first
      // are dropped.
      1 -> Card.CreditCard(
        id = CardId(cursor.getString(CardTable.WELNEMEX_ID.columnName)),
        name = cursor.getString(CardTable.NAME.columnName),
        number = cursor.getString(CardTable.NUMBER.columnName),
        canManageTravelNotices = cursor.getInt(
          CardTable.CAN_MANAGE_TRAVEL_NOTICES.columnName
        ) == 1,
        display = cursor.toCardDisplay(),
        availableCardActions = AvailableCardActions(
          canReportLostStolen = cursor.getInt(
            CardTable.CAN_REPORT_LOST_STOLEN.columnName
          ) == 1,
          canReorder = cursor.getInt(
            CardTable.CAN_REORDER.columnName
          ) == 1,
          canActivateNew = cursor.getInt(
            CardTable.CARD_ACTIVATE_NEW.columnName
          ) == 1,
          canManageAlertsAndProtections = cursor.getInt(
              CardTable.CAN_MANAGE_ALERTS_AND_PROTECTIONS.columnName
          ) == 1
        ),
        accountId = accountIds[0]
      )
      else -> error("Non supported Card found in Database,")
    }

  // Yields null when any of the required display columns is null
  private fun Cursor.toCardDisplay() = option.eager {
    // bind ends the eager block at the first absent value, so later columns are not read once one
    // is missing.
    val shouldDisplayToggle: Int =
      getOptionInt(CardTable.SHOULD_DISPLAY_TOGGLE.columnName).bind()
    val isCardToggleActive: Int =
      getOptionInt(CardTable.IS_CARD_TOGGLE_ACTIVE.columnName).bind()
    val cardState: Int =
      getOptionInt(CardTable.CARD_STATE.columnName).bind()
    val displayFriendlyStatus: String =
      getOptionString(CardTable.DISPLAY_FRIENDLY_STATUS.columnName).bind()

    // SUPPORT_MESSAGE is read as nullable outside the bound values, so a missing support message
    // still gives a display, and the result only holds a message text.
    CardDisplay(
      shouldDisplayToggle = shouldDisplayToggle == 1,
      isCardToggleActive = isCardToggleActive == 1,
      cardState = cardStateMapping.toDomain(cardState),
      displayFriendlyStatus = displayFriendlyStatus,
      supportMessage = getNullableString(CardTable.SUPPORT_MESSAGE.columnName),
    )
  }.orNull()

}
