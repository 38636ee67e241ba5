/*
 * Turns AgentJoined models into UserJoinedSeparator list items. The list version calls the
 * single-item mapper for each element and passes the same startedBy to each call. Both group flags
 * start out false.
 */
package com.welnemex.conversations.conversation.mapper

import arrow.core.Option
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

fun AgentJoined.toViewState(startedBy: Option<UserId>): ConversationDetailsItemViewState.UserJoinedSeparator {
    // The agent's userId fills both agentId and agent, and a null first name becomes an empty
    // userName.
    return ConversationDetailsItemViewState.UserJoinedSeparator(
        agentId = agent.userId,
        agent = agent,
        userName = agent.firstName ?: "",
        date = joinDate,
        startedConversation = startedBy.fold(ifEmpty = { false }, ifSome = { agent.userId == it }),
        firstInGroup = false,
        lastInGroup = false,
    )
}

fun List<AgentJoined>.toViewState(startedBy: Option<UserId>): List<ConversationDetailsItemViewState.UserJoinedSeparator> {
    return map { it.toViewState(startedBy) }
}
