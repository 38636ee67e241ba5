/*
 * Kodein type token used to look up the ConversationRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.persistence.ConversationRepository
import org.kodein.di.TypeReference

class ConversationRepositoryReference : TypeReference<ConversationRepository>()
