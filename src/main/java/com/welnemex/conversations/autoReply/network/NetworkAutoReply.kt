package com.welnemex.conversations.autoReply.network

data class NetworkAutoReply(
    val conversationId: String,
    val elementId: String,
    val timestamp: Long,
    val text: String,
    val isEnterpriseParticipant: Boolean
)
