/*
 * Converts between NetworkNoun and the domain Noun in both directions. Inbound, the author is
 * rebuilt from userDetails and userId, direction comes from comparing userId with the current
 * user, and status is always SENT. Outbound, the author is written as a CONSUMER user id, and
 * userDetails is left at its null default. The amount coproduct keeps its case in both directions,
 * and only the third case is transformed.
 */
package com.welnemex.conversations.noun.network

import arrow.core.toOption
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.fold
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.author.network.NetworkUserType
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.model.TransactionAmount
import java.math.BigDecimal
import java.util.Date

/**
 * With currentUserId "u1", a noun whose userId.id is "u1" is OUTGOING and any other noun is
 * INCOMING. Null details and description become empty Options.
 */
fun NetworkNoun.toDomain(currentUserId: UserId) =
    Noun(
        conversationId = ConversationId(conversationId),
        elementId = NounId(elementId),
        author = userDetails.toDomain(UserId(userId.id)),
        timestamp = Date(timestamp),
        direction = if (currentUserId.id == userId.id) Direction.OUTGOING else Direction.INCOMING,
        source = source,
        type = type,
        referenceId = referenceId,
        title = title,
        details = details.toOption(),
        amount = amount.fold(
            { it.first() },
            { it.second() },
            {
                // BigDecimal keeps the exact decimal digits of the string and throws
                // NumberFormatException if the string is not a number. Account types other than
                // the two known names map to OTHER.
                TransactionAmount(
                    amount = BigDecimal(it.amount),
                    accountType = when (it.accountType) {
                        "DEPOSIT" -> TransactionAmount.AccountType.DEPOSIT
                        "DEBT_OR_LINE_OF_CREDIT" -> TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT
                        else -> TransactionAmount.AccountType.OTHER
                    },
                    pending = it.pending
                ).third()
            }
        ),
        description = description.toOption(),
        status = NounStatus.SENT
    )

fun Noun.toNetwork() = NetworkNoun(
    conversationId = conversationId.id,
    elementId = elementId.id,
    userId = NetworkUserId(NetworkUserType.CONSUMER, author.userId.id),
    timestamp = timestamp.time,
    source = source,
    type = type,
    referenceId = referenceId,
    title = title,
    details = details.orNull(),
    amount = this.amount.fold(
        { it.first() },
        { it.second() },
        {
            // toPlainString avoids exponent notation, so a value such as 1E+3 is sent as "1000"
            // and parses back to the same numeric value.
            NetworkTransactionAmount(
                amount = it.amount.toPlainString(),
                accountType = when (it.accountType) {
                    TransactionAmount.AccountType.DEPOSIT -> "DEPOSIT"
                    TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT -> "DEBT_OR_LINE_OF_CREDIT"
                    TransactionAmount.AccountType.OTHER -> "OTHER"
                },
                pending = it.pending
            ).third()
        }
    ),
    description = description.orNull()
)
