/*
 * A Kodein type reference that pins ConversationElementProcessor so Kodein can match it by exact
 * type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import org.kodein.di.TypeReference

class ConversationElementProcessorTypeRef : TypeReference<ConversationElementProcessor>()
