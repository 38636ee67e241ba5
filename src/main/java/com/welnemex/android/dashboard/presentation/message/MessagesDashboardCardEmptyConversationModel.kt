/*
 * Recycler model for the empty-conversation state: on bind it renders the agents view from the
 * given state and wires the start button to the supplied callback. The click listener is set on
 * each bind, replacing whatever a previously bound model set on that reused view.
 */
package com.welnemex.android.dashboard.presentation.message

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.RowStartConversationBinding
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState

data class MessagesDashboardCardEmptyConversationModel(
    val agentsEmptyStateViewState: AgentsEmptyStateViewState,
    val startAConversationClickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowStartConversationBinding>(RowStartConversationBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowStartConversationBinding>) {
        super.bind(holder)
        holder.views.agentsView.render(agentsEmptyStateViewState)
        holder.views.startAConversationButton.setOnClickListener { startAConversationClickListener() }
    }
}
