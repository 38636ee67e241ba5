/*
 * Captures ConversationService for the incoming message processor's untagged lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.network.ConversationService

import org.kodein.di.TypeReference

class IncomingConversationServiceType : TypeReference<ConversationService>()
