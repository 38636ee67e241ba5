/*
 * Declares a field-free singleton, so every reference is the same instance.
 */
package com.welnemex.conversations.conversation.network

object ConversationArchived
