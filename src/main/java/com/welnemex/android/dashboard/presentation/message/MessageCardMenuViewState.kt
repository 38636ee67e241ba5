/*
 * Holds the single flag that the message card menu renders from.
 */
package com.welnemex.android.dashboard.presentation.message

data class MessageCardMenuViewState(
    val canStartConversation: Boolean,
)
