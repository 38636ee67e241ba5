/*
 * Turns a list of business-hours flag and agent pairs into recycler models. It builds one avatar
 * model per agent, or a single placeholder icon model when the list is empty.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import com.welnemex.conversations.author.model.Author
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel
import com.welnemex.conversations.common.recycler.SingleViewEpoxyModel
import com.example.conversations.R

/**
 * Controller class for managing the list of agent avatars.
 * Also shows the no agent avatar if there are no agents.
 */
class AgentsEmptyStateRecyclerController : RecyclerController() {

    companion object {
        private const val EMPTY_ID = "EMPTY"
        private const val URL_ID = "URL_ID"
    }

    /**
     * The first value of each pair is the business-hours flag handed to the model, and the second
     * is the agent shown.
     */
    var urls: List<Pair<Boolean, Author>> by RebuildProperty(listOf())

    override fun createModels(): List<RecyclerModel<*>> {
        // An empty list yields exactly one model, the no-agents icon, with a fixed id.
        return if (urls.size == 0) {
            listOf(
                SingleViewEpoxyModel(R.layout.view_no_agents_icon)
                    .id(EMPTY_ID)
            )
        } else {
            // Ids come from list position, so the third agent gets URL_ID2. The same slot keeps
            // its id when the agents change.
            urls.mapIndexed { index, url ->
                AgentPhotoRecyclerViewModel(url.first, url.second)
                    .apply { id(URL_ID + index) }
            }
        }
    }
}
