package com.welnemex.android.dashboard.presentation.message

import android.view.View
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.CardMessagesBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.conversations.conversation.model.ConversationId

data class MessagesDashboardCardModel(
    val syncStatus: SyncStatus,
    val messageViewState: DashboardCardViewState.Messages,
    val messageClickListener: (id: MessageId) -> Unit,
    val alertClickListener: (id: AlertId) -> Unit,
    val conversationClickListener: (id: ConversationId) -> Unit,
    val showMoreClickListener: () -> Unit,
    val startAConversationClickListener: () -> Unit,
    val menuClickListener: (messagesState: DashboardCardViewState) -> Unit,
) : CustomViewBindingRecyclerModel<CardMessagesBinding, MessagesDashboardCardHolder>(CardMessagesBinding::inflate) {

    override fun createNewHolder(): MessagesDashboardCardHolder =
        MessagesDashboardCardHolder(
            messageClickListener = messageClickListener,
            alertClickListener = alertClickListener,
            conversationClickListener = conversationClickListener,
            startAConversationClickListener = startAConversationClickListener,
            showMoreClickListener = showMoreClickListener,
        )

    override fun bind(holder: MessagesDashboardCardHolder) {
        super.bind(holder)
        holder.run {
            views.messageCardHeader.text =
                messageViewState.config.card.title
            views.progressBar.visibility =
                if (syncStatus == SyncStatus.RUNNING) View.VISIBLE else View.GONE
            views.messagesMenu.setOnClickListener {
                menuClickListener(messageViewState)
            }
            views.moreMessages.setOnClickListener {
                showMoreClickListener()
            }
            views.startConversationButton.visibility = View.GONE
            views.startConversationButton.setOnClickListener {
                startAConversationClickListener()
            }
            views.moreMessages.visibility = View.GONE
            holder.controller.messageViewState = messageViewState
            when (messageViewState) {
                is DashboardCardViewState.Messages.Small -> {
                    views.startConversationButton.visibility =
                        if (messageViewState.isConversationsEnabled) View.VISIBLE else View.GONE
                }

                is DashboardCardViewState.Messages.Large -> {
                    views.startConversationButton.visibility =
                        if (messageViewState.isConversationsEnabled) View.VISIBLE else View.GONE
                    views.moreMessages.visibility = View.VISIBLE
                }

                else -> Unit
            }
            Unit
        }
    }
}
