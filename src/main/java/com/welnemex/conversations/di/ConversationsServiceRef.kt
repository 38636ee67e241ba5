/*
 * Records ConversationsService as a reified Kodein type token by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.network.ConversationsService
import org.kodein.di.TypeReference

class ConversationsServiceRef : TypeReference<ConversationsService>()
