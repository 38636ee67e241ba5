/*
 * Singleton object with no members, so every reference is one shared instance.
 */
package com.welnemex.conversations.conversation.usecase

object SyncConversationSuccess
