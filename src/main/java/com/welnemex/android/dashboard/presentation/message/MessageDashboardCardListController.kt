/*
 * Turns the dashboard messages card state into the list of recycler models shown inside the card.
 * The holder owns one controller and assigns messageViewState, and createModels maps that state to
 * one placeholder model, one tally model, or one row per message. Row clicks go through one
 * combined listener back to the message, alert or conversation callback passed in. The
 * start-a-conversation and show-more callbacks go straight to their models.
 */
package com.welnemex.android.dashboard.presentation.message

import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.presentation.list.MessageListRecyclerModel
import com.welnemex.android.message.presentation.list.additionalAgent
import com.welnemex.android.message.presentation.list.bodyText
import com.welnemex.android.message.presentation.list.dateText
import com.welnemex.android.message.presentation.list.icon
import com.welnemex.android.message.presentation.list.iconColor
import com.welnemex.android.message.presentation.list.iconSize
import com.welnemex.android.message.presentation.list.id
import com.welnemex.android.message.presentation.list.titleText
import com.welnemex.android.message.presentation.list.unreadCountText
import com.welnemex.conversations.conversation.model.ConversationId

class MessageDashboardCardListController(
    private val messageClickListener: (MessageId) -> Unit,
    private val alertClickListener: (AlertId) -> Unit,
    private val conversationClickListener: (ConversationId) -> Unit,
    private val startAConversationClickListener: () -> Unit,
    private val showMoreMessagesClickListener: () -> Unit,
) : RecyclerController() {
    /**
     * Fixed model ids for the single-model states, so each of those models gets the same id every
     * time it is built.
     */
    companion object {
        private const val EMPTY = "Empty"
        private const val EMPTY_CONVERSATION = "Empty Conversation"
        private const val LOADING = "Loading"
        private const val SMALL = "Small card"
    }

    /**
     * Null until a state is assigned; createModels shows the loading placeholder for it.
     */
    var messageViewState: DashboardCardViewState.Messages? by RebuildProperty(null)

    /**
     * Fold picks the callback by which of the three id types the row carries, so a ConversationId
     * goes to conversationClickListener; this single listener lets every row handle all three
     * kinds.
     */
    private val itemClickListener: (Coproduct3<MessageId, AlertId, ConversationId>) -> Unit = {
        it.fold(messageClickListener, alertClickListener, conversationClickListener)
    }

    /**
     * Builds models from the current messageViewState. Every state except Large yields exactly one
     * model. Large yields one MessageListRecyclerModel per entry in messagesList, keyed by that
     * message's id string, so an empty list gives no rows.
     */
    override fun createModels(): List<RecyclerModel<*>> {
        // The local copy lets the branches smart-cast, which a delegated var does not allow. With
        // no else branch, this when compiles only while every Messages subtype is covered.
        return when (val messageViewState = messageViewState) {
            // Null and Loading build the same model with the same LOADING id, so moving between
            // them shows no change.
            null -> listOf(
                DashboardCardEmptyModel(
                    iconRes = R.drawable.icon_outline_mail_24,
                    textRes = R.string.loading_ellipses,
                ).id(LOADING),
            )

            is DashboardCardViewState.Messages.Empty -> listOf(
                DashboardCardEmptyModel(
                    iconRes = R.drawable.icon_outline_mail_24,
                    textRes = R.string.no_messages,
                ).id(EMPTY),
            )

            is DashboardCardViewState.Messages.EmptyConversation -> listOf(
                MessagesDashboardCardEmptyConversationModel(
                    agentsEmptyStateViewState = messageViewState.agentsEmptyStateViewState,
                    startAConversationClickListener = startAConversationClickListener
                ).id(EMPTY_CONVERSATION)
            )

            is DashboardCardViewState.Messages.Small ->
                listOf(
                    MessagesDashboardCardTallyModel(
                        messageViewState = messageViewState,
                        showMoreClickListener = showMoreMessagesClickListener,
                    ).id(SMALL)
                )

            is DashboardCardViewState.Messages.Large ->
                messageViewState.messagesList.map { message ->
                    MessageListRecyclerModel(
                        id = message.id(),
                        clickListener = itemClickListener,
                        null,
                        false,
                        titleText = message.titleText(),
                        bodyText = message.bodyText(),
                        unreadCountText = message.unreadCountText(),
                        iconColor = message.iconColor(false),
                        iconSize = message.iconSize(false),
                        icon = message.icon(false),
                        additionalAgent = message.additionalAgent(),
                        dateText = message.dateText(),
                    ).id(message.id().toString())
                }

            is DashboardCardViewState.Messages.Loading ->
                listOf(
                    DashboardCardEmptyModel(
                        iconRes = R.drawable.icon_outline_mail_24,
                        textRes = R.string.loading_ellipses,
                    ).id(LOADING),
                )
        }
    }
}
