/*
 * Carries one agent's join time for one conversation, as plain values.
 */
package com.welnemex.android.database.conversation

data class ConversationAgentInfo(
    val agentId: String,
    val conversationId: String,
    val joinTime: Long
)
