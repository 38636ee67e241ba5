/*
 * Subclassing TypeReference preserves ConversationElementProcessor as a type token for Kodein
 * bindings.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import org.kodein.di.TypeReference

public class ConversationElementProcessorTypeReference : TypeReference<ConversationElementProcessor>()
