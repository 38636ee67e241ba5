package com.welnemex.conversations.conversation.agentsemptystate

import com.welnemex.conversations.author.model.Author

/**
 * View state data class for the agents empty state.
 * @param agents - A list of agents.
 * @param replyMessage - A custom reply message for when an agent will return to conversation.
 * ie. We'll reply by x time.
 * @param hoursMessage - A custom hours message for when an agent is available.
 * ie. Agents are available M-F 9-5
 */
data class AgentsEmptyStateViewState(
    val agents: List<Author>,
    val replyMessage: String?,
    val hoursMessage: String?,
    val duringBusinessHours: Boolean,
)
