/*
 * Builds the recycler model list from the details view state: one row per joined agent, then at
 * most one institution details row.
 */
package com.welnemex.conversations.details

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel

class ConversationDetailsController : RecyclerController() {
    var data by RebuildProperty(ConversationDetailsViewState())

    override fun createModels(): List<RecyclerModel<*>> {
        // Each agent row takes its user id as model id. The institution row uses a fixed id and
        // always comes after all agent rows.
        return data.joinedAgents.map { agent ->
            AgentRecyclerModel(agent)
                .id(agent.userId.id)
        } + when (val details = data.institutionDetails) {
            // With no details and no agents, the list is empty.
            None -> emptyList()
            is Some -> listOf(
                InstitutionDetailsModel(details.value)
                    .id(INSTITUTION_DETAILS_ID)
            )
        }
    }

    private companion object {
        const val INSTITUTION_DETAILS_ID = "institution_details"
    }
}
