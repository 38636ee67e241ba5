/*
 * Lists the destinations the support screen can send the user to, each carrying only the data its
 * destination needs.
 */
package com.welnemex.grip.support.navigation

import com.welnemex.conversations.conversation.model.ConversationId

sealed class SupportNavigation {
    data class Conversations(val conversationId: ConversationId) : SupportNavigation()

    object Locations : SupportNavigation()

    data class Email(val contactEmail: String) : SupportNavigation()

    data class Call(val phoneNumber: String) : SupportNavigation()
}
