/*
 * Derives the conversation header's title, subtitle and avatar URLs from the list of joined
 * agents. Every property is computed once, when the instance is constructed, so the header changes
 * only through a new state built with a different list. Title and subtitle are StringProviders,
 * which are resolved to text later.
 */
package com.welnemex.android.message.view

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.conversations.author.model.Author
import com.example.conversations.R

data class WelnemexMobileConversationDetailsViewState(
    val joinedAgents: List<Author> = emptyList(),
) {
    val title = when (joinedAgents.size) {
        0 -> StringProvider.stringProviderForResource(R.string.new_conversation)
        1 -> StringProvider.stringProviderForString(joinedAgents.first().firstName.orEmpty())
        // With exactly two agents, both first names must be non-empty; otherwise the title falls
        // back to an empty string.
        2 -> if (!joinedAgents.first().firstName.isNullOrEmpty() && !joinedAgents[1].firstName.isNullOrEmpty()) {
            StringProvider.stringProviderForResource(
                R.string.name_and_name,
                joinedAgents.first().firstName.orEmpty(),
                joinedAgents[1].firstName.orEmpty()
            )
        } else {
            "".asStringProvider()
        }
        else -> if (!joinedAgents.first().firstName.isNullOrEmpty()) {
            // With three or more agents, the first agent is named and the rest are counted: four
            // agents give the first name plus 3.
            StringProvider.stringProviderForResource(
                R.string.agent_and_n_more,
                joinedAgents.first().firstName.orEmpty(),
                joinedAgents.size - 1
            )
        } else {
            "".asStringProvider()
        }
    }

    val subtitle = when (joinedAgents.size) {
        0 -> null
        // A single agent with a null or empty bio shows a placeholder, so the !! below only runs
        // on a non-null bio.
        1 -> if (joinedAgents.first().bio.isNullOrEmpty()) {
            StringProvider.stringProviderForResource(R.string.no_bio_placeholder)
        } else {
            StringProvider.stringProviderForString(joinedAgents.first().bio!!)
        }
        else -> StringProvider.stringProviderForResource(R.string.n_agents_participating, joinedAgents.size)
    }

    val avatarUrl = if (joinedAgents.size > 0) joinedAgents.first().photoUrl else null

    /**
     * A second avatar appears only for exactly two agents, so three or more agents show just the
     * first photo.
     */
    val secondAvatarUrl = if (joinedAgents.size == 2) joinedAgents[1].photoUrl else null
}
