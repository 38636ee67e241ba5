/*
 * Card holder that creates one list controller from its five callbacks. Once the card view is
 * bound, it attaches that controller's adapter and an indented divider to the inner message list.
 * Callers set the controller's messageViewState to change what the list shows.
 */
package com.welnemex.android.dashboard.presentation.message

import android.view.View
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardMessagesBinding
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.conversation.model.ConversationId

class MessagesDashboardCardHolder(
    messageClickListener: (MessageId) -> Unit,
    alertClickListener: (AlertId) -> Unit,
    conversationClickListener: (ConversationId) -> Unit,
    startAConversationClickListener: () -> Unit,
    showMoreClickListener: () -> Unit,
) : CustomViewBindingRecyclerHolder<CardMessagesBinding>() {
    /**
     * Internal so code in this module can reach it and assign messageViewState; it lives as long
     * as this holder, so the same callbacks serve every rebuild.
     */
    internal val controller = MessageDashboardCardListController(
        messageClickListener = messageClickListener,
        alertClickListener = alertClickListener,
        conversationClickListener = conversationClickListener,
        startAConversationClickListener = startAConversationClickListener,
        showMoreMessagesClickListener = showMoreClickListener
    )

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.messageList.adapter = controller.adapter
        views.messageList.addItemDecoration(
            DividerDecorator(
                context = itemView.context,
                itemDividerResource = R.drawable.indented_divider_60dps,
            )
        )
    }
}
