/*
 * Captures ConversationElementProcessor as a reified generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ConversationElementProcessor

import org.kodein.di.TypeReference

class ConversationElementProcessorType : TypeReference<ConversationElementProcessor>()
