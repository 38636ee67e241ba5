/*
 * Two-valued marker for whether something is incoming or outgoing.
 */
package com.welnemex.conversations.conversation.model

enum class Direction {
    INCOMING,
    OUTGOING
}
