package com.welnemex.android.message.presentation.list

import android.graphics.Typeface
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.message.AlertFormatting
import com.welnemex.android.message.ConversationsUtil
import com.welnemex.android.message.MessageUtil
import com.welnemex.android.message.R
import com.welnemex.android.message.asMessageItemId
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.list.TimestampLogic
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.orderingDate

/**
 * How a message, alert or conversation shows as a row of the message list and the dashboard's
 * messages card. Colors are theme attributes; unread rows are drawn stronger than read ones.
 */
typealias MessageListItem = Coproduct3<Message, Alert, Conversation>

fun MessageListItem.id(): Coproduct3<MessageId, AlertId, ConversationId> = fold(
    { MessageId(it.welnemexId).asMessageItemId() },
    { it.id.asMessageItemId() },
    { it.conversationId.asMessageItemId() },
)

/**
 * Time of the item in epoch milliseconds; a conversation's is its ordering date.
 */
fun MessageListItem.date(): Long = fold({ it.date }, { it.date }, { it.orderingDate.time })

fun MessageListItem.itemType(): MessageFilterType =
    fold({ MessageFilterType.MESSAGE }, { MessageFilterType.ALERT }, { MessageFilterType.CONVERSATION })

private fun MessageListItem.isRead(): Boolean = fold({ it.read }, { it.read }, { it.unreadCount == 0 })

fun MessageListItem.titleText(): ThemedText = ThemedText(
    fold(
        { it.title.asStringProvider() },
        { AlertFormatting.displayAlertTitle(it) },
        { ConversationsUtil.getConversationTitle(it.agents, it.agentJoinTimes) },
    ),
    R.attr.body_text_primary_color,
    if (isRead()) Typeface.NORMAL else Typeface.BOLD,
)

fun MessageListItem.bodyText(): ThemedText = ThemedText(
    fold(
        { it.description.asStringProvider() },
        { it.message.asStringProvider() },
        { ConversationsUtil.getConversationPreview(it.mostRecentElement, it.draftMessage) },
    ),
    if (isRead()) R.attr.body_text_secondary_color else R.attr.body_text_primary_color,
)

/**
 * The current time is read when the text is built, so "today" and "yesterday" are relative to
 * that moment.
 */
fun MessageListItem.dateText(): ThemedText = ThemedText(
    TimestampLogic.messageDateText(System.currentTimeMillis(), date()).asStringProvider(),
    if (isRead()) R.attr.body_text_secondary_color else R.attr.body_text_primary_color,
    if (isRead()) Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) else Typeface.create(ThemedText.MEDIUM, Typeface.NORMAL),
)

/**
 * A conversation's positive unread count; null for read conversations, messages and alerts.
 */
fun MessageListItem.unreadCountText(): String? =
    fold({ null }, { null }, { conversation -> conversation.unreadCount.takeIf { it > 0 }?.toString() })

/**
 * A selected row shows a check mark; otherwise an alert or message shows its icon and a
 * conversation its most recently joined agent, or the conversation icon when no agent has a photo.
 */
fun MessageListItem.icon(selected: Boolean): Coproduct3<Int, ThemedIcon, Author> {
    val color = when {
        isRead() -> R.attr.divider_alternative_color
        itemType() == MessageFilterType.ALERT -> R.attr.body_text_alert_color
        else -> R.attr.body_text_primary_color
    }
    if (selected) {
        return ThemedIcon(R.drawable.icon_solid_circlecheckmark_24, R.attr.primary_theme_background_color).second()
    }
    return fold(
        { ThemedIcon(R.drawable.icon_message_inline, color).second() },
        { ThemedIcon(R.drawable.icon_alert_inline, color).second() },
        { conversation ->
            MessageUtil.getDisplayAgents(conversation.agents, conversation.agentJoinTimes).firstOrNull()?.third()
                ?: ThemedIcon(R.drawable.icon_conversation_inline, color).second()
        },
    )
}

/**
 * No extra tint: themed icons carry their own color and agent photos are shown as they are.
 */
@Suppress("UNUSED_PARAMETER")
fun MessageListItem.iconColor(selected: Boolean): Int? = null

/**
 * Icon size in dp; a selected row's icon is drawn smaller inside the selection highlight.
 */
fun MessageListItem.iconSize(selected: Boolean): Float = if (selected) 32f else 40f

/**
 * The second agent of a conversation with photos, drawn over the first; null otherwise.
 */
fun MessageListItem.additionalAgent(): Author? =
    fold({ null }, { null }, { MessageUtil.getDisplayAgents(it.agents, it.agentJoinTimes).getOrNull(1) })
