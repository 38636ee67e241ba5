/*
 * Converts a Noun into column values for NounTable and rebuilds one from a cursor row. Two
 * string-keyed maps handle status and account type. The amount is a three-way choice: none, a
 * plain string, or a TransactionAmount. On write it is spread over four columns, and on read
 * getAmount rebuilds the choice from those same columns. lastUpdated is neither written nor read
 * here.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import arrow.core.computations.option
import arrow.core.getOrElse
import arrow.core.orElse
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.select
import arrow.generic.coproduct3.third
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionInt
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.model.TransactionAmount
import com.welnemex.conversations.noun.model.TransactionAmount.AccountType
import java.math.BigDecimal
import java.util.Date

/**
 * Pairs the strings stored in the status column with NounStatus values; writing and reading both
 * look up through this one map.
 */
private val statusMapping = mapOf(
  "PENDING" to NounStatus.PENDING,
  "SENT" to NounStatus.SENT,
)

/**
 * Used only for the TransactionAmount case of the amount.
 */
private val accountTypeMapping = mapOf(
  "DEPOSIT" to AccountType.DEPOSIT,
  "DEBT_OR_LINE_OF_CREDIT" to AccountType.DEBT_OR_LINE_OF_CREDIT,
  "OTHER" to AccountType.OTHER,
)

fun Noun.toContentValues(): DatabaseColumnContentValues =
  DatabaseColumnContentValues().also {
    it.put(NounTable.WELNEMEX_ID, elementId.id)
    it.put(NounTable.CONVERSATION_ID, conversationId.id)
    it.put(NounTable.AUTHOR_ID, author.userId.id)
    it.put(NounTable.TIMESTAMP, timestamp.time)
    // Outgoing is stored as 1 and incoming as 0; on read, only 1 counts as outgoing.
    it.put(NounTable.IS_OUTGOING, if (direction == Direction.OUTGOING) 1 else 0)
    it.put(NounTable.SOURCE, source)
    it.put(NounTable.TYPE, type)
    it.put(NounTable.REFERENCE_ID, referenceId)
    it.put(NounTable.TITLE, title)
    it.putOptionString(NounTable.DETAILS, details)
    // Each select yields an Option of one branch. The string case fills only amountString, the
    // TransactionAmount case fills only the three transaction columns, and the none case leaves
    // all four empty.
    it.putOptionString(NounTable.AMOUNT_STRING, amount.select<String>())
    // toPlainString avoids exponent form, so an amount of 1E+3 is written as "1000", which
    // BigDecimal parses back on read.
    it.putOptionString(
      NounTable.TRANSACTION_AMOUNT,
      amount.select<TransactionAmount>()
        .map { ta -> ta.amount.toPlainString() }
    )
    it.putOptionString(
      NounTable.TRANSACTION_AMOUNT_ACCOUNT_TYPE,
      amount.select<TransactionAmount>()
        .map { ta -> accountTypeMapping.toDatabase(ta.accountType) }
    )
    it.putOptionInt(
      NounTable.TRANSACTION_AMOUNT_PENDING,
      amount.select<TransactionAmount>()
        .map { ta -> if (ta.pending) 1 else 0 }
    )
    it.putOptionString(NounTable.DESCRIPTION, description)
    it.put(NounTable.STATUS, statusMapping.toDatabase(status))
  }

/**
 * Reads the row the cursor is positioned on. The timestamp comes back through Date(long) from the
 * milliseconds written by toContentValues.
 */
fun Cursor.toDatabaseNoun(): Noun =
  Noun(
    conversationId = ConversationId(getString(NounTable.CONVERSATION_ID)),
    elementId = NounId(getString(NounTable.WELNEMEX_ID)),
    author = Author(userId = UserId(getString(NounTable.AUTHOR_ID))),
    timestamp = Date(getLong(NounTable.TIMESTAMP)),
    direction = if (getInt(NounTable.IS_OUTGOING) == 1)
      Direction.OUTGOING else Direction.INCOMING,
    source = getString(NounTable.SOURCE),
    type = getString(NounTable.TYPE),
    referenceId = getString(NounTable.REFERENCE_ID),
    title = getString(NounTable.TITLE),
    details = getOptionString(NounTable.DETAILS),
    amount = getAmount(this),
    description = getOptionString(NounTable.DESCRIPTION),
    status = statusMapping.toDomain(getString(NounTable.STATUS))
  )

// A full transaction amount wins; otherwise the plain amount string, otherwise no amount.
private fun getAmount(cursor: Cursor): Coproduct3<Unit, String, TransactionAmount> =
  option.eager<Coproduct3<Unit, String, TransactionAmount>> {
    // Each bind ends the block with an empty Option when its column has no value. All three
    // transaction columns must be present to build a TransactionAmount; if any one is missing, the
    // code falls back to amountString.
    val transactionAmountString = cursor.getOptionString(NounTable.TRANSACTION_AMOUNT).bind()
    val transactionAmountAccountTypeString =
      cursor.getOptionString(NounTable.TRANSACTION_AMOUNT_ACCOUNT_TYPE).bind()
    val transactionAmountPendingInt =
      cursor.getOptionInt(NounTable.TRANSACTION_AMOUNT_PENDING).bind()
    // Example: transactionAmount "12.50", account type "DEPOSIT" and pending 1 give
    // TransactionAmount(12.50, DEPOSIT, true) in the third branch; pending 0 would give false.
    TransactionAmount(
      BigDecimal(transactionAmountString),
      accountTypeMapping.toDomain(transactionAmountAccountTypeString),
      transactionAmountPendingInt == 1
    ).third<Unit, String, TransactionAmount>()
  }.orElse {
    cursor.getOptionString(NounTable.AMOUNT_STRING)
      .map { it.second<Unit, String, TransactionAmount>() }
  }.getOrElse { Unit.first<Unit, String, TransactionAmount>() }
