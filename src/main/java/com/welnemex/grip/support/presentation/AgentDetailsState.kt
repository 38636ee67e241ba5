/*
 * Models the agent details section as loading, loaded with an empty-state view state, or failed;
 * only Loaded carries data.
 */
package com.welnemex.grip.support.presentation

import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState

sealed class AgentDetailsState {
    object Loading : AgentDetailsState()

    data class Loaded(
        val agentsEmptyStateViewState: AgentsEmptyStateViewState,
    ) : AgentDetailsState()

    object Error : AgentDetailsState()
}
