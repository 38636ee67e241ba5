/*
 * Captures ConversationRepository as a reified generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.persistence.ConversationRepository

import org.kodein.di.TypeReference

class ConversationRepositoryType : TypeReference<ConversationRepository>()
