/*
 * Captures ConversationRepository for the incoming message processor's untagged lookup here.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.persistence.ConversationRepository

import org.kodein.di.TypeReference

class IncomingConversationRepositoryType : TypeReference<ConversationRepository>()
