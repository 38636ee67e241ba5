/*
 * A Kodein type reference that pins AgentTypingProcessor so the full type survives erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AgentTypingProcessor
import org.kodein.di.TypeReference

class AgentTypingProcessorTypeRef : TypeReference<AgentTypingProcessor>()
