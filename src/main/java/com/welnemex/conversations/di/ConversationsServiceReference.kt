/*
 * Kodein type token used to look up the ConversationsService binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.network.ConversationsService
import org.kodein.di.TypeReference

class ConversationsServiceReference : TypeReference<ConversationsService>()
