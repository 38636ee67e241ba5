/*
 * Captures ConversationRepository as a Kodein type token, kept at runtime by subclassing.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.persistence.ConversationRepository
import org.kodein.di.TypeReference

internal class ConversationRepositoryTypeReference: TypeReference<ConversationRepository>()
