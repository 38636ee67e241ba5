/*
 * Turns a mixed list of messages, alerts and conversations into the rows of the message list. A
 * null list gives a single loading row and an empty list a single empty row. Otherwise each item
 * becomes a MessageListRecyclerModel keyed by its id. That model carries the shared click and
 * long-click listeners and display values read from the item. Those values depend on whether the
 * item is the single selected item or in the multi-selection.
 */
package com.welnemex.android.message.presentation.list

import arrow.generic.coproduct3.Coproduct3
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.message.R
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId

class MessageListRecyclerController(
    private val clickListener: (item: Coproduct3<MessageId, AlertId, ConversationId>) -> Unit,
    private val longClickListener: (item: Coproduct3<MessageId, AlertId, ConversationId>) -> Unit,
) : RecyclerController() {

    /**
     * `null` implies we're loading
     */
    var listItems: List<Coproduct3<Message, Alert, Conversation>>? by RebuildProperty(null)
    var multiSelectedItems: Set<Coproduct3<MessageId, AlertId, ConversationId>> by RebuildProperty(emptySet())
    var selectedItem: Coproduct3<MessageId, AlertId, ConversationId>? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> =
        when (val items = listItems) {
            null -> listOf(
                SingleViewEpoxyModel(
                    layout = R.layout.row_message_list_loading,
                ).id(LOADING)
            )
            // Matching is by list equality, so any empty list takes this branch instead of
            // yielding zero item rows.
            emptyList<Nothing>() -> listOf(
                SingleViewEpoxyModel(
                    layout = R.layout.row_message_list_empty,
                ).id(EMPTY)
            )
            else -> items.map { item ->
                val id = item.id()
                MessageListRecyclerModel(
                    id,
                    clickListener,
                    longClickListener,
                    isSelected = selectedItem == id || multiSelectedItems.contains(id),
                    titleText = item.titleText(),
                    bodyText = item.bodyText(),
                    unreadCountText = item.unreadCountText(),
                    iconColor = item.iconColor(multiSelectedItems.contains(id)),
                    iconSize = item.iconSize(selectedItem == id || multiSelectedItems.contains(id)),
                    icon = item.icon(multiSelectedItems.contains(id)),
                    additionalAgent = item.additionalAgent(),
                    dateText = item.dateText(),
                ).id(id.toString())
            }
        }

    /**
     * Fixed model ids for the loading and empty placeholder rows.
     */
    companion object {
        private const val LOADING = "LOADING"
        private const val EMPTY = "EMPTY"
    }
}
