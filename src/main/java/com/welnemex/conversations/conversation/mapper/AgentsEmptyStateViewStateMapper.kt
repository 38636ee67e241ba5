/*
 * Turns an optional InstitutionDetails into an optional AgentsEmptyStateViewState, so None stays
 * None. Some copies agents, replyMessage, hoursMessage and duringBusinessHours by position.
 */
package com.welnemex.conversations.conversation.mapper

import arrow.core.Option
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.institution.model.InstitutionDetails

fun Option<InstitutionDetails>.toViewState(): Option<AgentsEmptyStateViewState> {
    return map { agentDetails ->
        with(agentDetails) { AgentsEmptyStateViewState(agents, replyMessage, hoursMessage, duringBusinessHours) }
    }
}
