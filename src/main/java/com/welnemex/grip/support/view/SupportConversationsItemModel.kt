/*
 * A RecyclerView row that shows one of three panels for the agent details state (agent content, a
 * progress indicator or an error view) plus a start-conversation button. bind picks a render
 * helper from the state, and every helper sets the visibility of all three panels, so a recycled
 * holder never keeps a panel from an earlier state on screen. Holder caches the view references in
 * bindView; bind reads those lateinit fields, so bindView has to have run first.
 */
package com.welnemex.grip.support.view

import android.view.View
import android.widget.Button
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateView
import com.welnemex.grip.R
import com.welnemex.grip.support.presentation.AgentDetailsState

data class SupportConversationsItemModel(
    val agentDetailsState: AgentDetailsState,
    val onStartConversationCallback: () -> Unit,
) : RecyclerModel<SupportConversationsItemModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.view_support_conversations_item_recycler_model

    override fun createNewHolder(): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Only the Loaded branch passes data on; Loading and Error just switch which panel is
        // visible.
        when (agentDetailsState) {
            is AgentDetailsState.Loaded -> render(holder, agentDetailsState)
            is AgentDetailsState.Loading -> renderLoading(holder)
            is AgentDetailsState.Error -> renderError(holder)
        }
        // Set on every bind whatever the state, so the button stays usable while loading or after
        // an error; each call replaces the listener from the previous bind.
        holder.startAConversationButton.setOnClickListener { onStartConversationCallback() }
    }

    private fun render(holder: Holder, agentDetailsState: AgentDetailsState.Loaded) {
        holder.progressBar.visibility = View.GONE
        holder.errorView.visibility = View.GONE
        holder.agentsEmptyStateView.visibility = View.VISIBLE
        // The empty-state view is filled only here, so while it is hidden it keeps whatever it
        // last rendered.
        holder.agentsEmptyStateView.render(agentDetailsState.agentsEmptyStateViewState)
    }

    private fun renderLoading(holder: Holder) {
        holder.agentsEmptyStateView.visibility = View.GONE
        holder.progressBar.visibility = View.VISIBLE
        holder.errorView.visibility = View.GONE
    }

    private fun renderError(holder: Holder) {
        holder.agentsEmptyStateView.visibility = View.GONE
        holder.progressBar.visibility = View.GONE
        holder.errorView.visibility = View.VISIBLE
    }

    /**
     * All four fields are lateinit, so reading any of them before bindView runs throws.
     */
    class Holder : RecyclerHolder() {
        lateinit var agentsEmptyStateView: AgentsEmptyStateView
        lateinit var progressBar: View
        lateinit var errorView: View
        lateinit var startAConversationButton: Button

        override fun bindView(itemView: View) {
            agentsEmptyStateView = itemView.findViewById(R.id.agentsEmptyStateView)
            progressBar = itemView.findViewById(R.id.progressBar)
            errorView = itemView.findViewById(R.id.errorView)
            startAConversationButton = itemView.findViewById(R.id.startAConversationButton)
        }
    }
}
