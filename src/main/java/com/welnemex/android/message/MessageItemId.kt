/*
 * Joins message, alert and conversation ids into one three-way sum type, so list items of any kind
 * share an id type. Each asMessageItemId puts an id in its own slot, the nullable checks report
 * which slot is filled and return false on null, and idString folds any variant back to a plain
 * string.
 */
package com.welnemex.android.message

import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.fold
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.select
import arrow.generic.coproduct3.third

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.conversation.model.ConversationId

/** Identifies a message list item: a message, an alert or a conversation. */
typealias MessageItemId = Coproduct3<MessageId, AlertId, ConversationId>

fun MessageId.asMessageItemId(): MessageItemId = first()
fun AlertId.asMessageItemId(): MessageItemId = second()
fun ConversationId.asMessageItemId(): MessageItemId = third()

val MessageItemId?.isAlert: Boolean get() = this != null && select<AlertId>().isDefined()
val MessageItemId?.isMessage: Boolean get() = this != null && select<MessageId>().isDefined()
val MessageItemId?.isConversation: Boolean get() = this != null && select<ConversationId>().isDefined()
fun MessageItemId?.conversationIdIfPresent(): ConversationId? = this?.select<ConversationId>()?.orNull()

/**
 * The result keeps only the raw id, not which of the three kinds it came from.
 */
fun MessageItemId.idString(): String = fold(MessageId::id, AlertId::id, ConversationId::id)
