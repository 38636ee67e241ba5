/*
 * Captures ConversationService for the sender message processor's untagged lookup here.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.network.ConversationService

import org.kodein.di.TypeReference

class SenderConversationServiceType : TypeReference<ConversationService>()
