/*
 * Turns one alert, message or conversation row into display values ready to bind. Every derived
 * property (icon, colors, typefaces, accessibility text, date label) is computed once at
 * construction, so a change in read state needs a new instance. isAlert and isConversation choose
 * the kind of row, and isRead sets how strongly it stands out.
 */
package com.welnemex.android.conversations

import android.graphics.Typeface
import arrow.core.Option
import arrow.core.none
import arrow.core.toOption
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.message.isAlert
import com.welnemex.android.message.isConversation
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.list.TimestampLogic
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * A list item with an icon, a title and a body.
 * Used to show alerts, messages, and conversations.
 */
data class MessageStandardItem(val id: Coproduct3<MessageId, AlertId, ConversationId>,
                               val title: StringProvider,
                               val body: StringProvider,
                               val isRead: Boolean,
                               val date: Long,
                               val unreadCount: Option<Int> = none(),
                               val agents: List<Author>,
                               val isAutoReply: Boolean)
{
    /**
     * Cached from the id's variant so each when below tests a plain flag.
     */
    private val isAlert : Boolean = id.isAlert
    private val isConversation : Boolean = id.isConversation

    /**
     * The second agent, if any; none when the list has zero or one entries.
     */
    val additionalIcon : Option<Author> = agents.getOrNull(1).toOption()

    /**
     * Branch order sets priority: an alert flagged as auto-reply still gets the alert icon, and
     * auto-reply beats the conversation icon. Slot first holds a theme attribute, second a
     * drawable, third an author.
     */
    val icon : Coproduct3<Int, Int, Author> = when {
        isAlert        -> R.drawable.icon_alert_inline.second()

        isAutoReply    -> R.attr.fi_icon.first()

        // Show the conversation icon or the first agent, depending on conversation
        isConversation ->
            // There are no agents
            if (agents.isEmpty()) {
                R.drawable.icon_conversation_inline.second()
            }
            // Show the first agent
            else {
                // With agents [a, b], a fills the main icon and b becomes additionalIcon.
                agents[0].third()
            }

        // Normal message
        else           -> R.drawable.icon_message_inline.second()
    }

    /**
     * Read state is checked first, so a read alert uses the divider color, not the alert color.
     */
    val iconColor : Int = when {
        isRead      -> R.attr.divider_alternative_color

        isAlert     -> R.attr.body_text_alert_color

        else        -> R.attr.body_text_primary_color
    }

    val titleTypeFace : Typeface = Typeface.create(
            Typeface.DEFAULT,
            when {
                isRead -> Typeface.NORMAL
                else   -> Typeface.BOLD
            })

    /**
     * The lambda runs immediately; an unread alert yields the unread-alert prefix followed by
     * title and body in the three-argument spaced format.
     */
    val accessibleText : StringProvider = {
        val prefixAccessibleText = when {
            isAlert -> when {
                isRead -> R.string.alert
                else   -> R.string.unread_alert
            }
            else    -> when {
                isRead -> R.string.message
                else   -> R.string.unread_message
            }
        }

        StringProvider.stringProviderForResource(
                R.string.three_args_with_spaces,
                StringProvider.stringProviderForResource(prefixAccessibleText),
                title,
                body)
    }()

    /**
     * The label is measured against the clock at construction, not when the row is drawn.
     */
    val dateText : ThemedText = ThemedText(TimestampLogic.messageDateText(System.currentTimeMillis(), date),
                                           when {
                                               isRead -> R.attr.body_text_secondary_color
                                               else   -> R.attr.body_text_primary_color
                                           },
                                           when {
                                               // Unread dates use the medium sans-serif family
                                               // rather than a bold weight.
                                               isRead -> Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                                               else   -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                           })

    /**
     * These are color selector resources, whereas the colors above are theme attributes.
     */
    val bodyColor : Int = when {
        isRead -> R.color.selector_secondary_text_to_primary_theme_text_color

        else   -> R.color.selector_primary_text_to_primary_theme_text_color
    }
}
