/*
 * Immutable screen state. The agents empty state stays absent until institution details arrive.
 */
package com.welnemex.android.message.view

import arrow.core.Option
import arrow.core.none
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState

data class StartAConversationViewState(
  val agentsEmptyStateViewState: Option<AgentsEmptyStateViewState> = none()
)
